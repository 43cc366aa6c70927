/*
 * Click handler for a number stepper's minus button. It lowers the number in the input by one only
 * when it is above 1, and resets the input to "1" when it does not hold a valid integer.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.component.MyRange;

public final class MyRangeDecrementListener implements View.OnClickListener
{
    private MyRange range;

    public MyRangeDecrementListener(MyRange range)
    {
        this.range = range;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            //左边单击一次减少1
            if (Integer.parseInt(MyRange.getNumberInput(range).getText().toString()) > 1)
            {
                // The cursor is moved to the end after each rewrite; "5" becomes "4", while "1" or
                // "0" stays as it is.
                MyRange.getNumberInput(range).setText(Integer.parseInt(MyRange.getNumberInput(range).getText().toString()) - 1 + "");
                MyRange.getNumberInput(range).setSelection(MyRange.getNumberInput(range).getText().length());
            }
            if(MyRange.getChangeListener(range)!= null)
            {
                MyRange.getChangeListener(range);
                // an invalid number still ends up in the catch below
                Integer.parseInt(MyRange.getNumberInput(range).getText().toString());
            }

        }
        catch (NumberFormatException e)
        {
            // Empty or non-numeric text, or a number outside the int range, ends up here.
            MyRange.getNumberInput(range).setText("1");
            MyRange.getNumberInput(range).setSelection(MyRange.getNumberInput(range).getText().length());
        }
    }
}
