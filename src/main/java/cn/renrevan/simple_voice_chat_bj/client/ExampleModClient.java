/*
 * Client-only entry point whose initializer registers nothing and does nothing.
 */
package cn.renrevan.simple_voice_chat_bj.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
