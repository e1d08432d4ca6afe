// Stand-in for Minecraft's server player.
package net.minecraft;

import java.util.UUID;

public class class_3222 {
	public final String name;
	public class_1934 gameMode = class_1934.field_9215;
	public final InteractionManager field_13974 = () -> gameMode;

	public class_3222(String name) { this.name = name; }
	public UUID method_5667() { return UUID.nameUUIDFromBytes(name.getBytes()); }
	public boolean method_7325() { return field_13974.method_14257() == class_1934.field_9219; }

	public void method_43505(class_7604 message, boolean filtered, class_2556.class_7602 params) {
		// Prints to standard output here, instead of sending the message to the player's client.
		System.out.println(name + " sees <" + params.name() + "> " + message.message().text());
	}

	public interface InteractionManager {
		class_1934 method_14257();
	}
}
