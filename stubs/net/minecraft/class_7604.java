// Stand-in for Minecraft's sent message.
package net.minecraft;

public record class_7604(class_7471 message) {
	public static class_7604 method_44857(class_7471 message) { return new class_7604(message); }
}
