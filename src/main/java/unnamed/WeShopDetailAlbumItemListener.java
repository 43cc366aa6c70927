/*
 * Opens AlbumActivity with every picture of the shop detail whenever any album item is clicked.
 * The clicked position and id are not passed on.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3692580.AlbumActivity;
import cn.zhui.client3692580.view.WeShopDetailPageView;

/**
 * 相册项目点击监听器
 */
public final class WeShopDetailAlbumItemListener implements AdapterView.OnItemClickListener
{
    /**
     * 页面控件
     */
    private WeShopDetailPageView pageView;
    
    /**
     * 构造函数
     * @param pageView
     */
    public WeShopDetailAlbumItemListener(WeShopDetailPageView pageView)
    {
        this.pageView = pageView; 
    }
    
    @Override
    public void onItemClick(AdapterView< ? > parent, View view, int position,
            long id)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The picture list is copied into a String array for the extra; a null content or pictures
        // value throws here.
        intent.putExtra("piclist", WeShopDetailPageView.getDetailData(pageView).content.pictures
                .toArray(new String[0]));
        WeShopDetailPageView.getActivity(pageView).startActivity(intent);
    }
}
