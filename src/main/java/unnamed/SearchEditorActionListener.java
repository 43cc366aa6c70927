/*
 * Runs a keyword search when the keyboard's search, next, go or done action fires. It hides the
 * keyboard and gives an empty box back its hint and icon, then stores the text as the keyword. For
 * a non-empty keyword it starts again from page 1 with an empty shops list on a new load thread.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3692580.R;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3692580.view.WeShopAroundView;

public final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView view;

  public SearchEditorActionListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    boolean handled = false;
    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE))
    {
      if (this.view.inputMethodManager.isActive())
      {
        this.view.inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
        if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals(""))
        {
          WeShopAroundView.getSearchInput(this.view).setHint(R.string.search_hint);
          WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
      }
      WeShopAroundView.setKeyword(this.view, WeShopAroundView.getSearchInput(this.view).getText().toString());
      // An empty keyword starts no load here; SearchTextWatcher reloads the list when the box is
      // cleared.
      if (!WeShopAroundView.getKeyword(this.view).equals(""))
      {
        WeShopAroundView.setPageIndex(this.view, 1);
        WeShopAroundView.getShops(this.view).clear();
        new Thread(WeShopAroundView.getLoadTask(this.view)).start();
      }
      // Any of the four actions counts as handled, even when no search starts.
      handled = true;
    }
    return handled;
  }
}
