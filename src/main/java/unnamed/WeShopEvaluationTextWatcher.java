/*
 * Updates the word-count label after each edit with how many of 140 characters are left, by
 * putting the number in place of every "#" in the template string.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopEvaluationView;

/**
 * 内容文本监听器
 */
public final class WeShopEvaluationTextWatcher implements TextWatcher
{
    /**
     * 页面控件
     */
    private WeShopEvaluationView view;
    
    /**
     * 构造函数
     */
    public WeShopEvaluationTextWatcher(WeShopEvaluationView view)
    {
        this.view = view;
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, 
            int before, int count)
    {
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, 
            int count, int after)
    {
        
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        int maxLength = 140;
        // The count is not clamped: 150 characters show -10. The watcher only reports the count
        // and does not limit the input.
        int left = maxLength - s.length();
        
        WeShopEvaluationView.getWordCountView(view).setText(
                WeShopEvaluationView.getActivity(view).getString(R.string.WeShopEvaluationWordLimems)
                        .replace("#", String.valueOf(left)));
    }
}
