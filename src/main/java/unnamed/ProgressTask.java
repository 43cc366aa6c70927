/*
 * Drives a stepped animation in BaseActivity. The input is a total distance and a signed step,
 * split into equal moves with a shorter last one.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3692580.BaseActivity;

public final class ProgressTask extends AsyncTask {
  private BaseActivity activity;
  public ProgressTask(BaseActivity activity){
      this.activity = activity;
  }
  @Override
  protected final Object doInBackground(Object[] params) {
    // The parameters are the total distance, the signed step size, and (in progress updates) the
    // 1-based step number.
    Integer[] values = (Integer[]) params;
    // Step count is the ceiling of total over the step's magnitude. Total 100 with step -30 gives
    // 3, plus one for the remainder, so 4. A step of 0 makes this division throw
    // ArithmeticException.
    int stepCount = values[0].intValue() / Math.abs(values[1].intValue());
    if (values[0].intValue()
        % Math.abs(values[1].intValue()) != 0) {
      stepCount++;
    }
    // The loop publishes one progress update per step and returns null after the last.
    for (int step = 0;; ++step) {
      if (step >= stepCount) {
        return null;
      }
      publishProgress(new Integer[] { values[0], values[1],
          Integer.valueOf(1 + step) });
    }
  }

  @Override
  protected final void onPostExecute(Object result) {
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute((Void) result);
  }

  @Override
  protected final void onProgressUpdate(Object[] progress) {
    Integer[] values = (Integer[]) progress;
    // covered is the distance after this step if every step were full. A negative or zero
    // remainder means this is the short final step.
    int covered = Math.abs(values[1].intValue())
        * values[2].intValue();
    int move = values[0].intValue() - covered;
    if (values[1].intValue() < 0){
      if (move > 0) {
        move = values[1].intValue();
      } else {
        // Negative steps keep their sign. With total 100 and step -30, step 4 covers 120, leaving
        // -20, so it moves -(30-20) = -10, and the moves sum to -100.
        move = -(Math.abs(values[1].intValue()) - Math.abs(move));
      }
    } else {
      if (move > 0) {
        move = values[1].intValue();
      } else {
        // When the total divides evenly, the last remainder is 0, so this still yields a full
        // step.
        move = Math.abs(values[1].intValue()) - Math.abs(move);
      }
    }
    BaseActivity.animateStep(this.activity, move);
  }

  @Override
  protected final void onPreExecute() {
    BaseActivity.setAnimating(this.activity, true);
    // onPreExecute runs on the UI thread, so this raises that thread's priority while the
    // animation runs.
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
