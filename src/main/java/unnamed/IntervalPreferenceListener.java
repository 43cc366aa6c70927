/*
 * Reacts to a change of the interval list preference. It shows the matching name as the summary
 * and commits the raw value under "interval" in the app's private preferences. When the pushtype
 * string is "http", it also restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3692580.CheckNewService;
import cn.zhui.client3692580.LocalSettingsActivity;
import cn.zhui.client3692580.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
		int i = 0;
		// Find the index of the chosen interval value
		for (i = 0; i < 3; i++) {
			// The loop stops at the first of the three values equal to newValue, so a match at
			// intervalValues[1] shows intervalNames[1].
			if (!this.activity.intervalValues[i].equals(newValue)) {
				continue;
			}
			break;
		}
		this.preference.setSummary(this.activity.intervalNames[i]);
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client3692580_preferences",
				Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		if (this.activity.getString(R.string.pushtype).equals("http")) {
			// Restart the polling service so it picks up the new interval
			Intent intent = new Intent(this.activity, CheckNewService.class);
			this.activity.stopService(intent);
			this.activity.startService(intent);
		}
		// Returning true lets the preference accept and keep the new value too.
		return true;
	}
}
