package app.consent;

import org.json.JSONObject;

/**
 * The consent form's script bridge. zza() gives the channel that calls a named form function.
 */
public interface FormBridge {
	Channel zza();

	/**
	 * Calls the named form function with a JSON argument.
	 */
	interface Channel {
		void zza(String function, JSONObject argument);
	}
}
