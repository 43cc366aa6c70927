/*
 * Keeps the start-hour list preference in step: shows the chosen value in its summary and saves
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3692580.LocalSettingsActivity;
import cn.zhui.client3692580.R;

public final class StartTimePreferenceListener implements
  Preference.OnPreferenceChangeListener {
  private LocalSettingsActivity activity;
  private ListPreference preference;
  public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
    this.activity = activity;
    this.preference = preference;
  }
  @Override
  public final boolean onPreferenceChange(Preference preference,
      Object newValue) {
    // The summary is the raw value followed by the hour label. For example, 8 shows as 8 plus that
    // label.
    this.preference.setSummary((String) newValue + activity.getString(R.string.hour));
    SharedPreferences.Editor editor = activity.getSharedPreferences(
        "cn.zhui.client3692580_preferences", Context.MODE_PRIVATE).edit();
    // The value is stored as a string under starttime, in the same preferences file the end time
    // listener uses.
    editor.putString("starttime", (String) newValue);
    editor.commit();
    // Returning true accepts the change, so the preference also keeps the value.
    return true;
  }

}
