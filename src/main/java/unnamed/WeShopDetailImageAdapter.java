/*
 * Supplies square thumbnails for the detail page's list of preview items, each sized to one eighth
 * of the activity's screen width. A click on a thumbnail opens that user through
 * WeShopDetailImageClickListener. The list is kept by reference, so changes made to it show on the
 * next refresh.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3692580.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 头像图片适配器
 */
public final class WeShopDetailImageAdapter extends BaseAdapter
{
    /**
     * 页面控件
     */
    final WeShopDetailPageView pageView;
    
    /**
     * 列表项集合
     */
    private ArrayList< ? extends Object> items;
    
    /**
     * 构造函数
     * @param pageView
     * @param items
     */
    public WeShopDetailImageAdapter(WeShopDetailPageView pageView, ArrayList< ? extends Object> items)
    {
        this.pageView = pageView;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        // The raw element is returned without the cast that getView applies.
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Every element must be an ImagePreviewItem, or this cast throws ClassCastException.
        ImagePreviewItem item = (ImagePreviewItem) items.get(position);
        
        if (item != null)
        {
            // A new ImageView is built on every call, and convertView is never reused.
            ImageView imageView = new ImageView(WeShopDetailPageView
                    .getActivity(pageView));
            // On a screen 720 pixels wide each thumbnail is 720 / 8 = 90 pixels square; the same
            // size is passed to the loader.
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    WeShopDetailPageView.getActivity(pageView).screenWidth / 8,
                    WeShopDetailPageView.getActivity(pageView).screenWidth / 8));
            WeShopDetailPageView.getActivity(pageView).imageLoader.loadSizedImage(
                    WeShopDetailPageView.getActivity(pageView), item.imageUrl,
                    imageView, null,
                    WeShopDetailPageView.getActivity(pageView).screenWidth / 8,
                    WeShopDetailPageView.getActivity(pageView).screenWidth / 8, null,
                    0);
            imageView.setOnClickListener(new WeShopDetailImageClickListener(this,item));
            convertView = imageView;
        }
        
        // A null item returns convertView unchanged, which is null when there is nothing to
        // recycle.
        return convertView;
    }

}
