/*
 * Hooks the mod into Fabric server events and forwards each one to SpectatorChannelPlugin. Server
 * start hands it the server and stopping passes null, which resets its state. The end of every
 * tick runs its sync and replay pass, and every chat message goes through its hold-back handler.
 */
package cn.renrevan.simple_voice_chat_bj;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
    public static final String MOD_ID = "simple_voice_chat_bj";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Simple Voice Chat BJ");
        ServerLifecycleEvents.SERVER_STARTED.register(server -> SpectatorChannelPlugin.setServer(server));
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> SpectatorChannelPlugin.setServer(null));
        ServerTickEvents.END_SERVER_TICK.register(server -> SpectatorChannelPlugin.onServerTick());
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register(SpectatorChannelPlugin::onChatMessage);
    }

    /**
     * Builds a class_2960 with MOD_ID as the namespace, so callers pass only the path part.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
