package unnamed;

import org.json.JSONObject;

/**
 * The answer to the push token bind. PushRegistrar reads nothing from it: an answer that came
 * back at all marks the token as sent.
 */
final class BindResult {
	BindResult(JSONObject answer) {
	}
}
