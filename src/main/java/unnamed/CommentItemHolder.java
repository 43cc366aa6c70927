package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.component.LayoutImageView;
import cn.zhui.client3692580.view.WeShopCommentListView;

/**
 * 评论列表项的控件持有者
 */
public final class CommentItemHolder
{
    /**
     * 构造函数
     */
    CommentItemHolder(WeShopCommentListView commentListView)
    {
        
    }
    
    /**
     * 头像控件
     */
    ImageView avatarView;
    
    /**
     * 昵称控件
     */
    TextView nameView;
    
    /**
     * 性别控件
     */
    ImageView genderView;
    
    /**
     * 时间控件
     */
    TextView timeView;
    
    /**
     * 内容控件
     */
    TextView contentView;
    
    /**
     * 赞图标控件
     */
    ImageView likeIconView;
    
    /**
     * 赞数量控件
     */
    TextView likeCountView;
    
    /**
     * 图像容器
     */
    LinearLayout picContainer;
    
    /**
     * 回复数控件
     */
    TextView replyCountView;
    
    /**
     * 图像控件
     */
    LayoutImageView picView;
}
