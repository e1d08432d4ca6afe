/*
 * Keeps a hidden voice chat group in step with the players for whom method_7325 returns true, and
 * holds chat back so it can be re-sent to a chosen set of players. onServerStarted stores the
 * voice chat API and builds the group, and setServer supplies the Minecraft server or, on null,
 * wipes all shared static state. Each tick, onServerTick adds newly matching players to the group,
 * removes those who stopped matching, and then drains the chat queue that onChatMessage fills.
 * Ticks do nothing until a server is set.
 */
package cn.renrevan.simple_voice_chat_bj;

import de.maxhenkel.voicechat.api.Group;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatServerApi;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.VoicechatServerStartedEvent;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1934;
import net.minecraft.class_2556;
import net.minecraft.class_3222;
import net.minecraft.class_7471;
import net.minecraft.class_7604;
import net.minecraft.server.MinecraftServer;

public class SpectatorChannelPlugin implements VoicechatPlugin {

    private static final UUID CHANNEL_ID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef0123456789");

    static VoicechatServerApi voicechatServerApi;
    static Group spectatorGroup;
    static MinecraftServer minecraftServer;

    /**
     * Players who were put into the group, as of the last tick; it is compared with the current
     * scan to find who left.
     */
    private static final Set<UUID> knownSpectators = new HashSet<>();

    /**
     * Chat messages cancelled by onChatMessage, kept in arrival order until the next tick replays
     * them.
     */
    private static final Deque<ChatReplay> blockedChat = new ArrayDeque<>();

    @Override
    public String getPluginId() {
        return "spectator_channel_attach";
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        registration.registerEvent(VoicechatServerStartedEvent.class, this::onServerStarted);
    }

    private void onServerStarted(VoicechatServerStartedEvent event) {
        voicechatServerApi = event.getVoicechat();

        spectatorGroup = voicechatServerApi.groupBuilder()
                .setId(CHANNEL_ID)
                .setName("观众席")
                .setPersistent(true)
                .setHidden(true)
                .setType(Group.Type.NORMAL)
                .build();

    }

    public static void setServer(MinecraftServer server) {
        minecraftServer = server;

        if (server == null) {
            knownSpectators.clear();
            blockedChat.clear();

            voicechatServerApi = null;
            spectatorGroup = null;
        }
    }

    public static void onServerTick() {
        if (minecraftServer == null) return;

        Set<UUID> currentSpectators = new HashSet<>();
        for (class_3222 player : minecraftServer.method_3760().method_14571()) {
            if (player.method_7325()) {
                currentSpectators.add(player.method_5667());

                // Only players not tracked yet are moved into the group. If that fails because the
                // API isn't ready or there is no connection, the player is dropped from this
                // tick's set, so the next tick tries again.
                if (!knownSpectators.contains(player.method_5667())) {
                    if (!addPlayerToChannel(player.method_5667())) currentSpectators.remove(player.method_5667());
                }
            }
        }

        // This must run before knownSpectators is replaced, because it needs last tick's set. A
        // UUID tracked last tick but missing now has its group cleared.
        for (UUID uuid : knownSpectators) {
            if (!currentSpectators.contains(uuid)) {
                removePlayerFromChannel(uuid);
            }
        }

        knownSpectators.clear();
        knownSpectators.addAll(currentSpectators);

        // Replay held chat messages to every player who is not in spectator mode
        while (!blockedChat.isEmpty()) {
            // poll takes the oldest message first, so each message is replayed once and in the
            // order it was sent.
            ChatReplay replay = blockedChat.poll();

            class_7604 outgoing = class_7604.method_44857(replay.message());

            for (class_3222 player : minecraftServer.method_3760().method_14571()) {
                if (player.field_13974.method_14257() != class_1934.field_9219) {
                    player.method_43505(outgoing, false, replay.params());
                }
            }
        }
    }

    // Holds every chat message back from the normal broadcast so it can be replayed on the next tick
    public static boolean onChatMessage(class_7471 message, class_3222 sender, class_2556.class_7602 params) {
        // Returning false stops Fabric from broadcasting the message itself, so players get it
        // only through the tick replay.
        blockedChat.add(new ChatReplay(message, sender, params));
        return false;
    }

    private static boolean addPlayerToChannel(UUID playerUuid) {
        // Returns false before the voice chat server starts, so the caller retries on a later
        // tick.
        if (voicechatServerApi == null || spectatorGroup == null) return false;

        var conn = voicechatServerApi.getConnectionOf(playerUuid);
        if (conn != null) {
            conn.setGroup(spectatorGroup);
        }
        return conn != null;
    }

    private static void removePlayerFromChannel(UUID playerUuid) {
        if (voicechatServerApi == null) return;

        var conn = voicechatServerApi.getConnectionOf(playerUuid);
        if (conn != null) {
            conn.setGroup(null);
        }
    }

    private record ChatReplay(class_7471 message, class_3222 sender, class_2556.class_7602 params) {}
}
