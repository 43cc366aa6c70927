/*
 * Binds each comment row from the view's comment list. getView reuses a recycled row through its
 * CommentItemHolder tag or inflates a new one. It then fills the avatar, name, gender icon, time,
 * text, like count, reply count and first picture. Images load through the activity's imageLoader.
 * Every field is set on each call, so a reused row keeps nothing from the comment it showed
 * before.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.LayoutImageView;
import cn.zhui.client3692580.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * The rows of the comment list: the view's CommentItems as they stood at the last
 * notifyDataSetChanged, since the loader changes that list off the UI thread.
 */
public final class CommentListAdapter extends BaseAdapter {
	private final WeShopCommentListView view;
	private ArrayList comments;

	public CommentListAdapter(WeShopCommentListView view) {
		this.view = view;
		comments = new ArrayList(WeShopCommentListView.getComments(view));
	}

	@Override
	public void notifyDataSetChanged() {
		// Taking a fresh copy here means a comment the loader appends shows up only on the next
		// refresh, and getCount stays in step with getItem until then.
		comments = new ArrayList(WeShopCommentListView.getComments(view));
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentItemHolder holder;
		// Any other tag, or no recycled row, leads to inflating a new row. Attaching to the parent
		// happens later through the adapter, so false is passed.
		if (convertView != null && convertView.getTag() instanceof CommentItemHolder) {
			holder = (CommentItemHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.weshop_comment_item, parent, false);
			holder = new CommentItemHolder(view);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.comment_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.comment_name);
			holder.genderView = (ImageView) convertView.findViewById(R.id.comment_gender);
			holder.timeView = (TextView) convertView.findViewById(R.id.comment_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
			holder.likeIconView = (ImageView) convertView.findViewById(R.id.comment_like_icon);
			holder.likeCountView = (TextView) convertView.findViewById(R.id.comment_like_count);
			holder.picContainer = (LinearLayout) convertView.findViewById(R.id.comment_pics);
			holder.picView = (LayoutImageView) convertView.findViewById(R.id.comment_pic);
			holder.replyCountView = (TextView) convertView.findViewById(R.id.comment_reply_count);
			convertView.setTag(holder);
		}
		CommentItem comment = (CommentItem) getItem(position);
		BaseActivity activity = WeShopCommentListView.getActivity(view);
		activity.imageLoader.loadSizedImage(activity, comment.avatarUrl, holder.avatarView, null, 40, 40, null, 0);
		holder.nameView.setText(comment.nickName);
		// Only gender 1 picks the male icon. Gender 2 gives female and gender 0 hides the icon.
		// Any other value, such as 3, shows the female icon.
		holder.genderView.setImageResource(comment.gender == 1 ? R.drawable.gender_male : R.drawable.gender_female);
		holder.genderView.setVisibility(comment.gender == 0 ? View.GONE : View.VISIBLE);
		holder.timeView.setText(comment.time);
		holder.contentView.setText(comment.content);
		holder.likeCountView.setText(String.valueOf(comment.likeCount));
		holder.replyCountView.setText(activity.getString(R.string.comment_reply_count, comment.replyCount));
		// Only the first picture is shown. A comment with 3 pictures loads pictures.get(0) at
		// 80x80. With no pictures the container is hidden, and the old bitmap of a reused row
		// stays out of sight.
		holder.picContainer.setVisibility(comment.pictures.isEmpty() ? View.GONE : View.VISIBLE);
		if (!comment.pictures.isEmpty())
			activity.imageLoader.loadSizedImage(activity, comment.pictures.get(0), holder.picView, null, 80, 80, null, 0);
		return convertView;
	}
}
