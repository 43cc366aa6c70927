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
  protected final Object doInBackground(Object[] array) {
    Integer[] values = (Integer[]) array;
    int i = values[0].intValue() / Math.abs(values[1].intValue());
    if (values[0].intValue()
        % Math.abs(values[1].intValue()) != 0) {
      i++;
    }
    for (int j = 0;; ++j) {
      if (j >= i) {
        return null;
      }
      publishProgress(new Integer[] { values[0], values[1],
          Integer.valueOf(1 + j) });
    }
  }

  @Override
  protected final void onPostExecute(Object obj) {
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute((Void) obj);
  }

  @Override
  protected final void onProgressUpdate(Object[] progress) {
    Integer[] values = (Integer[]) progress;
    int k = Math.abs(values[1].intValue())
        * values[2].intValue();
    int m = values[0].intValue() - k;
    if (values[1].intValue() < 0){
      if (m > 0) {
        m = values[1].intValue();
      } else {
        m = -(Math.abs(values[1].intValue()) - Math.abs(m));
      }
    } else {
      if (m > 0) {
        m = values[1].intValue();
      } else {
        m = Math.abs(values[1].intValue()) - Math.abs(m);
      }
    }
    BaseActivity.animateStep(this.activity, m);
  }

  @Override
  protected final void onPreExecute() {
    BaseActivity.setAnimating(this.activity, true);
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
