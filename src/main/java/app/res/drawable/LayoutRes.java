package app.res.drawable;

import com.cyletix.android.R;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
    public static final int dialog_pri_photo = R.layout.dialog_pri_photo;
    public static final int item_gift_indicator = R.layout.item_gift_indicator;
    public static final int layout_gift_page = R.layout.layout_gift_page;
    public static final int woo_im_msg_actions_layout = R.layout.woo_im_msg_actions_layout;
    public static final int woo_im_msg_fragment = R.layout.woo_im_msg_fragment;
    public static final int woo_im_msg_item_custom_avchat = R.layout.woo_im_msg_item_custom_avchat;
    public static final int woo_im_msg_item_picture = R.layout.woo_im_msg_item_picture;
    public static final int woo_im_msg_item_text = R.layout.woo_im_msg_item_text;
    public static final int woo_msg_item = R.layout.woo_msg_item;
    public static final int item_msg_box = R.layout.item_msg_box;
    public static final int layout_call = R.layout.layout_call;
    public static final int item_chat_msg = R.layout.item_chat_msg;
}
