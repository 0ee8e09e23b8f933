package ui.follow;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.UserBean;

import image.ImageLoader;

/**
 * Rows of the follow, fans and friends list: avatar, nickname, and the follow or the unfollow
 * button, whichever the user's followed flag calls for.
 */
public class FollowAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public FollowAdapter() {
        super(R.layout.item_follow, null);
    }

    @Override
    public void convert(BaseViewHolder holder, UserBean user) {
        ImageView avatar = holder.getView(R.id.iv_avatar);
        ImageLoader.load(avatar, user.smallIcon, avatar, 0, 0, R.mipmap.icon_placeholder, R.mipmap.icon_placeholder);
        holder.setText(R.id.tv_name, user.nickname);
        holder.setGone(R.id.tv_follow, user.followed);
        holder.setGone(R.id.tv_un_follow, !user.followed);
    }
}
