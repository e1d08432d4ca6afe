// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.*;

public class FabricDataGenerator {
	public final List<Pack> packs = new ArrayList<>();

	/**
	 * Gives a plain list, unlike Fabric, whose packs accept providers.
	 */
	public Pack createPack() {
		Pack pack = new Pack();
		packs.add(pack);
		return pack;
	}

	public static class Pack extends ArrayList<Object> {}
}
