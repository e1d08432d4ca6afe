// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;
import net.minecraft.class_3222;

public class MinecraftServer {
	static final Map<String, class_3222> players = new LinkedHashMap<>();

	public PlayerManager method_3760() { return players::values; }

	public interface PlayerManager {
		Collection<class_3222> method_14571();
	}
}
