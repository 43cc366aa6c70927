/*
 * Updates the vibrate checkbox summary and saves the new boolean under vibrate in the shared
 * settings file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3692580.LocalSettingsActivity;
import cn.zhui.client3692580.R;

public final class VibrateListener implements Preference.OnPreferenceChangeListener{
  private CheckBoxPreference preference;
  private LocalSettingsActivity activity;
  public VibrateListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
    this.activity = activity;
    this.preference = preference;
  }
  @Override
  public final boolean onPreferenceChange(Preference preference,
      Object newValue) {
    // A checked box shows the checked label, otherwise the unchecked label.
    this.preference.setSummary(((Boolean)newValue).booleanValue() ? activity.getString(R.string.checked) : activity.getString(R.string.unchecked));
    // The value is committed at once in a single chained edit.
    activity.getSharedPreferences("cn.zhui.client3692580_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) newValue).commit();
    // Returning true lets the checkbox keep its new state.
    return true;
  }
}
