// Stand-in for Minecraft's server, with the loader and voice chat parts that start the mod.
package net.minecraft.server;

import com.google.gson.*;
import de.maxhenkel.voicechat.api.*;
import de.maxhenkel.voicechat.api.events.*;
import java.io.InputStreamReader;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.*;

public class MinecraftServer {
	static final MinecraftServer server = new MinecraftServer();
	static final Map<String, class_3222> players = new LinkedHashMap<>();
	static final EventRegistration registration = new EventRegistration();
	public static final VoicechatServerApi voicechat = new VoicechatServerApi();
	static final JsonObject mod = JsonParser.parseReader(new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();

	public PlayerManager method_3760() { return players::values; }

	public interface PlayerManager {
		Collection<class_3222> method_14571();
	}

	public static void main(String[] args) throws Exception {
		var start = String.join(" ", args);
		if (start.equals("datagen")) {
			var generator = new FabricDataGenerator();
			run("fabric-datagen", (DataGeneratorEntrypoint entry) -> entry.onInitializeDataGenerator(generator));
			System.out.println(generator.packs.size() + " packs, " + generator.packs.stream().mapToInt(List::size).sum() + " providers");
			return;
		}
		load(start.equals("client"));
		start();
		startVoicechat();
		var in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); tick()) {
			var word = line.split(" ", 3);
			try {
				switch (word[0]) {
					case "join" -> join(word[1], word.length < 3);
					case "gamemode" -> gamemode(word[1], word[2]);
					case "chat" -> chat(word[1], word[2]);
					default -> throw new IllegalArgumentException();
				}
			} catch (RuntimeException e) {
				System.out.println("Unknown player or command: " + line);
			}
		}
		stop();
	}

	/**
	 * Each entry here must be a class name with a public no-argument constructor, and a kind
	 * missing from fabric.mod.json throws. Fabric Loader also accepts member references and gives
	 * no entrypoints for a missing kind.
	 */
	static <T> void run(String kind, Consumer<T> call) throws Exception {
		for (var name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind))
			call.accept((T) Class.forName(name.getAsString()).getConstructor().newInstance());
	}

	public static void load(boolean client) throws Exception {
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
		run("main", ModInitializer::onInitialize);
		if (client) run("client", ClientModInitializer::onInitializeClient);
		run("voicechat", (VoicechatPlugin plugin) -> plugin.registerEvents(registration));
	}

	static void fire(List<Consumer<MinecraftServer>> event) { event.forEach(listener -> listener.accept(server)); }

	public static void start() { fire(ServerLifecycleEvents.SERVER_STARTED); }

	public static void startVoicechat() {
		// Listeners are looked up by their exact event class. With none registered the lookup
		// gives null and this throws, whereas the voice chat mod simply fires nothing.
		registration.get(VoicechatServerStartedEvent.class).forEach(listener -> listener.accept(new VoicechatServerStartedEvent(voicechat)));
	}

	public static void tick() { fire(ServerTickEvents.END_SERVER_TICK); }

	public static void stop() { fire(ServerLifecycleEvents.SERVER_STOPPING); }

	public static class_3222 join(String name, boolean voice) {
		var player = new class_3222(name);
		players.put(name, player);
		if (voice) voicechat.connections.put(player.method_5667(), new VoicechatServerApi.Connection(name));
		return player;
	}

	public static void gamemode(String mode, String name) {
		players.get(name).gameMode = class_1934.values()[List.of("survival", "adventure", "spectator").indexOf(mode)];
	}

	public static void chat(String name, String text) {
		var sender = players.get(name);
		var message = new class_7471(text);
		var params = new class_2556.class_7602(sender.name);
		if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.stream().allMatch(listener -> listener.allowChatMessage(message, sender, params)))
			players.values().forEach(player -> player.method_43505(class_7604.method_44857(message), false, params));
		else System.out.println("Message from " + name + " withheld");
	}
}
