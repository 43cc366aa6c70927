package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3692580.component.MyRange;

/**
 * Keeps a stepper's typed text to five characters and no more than the range's max, and reports
 * the parsed value to the change listener after each edit.
 */
public final class MyRangeTextWatcher implements TextWatcher
{
    private MyRange range;

    public MyRangeTextWatcher(MyRange range)
    {
        this.range = range;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Longer text is cut to its first five characters, so "123456" becomes "12345".
        if (s.length() > 5)
            MyRange.getNumberInput(range).setText(s.subSequence(0, 5));
        // A value above the max is replaced by the max, so with a max of 50 typing "75" gives
        // "50".
        if(s.length()!=0&&Integer.parseInt(s.toString())>MyRange.getMax(range))
            MyRange.getNumberInput(range).setText(MyRange.getMax(range)+"");
        MyRange.getNumberInput(range).setSelection(MyRange.getNumberInput(range).getText().length());
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        try
        {
            // Text that does not parse, such as an empty field, is not reported to the listener.
            if(MyRange.getChangeListener(range)!= null)
                MyRange.getChangeListener(range).onValueChanged(Integer.parseInt(MyRange.getNumberInput(range).getText().toString()));
        }
        catch (NumberFormatException e)
        {

        }
    }
}
