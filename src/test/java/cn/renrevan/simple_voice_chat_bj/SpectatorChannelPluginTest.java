/*
 * Runs the mod inside the static server harness and checks it mostly through what it prints, which
 * is captured in one shared buffer, or through a player's voice connection. The mod is loaded once
 * with its client entrypoints. Before each test the server is stopped, the buffer cleared and the
 * server started again, so each test reads only its own output.
 */
package cn.renrevan.simple_voice_chat_bj;

import static net.minecraft.server.MinecraftServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import org.junit.jupiter.api.*;

class SpectatorChannelPluginTest {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeAll
	static void loadMod() throws Exception {
		System.setOut(new PrintStream(out));
		load(true);
		assertTrue(out.toString().contains("Simple Voice Chat BJ"));
	}

	@BeforeEach
	void restartServer() {
		stop();
		out.reset();
		start();
	}

	@Test
	void newSpectatorsJoinTheGroupOnceTheyHaveAConnection() {
		startVoicechat();
		var connection = voicechat.getConnectionOf(join("Bob", true).method_5667());
		join("Fay", false);
		gamemode("spectator", "Bob");
		gamemode("spectator", "Fay");
		tick();
		var group = "Group[id=a1b2c3d4-e5f6-7890-abcd-ef0123456789, name=观众席, persistent=true, hidden=true, type=NORMAL]";
		assertEquals(group, connection.group.toString());
		// Rejoining replaces Fay with a new player that has a voice connection but starts in the
		// first game mode, so spectator has to be set again.
		join("Fay", true);
		gamemode("spectator", "Fay");
		gamemode("survival", "Bob");
		tick();
		assertNull(connection.group);
		assertTrue(out.toString().contains("Fay joined"));
	}

	@Test
	void chatIsHeldThenSentInOrderToNonSpectators() {
		join("Ann", true);
		join("Cid", true);
		gamemode("spectator", "Cid");
		chat("Ann", "one");
		chat("Cid", "two");
		assertFalse(out.toString().contains(" sees "));
		tick();
		assertTrue(out.toString().matches("(?s).*Ann sees <Ann> one.*Ann sees <Cid> two.*"));
		assertFalse(out.toString().contains("Cid sees"));
	}

	@Test
	void stopDropsHeldChatAndTrackedSpectators() {
		startVoicechat();
		join("Eve", true);
		gamemode("spectator", "Eve");
		tick();
		join("Dan", false);
		chat("Dan", "lost");
		restartServer();
		tick();
		startVoicechat();
		tick();
		tick();
		// matches must cover the whole buffer, so after the restart exactly one line, Eve's, may
		// be printed.
		assertTrue(out.toString().matches("Eve joined[^\n]*\n"));
	}

	@Test
	void dataGenerationCreatesOnePackAndIdsUseTheModNamespace() throws Exception {
		main(new String[] {"datagen"});
		assertTrue(out.toString().contains("1 packs, 0 providers"));
		assertEquals("simple_voice_chat_bj:x", ExampleMod.id("x").toString());
	}
}
