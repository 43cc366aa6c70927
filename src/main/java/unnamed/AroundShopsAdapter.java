/*
 * Builds the rows of the nearby-shops list, each showing a shop's round image, name, opening
 * hours, distance and a discount badge. The adapter holds the view's live shops list and a copy of
 * it, and every getter reads the copy. notifyDataSetChanged takes a fresh copy before the base
 * class notifies observers. createItemView reuses a recycled row when its tag is a
 * ShopAroundViewHolder and otherwise inflates a new row and tags it.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.component.RoundImageView;
import cn.zhui.client3692580.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Shows the view's shops list as it stood at the last notifyDataSetChanged, so that the list can
 * change off the UI thread until the refresh posts that call.
 */
public final class AroundShopsAdapter extends BaseListAdapter
{
  private BaseActivity activity;
  private LayoutInflater inflater;
  private WeShopAroundView view;
  /**
   * Snapshot that rows are drawn from; it is replaced as a whole on each refresh rather than
   * edited.
   */
  private ArrayList items = new ArrayList();
  /**
   * Live list shared with the view and filled by the load task; it is read only to take copies.
   */
  private ArrayList shops;

  @Override
  public final Object getItem(int position)
  {
    return (ShopAroundItem)this.items.get(position);
  }

  AroundShopsAdapter(WeShopAroundView aroundView, BaseActivity activity, ScrollStateTracker scrollTracker, ArrayList shops, ListView listView)
  {
    super(activity, scrollTracker, shops);
    this.view = aroundView;
    this.activity = activity;
    this.shops = shops;
    // Copy taken at construction, so the first layout shows the shops as they stood at this point.
    this.items = new ArrayList(shops);
    // The service name is the string value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  @Override
  public final void notifyDataSetChanged()
  {
    // The new copy replaces the snapshot before observers are told, so the count they read
    // includes shops appended since the last refresh.
    this.items = new ArrayList(this.shops);
    super.notifyDataSetChanged();
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final long getItemId(int position)
  {
    // The row position serves as its id.
    return position;
  }

  @Override
  protected final View createItemView(int position, View convertView, ViewGroup parent)
  {
    ShopAroundViewHolder holder;
    // A convert view is reused only when it carries a ShopAroundViewHolder tag; any other view is
    // discarded for a fresh inflation.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ShopAroundViewHolder)))
    {
      holder = (ShopAroundViewHolder)convertView.getTag();
    }
    else
    {
      convertView = this.inflater.inflate(R.layout.around_shop_item, null);
      holder = new ShopAroundViewHolder(this.view);
      holder.image = ((RoundImageView)convertView.findViewById(R.id.around_image));
      holder.badgeText = ((TextView)convertView.findViewById(R.id.around_badge));
      holder.nameText = ((TextView)convertView.findViewById(R.id.around_name));
      holder.hoursText = ((TextView)convertView.findViewById(R.id.around_hours));
      holder.distanceText = ((TextView)convertView.findViewById(R.id.around_distance));
      convertView.setTag(holder);
    }
    ShopAroundItem shop = (ShopAroundItem)this.items.get(position);
    if (shop != null)
    {
      // Empty image, name or distance values clear the field, so a recycled row shows nothing
      // of the previous shop.
      if (!shop.imageUrl.equals(""))
        this.activity.imageLoader.loadSizedImage(this.activity, shop.imageUrl, holder.image, null, 70, 70, "", 0);
      else
        holder.image.setImageDrawable(null);
      if (!shop.name.equals(""))
        holder.nameText.setText(shop.name);
      else
        holder.nameText.setText("");
      // The hours line always keeps its label and shows a placeholder when the shop has no hours.
      if (!shop.businessHours.equals(""))
        holder.hoursText.setText("营业时间: " + shop.businessHours);
      else
        holder.hoursText.setText("营业时间: 暂无");
      if (!shop.distance.equals(""))
        holder.distanceText.setText(shop.distance);
      else
        holder.distanceText.setText("");
      // Only discount type 1 shows the badge; INVISIBLE rather than GONE keeps the badge's space,
      // so every row keeps the same layout.
      switch (shop.discountType)
      {
      case 1:
        holder.badgeText.setVisibility(View.VISIBLE);
        holder.badgeText.setText("折");
        holder.badgeText.setBackgroundColor(this.view.getResources().getColor(R.color.label_highlight));
        break;
      default:
        holder.badgeText.setVisibility(View.INVISIBLE);
        break;
      }
    }
    return convertView;
  }
}
