// Stand-in for the voice chat API.
package de.maxhenkel.voicechat.api;

import java.util.UUID;

/**
 * Here Group is a record, so its toString lists all five fields; the voice chat API's Group is an
 * interface.
 */
public record Group(UUID id, String name, boolean persistent, boolean hidden, Type type) {
	public enum Type { NORMAL }

	public static class Builder {
		UUID id;
		String name;
		boolean persistent, hidden;
		Type type;

		public Builder setId(UUID id) { this.id = id; return this; }
		public Builder setName(String name) { this.name = name; return this; }
		public Builder setPersistent(boolean persistent) { this.persistent = persistent; return this; }
		public Builder setHidden(boolean hidden) { this.hidden = hidden; return this; }
		public Builder setType(Type type) { this.type = type; return this; }
		public Group build() { return new Group(id, name, persistent, hidden, type); }
	}
}
