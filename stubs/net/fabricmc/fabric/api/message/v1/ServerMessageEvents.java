// Stand-in for Fabric API.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public class ServerMessageEvents {
	/**
	 * Only stored; Fabric asks each listener before a chat message is broadcast.
	 */
	public static final Event<AllowChatMessage> ALLOW_CHAT_MESSAGE = new Event<>();

	public interface AllowChatMessage {
		boolean allowChatMessage(class_7471 message, class_3222 sender, class_2556.class_7602 params);
	}
}
