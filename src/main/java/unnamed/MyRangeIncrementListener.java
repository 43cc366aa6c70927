/*
 * Click handler for a number stepper's plus button. It raises the input by one while the value is
 * below both 99999 and the range's max, and resets text that is not a valid integer to "1".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.component.MyRange;

public final class MyRangeIncrementListener implements View.OnClickListener
{
    private MyRange range;

    public MyRangeIncrementListener(MyRange range)
    {
        this.range = range;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            //右边单击一次增加1
            if((Integer.parseInt(MyRange.getNumberInput(range).getText().toString()) < 99999) && (Integer.parseInt(MyRange.getNumberInput(range).getText().toString())<MyRange.getMax(range)))
                MyRange.getNumberInput(range).setText(Integer.parseInt(MyRange.getNumberInput(range).getText().toString()) + 1 + "");
            // The cursor is moved to the end even when the value did not change.
            MyRange.getNumberInput(range).setSelection(MyRange.getNumberInput(range).getText().length());

            if(MyRange.getChangeListener(range)!= null)
            {
                MyRange.getChangeListener(range);
                // an invalid number still ends up in the catch below
                Integer.parseInt(MyRange.getNumberInput(range).getText().toString());
            }
        }
        catch (NumberFormatException e)
        {
            MyRange.getNumberInput(range).setText("1");
            MyRange.getNumberInput(range).setSelection(MyRange.getNumberInput(range).getText().length());
        }
    }
}
