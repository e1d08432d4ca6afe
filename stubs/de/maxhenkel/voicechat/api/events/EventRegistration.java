// Stand-in for the voice chat API.
package de.maxhenkel.voicechat.api.events;

import java.util.*;
import java.util.function.Consumer;

/**
 * Only stores listeners, unlike the voice chat mod, which dispatches events to them.
 */
public class EventRegistration extends HashMap<Class<?>, List<Consumer>> {
	public <T> void registerEvent(Class<T> type, Consumer<T> listener) {
		computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
	}
}
