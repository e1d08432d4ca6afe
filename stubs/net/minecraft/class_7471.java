// Stand-in for Minecraft's signed message.
package net.minecraft;

public record class_7471(String text) {}
