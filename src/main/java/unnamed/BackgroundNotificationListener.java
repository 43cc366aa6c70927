/*
 * Reacts to the background-notification checkbox. It starts or stops the push service that matches
 * the pushtype string resource, then updates the checkbox summary and the stored bgnotification
 * flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3692580.CheckNewService;
import cn.zhui.client3692580.LocalSettingsActivity;
import cn.zhui.client3692580.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements
    Preference.OnPreferenceChangeListener {
  private CheckBoxPreference preference;
  private LocalSettingsActivity activity;
  public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
    this.activity = activity;
    this.preference = preference;
  }
  @Override
  public final boolean onPreferenceChange(Preference changedPreference,
      Object newValue) {
    // Writes to the same preferences file that the start time, end time and vibrate listeners use.
    SharedPreferences.Editor editor = activity.getSharedPreferences(
        "cn.zhui.client3692580_preferences", Context.MODE_PRIVATE).edit();
    if ((Boolean) newValue) {
      // Only the values http and socket pick a service. Any other pushtype starts nothing, but the
      // summary and flag below still change.
      if (activity.getString(R.string.pushtype).equals("http")) {
        activity.startService(new Intent(activity, CheckNewService.class));
      }
      if (activity.getString(R.string.pushtype).equals("socket")) {
        activity.startService(new Intent(activity, TuisongService.class));
      }
      preference.setSummary(activity.getString(R.string.checked));
      editor.putBoolean("bgnotification", true);
      editor.commit();
    } else {
      // Stopping picks the service by the same pushtype test as starting, so a toggle always stops
      // the service it started.
      if (activity.getString(R.string.pushtype).equals("http")) {
        activity.stopService(new Intent(activity, CheckNewService.class));
      }
      if (activity.getString(R.string.pushtype).equals("socket")) {
        activity.stopService(new Intent(activity, TuisongService.class));
      }
      preference.setSummary(activity.getString(R.string.unchecked));
      editor.putBoolean("bgnotification", false);
      editor.commit();
    }
    // Returning true lets the checkbox accept and keep the new state as well.
    return true;
  }
}
