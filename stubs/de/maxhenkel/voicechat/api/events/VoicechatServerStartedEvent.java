// Stand-in for the voice chat API.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatServerApi;

public record VoicechatServerStartedEvent(VoicechatServerApi voicechat) {
	public VoicechatServerApi getVoicechat() { return voicechat; }
}
