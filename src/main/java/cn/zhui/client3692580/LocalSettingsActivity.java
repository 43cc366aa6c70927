/*
 * Builds the push settings screen from the local_settings XML, then gives each of its five
 * preferences a change listener that receives both this activity and that preference. The start
 * and end hour lists get their entries in code rather than from resources. The interval values and
 * names are kept in public fields of the activity that is handed to every listener.
 */
package cn.zhui.client3692580;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibrateListener;

/**
 * The local settings of the push: background notification on or off, the polling interval, the
 * quiet hours and vibration. Each summary shows the choice.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/** The interval choices as saved (seconds), and their names. */
	public String[] intervalValues;
	public String[] intervalNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		// Loaded before any listener is created, so both fields are set by the time a change
		// arrives.
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalNames = getResources().getStringArray(R.array.interval_names);
		CharSequence[] hours = new CharSequence[24];
		CharSequence[] hourNames = new CharSequence[24];
		// Hour i gets the value String.valueOf(i) and the name i followed by the hour string. For
		// example, i = 7 gives the value "7" and the name "7" plus R.string.hour.
		for (int i = 0; i < 24; i++) {
			hours[i] = String.valueOf(i);
			hourNames[i] = i + getString(R.string.hour);
		}
		CheckBoxPreference background = (CheckBoxPreference) findPreference("bgnotification");
		background.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, background));
		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		// Start and end share the same two arrays, so a saved hour must be one of "0" to "23" for
		// the list to find it.
		start.setEntries(hourNames);
		start.setEntryValues(hours);
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setEntries(hourNames);
		end.setEntryValues(hours);
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setOnPreferenceChangeListener(new VibrateListener(this, vibrate));
	}
}
