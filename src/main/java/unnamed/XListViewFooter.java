package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.XListView;

/**
 * Footer for XListView. It shows a hint text and a progress bar for the load-more states.
 */
public final class XListViewFooter extends LinearLayout
{
    private TextView statusText;
    private View progressBar;
    private View contentView;
    private Context context;

    public XListViewFooter(XListView xListView, Context paramContext)
    {
        super(paramContext);
        this.context = paramContext;
        // The layout is inflated with no parent, so its layout params are set explicitly below.
        LinearLayout localLinearLayout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer_list_item, null);
        addView(localLinearLayout);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        localLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.contentView = localLinearLayout.findViewById(R.id.xlistview_footer_content);
        this.progressBar = localLinearLayout.findViewById(R.id.xlistview_footer_progressbar);
        this.statusText = ((TextView)localLinearLayout.findViewById(R.id.xlistview_footer_hint_textview));
    }

    /**
     * Status 1 shows the ready hint, 2 shows progress plus text, and 0 removes both. Any other
     * value shows the normal hint.
     */
    public final void setStatus(int paramInt)
    {
        // Both views are hidden first, so each state shows only what its branch turns on.
        this.statusText.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
        if (paramInt == 1)
        {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(R.string.footer_hint_ready);
        }
        else if(paramInt == 2)
        {
            // The text is made visible but keeps whatever it was last set to.
            this.progressBar.setVisibility(VISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
        }
        else if(paramInt == 0)
        {
            // GONE rather than INVISIBLE, so the footer takes no space.
            this.statusText.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
        }
        else
        {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public final void setBottomMargin(int paramInt)
    {
        // Negative margins are ignored and the current margin is kept.
        if (paramInt >= 0)
        {
            LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
            localLayoutParams.bottomMargin = paramInt;
            this.contentView.setLayoutParams(localLayoutParams);
        }
    }

    public final int getBottomMargin()
    {
        return ((LinearLayout.LayoutParams)this.contentView.getLayoutParams()).bottomMargin;
    }

    /**
     * A height of 0 collapses the content while the footer stays attached to the list.
     */
    public final void hideContent()
    {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
        localLayoutParams.height = 0;
        this.contentView.setLayoutParams(localLayoutParams);
    }

    /**
     * Restores the content to its natural height after hideContent.
     */
    public final void showContent()
    {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
        localLayoutParams.height = LayoutParams.WRAP_CONTENT;
        this.contentView.setLayoutParams(localLayoutParams);
    }
}
