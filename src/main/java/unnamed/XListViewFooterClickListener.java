package unnamed;

import android.view.View;

import cn.zhui.client3692580.component.XListView;

/**
 * Click handler for the list footer that asks the list to start loading more items on each click.
 */
public final class XListViewFooterClickListener implements View.OnClickListener
{
    private XListView listView;

    public XListViewFooterClickListener(XListView listView)
    {
        this.listView = listView;
    }

    @Override
    public final void onClick(View v)
    {
        listView.startLoadMore();
    }
}
