// Stand-in for the voice chat API.
package de.maxhenkel.voicechat.api;

import java.util.*;

public class VoicechatServerApi {
	public final Map<UUID, Connection> connections = new HashMap<>();

	public Group.Builder groupBuilder() { return new Group.Builder(); }
	public Connection getConnectionOf(UUID player) { return connections.get(player); }

	public static class Connection {
		final String name;
		public Group group;

		public Connection(String name) { this.name = name; }

		public void setGroup(Group group) {
			this.group = group;
			// Prints each group change, which the real API does not do.
			System.out.println(name + (group == null ? " left voice group" : " joined voice group " + group.name()));
		}
	}
}
