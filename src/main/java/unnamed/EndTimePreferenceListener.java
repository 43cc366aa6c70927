/*
 * Keeps the end-hour list preference in step: shows the chosen value in the summary and saves it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3692580.LocalSettingsActivity;
import cn.zhui.client3692580.R;

public final class EndTimePreferenceListener implements
    Preference.OnPreferenceChangeListener {
  private ListPreference preference;
  private LocalSettingsActivity activity;
  public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
    this.activity = activity;
    this.preference = preference;
  }
  @Override
  public final boolean onPreferenceChange(Preference preference,
      Object newValue) {
    // The summary is the raw value followed by the hour label. For example, the value 22 shows as
    // 22 plus that label.
    this.preference.setSummary((String) newValue + activity.getString(R.string.hour));
    SharedPreferences.Editor editor = activity.getSharedPreferences(
        "cn.zhui.client3692580_preferences", Context.MODE_PRIVATE).edit();
    // The value is stored as a string under endtime, in the same form the ListPreference supplies.
    editor.putString("endtime", (String) newValue);
    editor.commit();
    // Returning true accepts the change, so the preference also keeps the new value.
    return true;
  }
}
