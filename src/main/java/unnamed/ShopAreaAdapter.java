/*
 * Supplies rows for the area picker, one text row per ShopAreaItem showing its name. Unlike the
 * shops adapter, it keeps the list it is given and no copy of it, so changes to that list appear
 * on the next redraw. Recycled rows are reused when their tag is a ShopAreaViewHolder.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopAreaAdapter extends BaseAdapter
{
  private WeShopAroundView view;
  /**
   * After construction this holds the caller's list itself, and getCount and getView read it
   * directly.
   */
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;

  @Override
  public final Object getItem(int position)
  {
    return (ShopAreaItem)this.items.get(position);
  }

  public ShopAreaAdapter(WeShopAroundView aroundView, BaseActivity activity, ArrayList areas)
  {
    this.view = aroundView;
    this.items = areas;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ShopAreaViewHolder holder;
    // A convert view tagged with any other holder type is not reused; a fresh row is inflated
    // instead.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ShopAreaViewHolder)))
    {
      holder = (ShopAreaViewHolder)convertView.getTag();
    }
    else
    {
      convertView = this.inflater.inflate(R.layout.shop_area_item, null);
      holder = new ShopAreaViewHolder(this.view);
      holder.text = ((TextView)convertView.findViewById(R.id.area_name));
      convertView.setTag(holder);
    }
    ShopAreaItem area = (ShopAreaItem)this.items.get(position);
    if (area != null)
      holder.text.setText(area.name);
    return convertView;
  }
}
