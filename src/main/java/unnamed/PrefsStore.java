/*
 * Wraps one SharedPreferences. Reads default to an empty string or false, and each put opens its
 * own editor and commits it.
 */
package unnamed;

import android.content.SharedPreferences;

/** Reads and writes one preferences file; every write is committed at once. */
public final class PrefsStore {
	private final SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return getString(key, "");
	}

	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putString(String key, String value) {
		// commit() writes synchronously on the calling thread. Its success result is dropped, so a
		// failed write goes unnoticed here.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
