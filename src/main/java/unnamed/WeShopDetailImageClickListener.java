package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.WeShopDetailPageView;

/**
 * Opens a user's page when a thumbnail is clicked: it builds an ActionItem of type 200009 whose
 * actionParam carries the item's userId (userId 42 gives "&hpUid=42") and passes it to
 * ActionLauncher with the page's activity.
 */
final class WeShopDetailImageClickListener implements View.OnClickListener
{
    private WeShopDetailImageAdapter imageAdapter;
    private ImagePreviewItem imagePreviewItem;

    WeShopDetailImageClickListener(WeShopDetailImageAdapter imageAdapter,
            ImagePreviewItem item)
    {
        this.imageAdapter = imageAdapter;
        this.imagePreviewItem = item;
    }

    @Override
    public void onClick(View v)
    {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200009;
        actionItem.actionParam = "&hpUid=" + imagePreviewItem.userId;
        
        ActionLauncher
                .launch(WeShopDetailPageView.getActivity(imageAdapter.pageView), actionItem, null);
    }
}
