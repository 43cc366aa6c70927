package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.XListView;

/**
 * Footer row for a list that can load more items, built from an inflated layout with a status
 * text, a progress bar and a content area. setStatus switches which of these show. setBottomMargin
 * and getBottomMargin adjust the content area's bottom margin. hideContent and showContent
 * collapse the content area's height or restore it.
 */
public final class XListViewFooter extends LinearLayout
{
    private TextView statusText;
    private View progressBar;
    private View contentView;
    private Context context;

    public XListViewFooter(XListView xListView, Context context)
    {
        super(context);
        this.context = context;
        LinearLayout footerView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer_list_item, null);
        addView(footerView);
        // The layout is inflated without a parent, so its layout params are set here to fill the
        // width.
        footerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.contentView = footerView.findViewById(R.id.xlistview_footer_content);
        this.progressBar = footerView.findViewById(R.id.xlistview_footer_progressbar);
        this.statusText = ((TextView)footerView.findViewById(R.id.xlistview_footer_hint_textview));
    }

    public final void setStatus(int status)
    {
        // Both parts start invisible and each status then shows what it needs, so nothing from an
        // earlier status stays on screen.
        this.statusText.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
        // Status 1 shows only the ready hint and 2 shows the progress bar with whatever text was
        // last set. Status 0 removes both from the layout, and any other value shows the normal
        // hint.
        if (status == 1)
        {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(R.string.footer_hint_ready);
        }
        else if(status == 2)
        {
            this.progressBar.setVisibility(VISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
        }
        else if(status == 0)
        {
            this.statusText.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
        }
        else
        {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public final void setBottomMargin(int margin)
    {
        // A negative margin is ignored and the previous margin is kept.
        if (margin >= 0)
        {
            // The cast requires the content area's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
            layoutParams.bottomMargin = margin;
            this.contentView.setLayoutParams(layoutParams);
        }
    }

    public final int getBottomMargin()
    {
        return ((LinearLayout.LayoutParams)this.contentView.getLayoutParams()).bottomMargin;
    }

    public final void hideContent()
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
        // A height of 0 keeps the content in the layout while taking no space.
        layoutParams.height = 0;
        this.contentView.setLayoutParams(layoutParams);
    }

    public final void showContent()
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        this.contentView.setLayoutParams(layoutParams);
    }
}
