/*
 * One list adapter serving three kinds of rows, picked for good by the constructor used: a country
 * picker, a blocked-user list and a message box of recent contacts. convert dispatches on type and
 * casts each item to the matching bean. bindContent and bindUnreadCount fill the message-box rows
 * from a RecentContact. The meaning of extra follows type, so whatever is assigned to it must
 * match the row kind or the casts in convert and bindContent throw.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.MsgBoxItemBinding;
import app.res.drawable.ChatColorIds;
import app.res.drawable.DrawableIds;
import app.res.drawable.DrawableRes;
import app.res.drawable.LayoutRes;
import app.res.drawable.StringResourceIds;
import app.support.TimeFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.cyletix.android.databinding.AdapterUserItemBlockBinding;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.lannelio.woochat.chat.atcholder.CustomMsgStrategyPictureAttachment;
import com.lannelio.woochat.chat.atcholder.CustomNERTCMsgAttachment;
import com.lannelio.woochat.chat.atcholder.CustomPreviewNERTCMsgAttachment;
import com.lannelio.woochat.entities.MsgBoxBean;
import com.lannelio.woodata.entities.response.BlockUserInfoBeanRe;
import com.lannelio.woodata.entities.response.CountryRe;

import image.ImageLoader;
import mellalor.ChatConfig;
import app.chat2.MessageBoxCallback;
import strings.StringResProvider;
import text.LinkParser;
import util.DimenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CountryAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    // 0: country list, 1: blocked users, 2: message box
    public final int type;
    // Selected country id, the hosting activity or the message box callback, depending on type
    public Object extra;

    /**
     * Message-box mode leaves extra null, so bindContent falls back to the default digest until a
     * MessageBoxCallback is assigned to extra.
     */
    public CountryAdapter(List list) {
        super(LayoutRes.item_msg_box, list);
        this.type = 2;
    }

    /**
     * Country mode starts extra as a String. Assign the selected country's value to extra to
     * highlight that row.
     */
    public CountryAdapter() {
        super(R.layout.item_country, null);
        this.type = 0;
        this.extra = "";
    }

    public CountryAdapter(Activity fragment) {
        super(R.layout.adapter_user_item_block, null);
        this.type = 1;
        this.extra = fragment;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        switch (type) {
            case 0:
                CountryRe item = (CountryRe) o;
                //item_country
                LinearLayout labelLayout = holder.getView(R.id.ll_label);
                TextView title = holder.getView(R.id.tv_title);
                // A row counts as selected when its value equals extra: pink background and white
                // text, otherwise a grey background and black text. item.value must be non-null.
                labelLayout.setBackgroundResource(item.value.equals((String) extra) ? R.drawable.shape_ef107a_c16 : R.drawable.shape_cededed_c16);
                title.setTextColor(item.value.equals((String) extra) ? Color.WHITE : Color.BLACK);
                title.setText(item.label);
                // Entries with type -1 show the bundled country icon instead of loading a flag
                // from nationalFlagUrl.
                if (item.type == -1) {
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_country);
                } else {
                    Context context = getContext();
                    ImageView flagView = holder.getView(R.id.iv_label);
                    ImageLoader.intoView(com.bumptech.glide.Glide.with(context).load(item.nationalFlagUrl), flagView, 0, 0, -1, -1);
                }
                break;
            case 1:
                BlockUserInfoBeanRe itemData = (BlockUserInfoBeanRe) o;
                AdapterUserItemBlockBinding binding = AdapterUserItemBlockBinding.bind(holder.itemView);
                ImageLoader.loadViewImage(binding.ivVisitorHeader, itemData.smallIcon, binding.ivVisitorHeader, -1, -1, R.mipmap.icon_placeholder, R.mipmap.icon_placeholder);
                binding.tvBlockNickname.setText(itemData.nickname);
                break;
            default:
                MsgBoxBean itemBean = (MsgBoxBean) o;
                MsgBoxItemBinding msgItemBinding = MsgBoxItemBinding.bind(holder.itemView);
                // With a null userBean, the nickname, badge, avatar and flag views are not set, so
                // they keep what this reused row last showed.
                if (itemBean.userBean != null) {
                    msgItemBinding.tvNickname.setText(itemBean.userBean.nickname);

                    // Badge states: offline hides the badge, online and busy shows the orange
                    // "busy" style, and online and not busy shows the green "online" style.
                    if (itemBean.userBean.online) {
                        msgItemBinding.llOnline.setVisibility(View.VISIBLE);
                        if (itemBean.userBean.busy) {
                            msgItemBinding.tvOnline.setText(StringResourceIds.busy);
                            msgItemBinding.tvOnline.setTextColor(getContext().getResources().getColor(ChatColorIds.color_FF9600));
                            msgItemBinding.llOnline.setBackgroundResource(DrawableIds.bg_msg_box_busy);
                            msgItemBinding.viewOnline.setBackgroundResource(DrawableIds.bg_busy_round);
                        } else {
                            msgItemBinding.tvOnline.setText(StringResourceIds.online);
                            msgItemBinding.tvOnline.setTextColor(getContext().getResources().getColor(ChatColorIds.color_38D40E));
                            msgItemBinding.llOnline.setBackgroundResource(DrawableIds.bg_msg_box_online);
                            msgItemBinding.viewOnline.setBackgroundResource(DrawableIds.bg_online_round);
                        }
                    } else {
                        msgItemBinding.llOnline.setVisibility(View.GONE);
                    }

                    // An empty or null icon URL sets the placeholder directly instead of starting
                    // a load.
                    if (TextUtils.isEmpty(itemBean.userBean.smallIcon)) {
                        msgItemBinding.ivHead.setImageResource(DrawableRes.icon_placeholder);
                    } else {
                        ImageLoader.loadImage(getContext(), itemBean.userBean.smallIcon, msgItemBinding.ivHead,
                                -1, -1, DrawableRes.icon_placeholder, DrawableRes.icon_placeholder);
                    }

                    // The flag is rounded with an 18dp radius, converted to pixels.
                    ImageLoader.loadRoundedImage(getContext(), itemBean.userBean.nationalFlagUrl, msgItemBinding.ivCountryFlag, DimenUtils.dp2px(18), msgItemBinding.ivCountryFlag.getWidth(), msgItemBinding.ivCountryFlag.getHeight(), DrawableRes.ic_country_placeholder, DrawableRes.ic_country_placeholder);
                }
                // recentContact must be non-null here and in the calls below.
                bindContent(msgItemBinding, itemBean.recentContact);
                bindUnreadCount(msgItemBinding, itemBean.recentContact);

                // Text colour priority: the three call attachment types win first (color_FF474C).
                // Then audio gets color_00BB09, then an image or strategy-picture attachment gets
                // color_ee720e, and anything else gets color_A3A3A3.
                if (itemBean.recentContact.getAttachment() instanceof NetCallAttachment || itemBean.recentContact.getAttachment() instanceof CustomNERTCMsgAttachment || itemBean.recentContact.getAttachment() instanceof CustomPreviewNERTCMsgAttachment) {
                    msgItemBinding.tvContent.setTextColor(getContext().getResources().getColor(ChatColorIds.color_FF474C));
                } else {
                    if (itemBean.recentContact.getMsgType() == MsgTypeEnum.audio) {
                        msgItemBinding.tvContent.setTextColor(getContext().getResources().getColor(ChatColorIds.color_00BB09));
                    } else if (itemBean.recentContact.getMsgType() == MsgTypeEnum.image || itemBean.recentContact.getAttachment() instanceof CustomMsgStrategyPictureAttachment) {
                        msgItemBinding.tvContent.setTextColor(getContext().getResources().getColor(ChatColorIds.color_ee720e));
                    } else {
                        msgItemBinding.tvContent.setTextColor(getContext().getResources().getColor(ChatColorIds.color_A3A3A3));
                    }
                }
                break;
        }

    }


    /**
     * Chooses the digest in this order. Text messages use their content. Tips use the callback's
     * session title. Any other message with an attachment uses the callback's message digest. When
     * either callback lookup returns null or extra is null, the default digest is used instead.
     * Ysf sessions use the raw content, and anything else shows the unknown_message string. Link
     * tags are then rewritten to plain display text before the text and the formatted time are
     * set. extra must be null or a MessageBoxCallback.
     */
    public void bindContent(MsgBoxItemBinding binding, RecentContact recent) {
        getContext();
        TextView tvContent = binding.tvContent;
        String content;
        if (recent.getMsgType() == MsgTypeEnum.text) {
            content = recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            MessageBoxCallback callback = (MessageBoxCallback) extra;
            content = callback != null ? callback.getSessionTitle(recent) : null;
            if (content == null) {
                content = ChatConfig.recentCustomization.getDefaultDigest(recent);
            }
        } else if (recent.getAttachment() != null) {
            MessageBoxCallback callback = (MessageBoxCallback) extra;
            content = callback != null ? callback.getMessageDigest(recent, recent.getAttachment()) : null;
            if (content == null) {
                content = ChatConfig.recentCustomization.getDefaultDigest(recent);
            }
        } else if (recent.getSessionType() == SessionTypeEnum.Ysf) {
            content = recent.getContent();
        } else {
            content = StringResProvider.getString(StringResourceIds.unknown_message);
        }
        Pattern pattern0 = LinkParser.LINK_PATTERN;
        ArrayList<LinkParser.LinkNode> linkNodes = new ArrayList<>();
        // Null or empty content becomes "", so the matcher and SpannableString below always get a
        // non-null string.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // Replace each link tag with its display text, searching again from the start each time
        for (Matcher m = LinkParser.LINK_PATTERN.matcher(content); m.find(); m = LinkParser.LINK_PATTERN.matcher(content)) {
            int min = m.start();
            int max = m.end();
            String link = content.substring(min, max);
            String linkURL = null;
            // The URL is the text between the first and second double quotes of the tag. With
            // fewer than two quotes, j is not greater than i and linkURL stays null. For <a
            // href="x">Go</a> this gives "x".
            if (link.toLowerCase().contains("href")) {
                int i = link.indexOf("\"");
                int j = link.indexOf("\"", i + 1);
                if (j > i) {
                    linkURL = link.substring(i + 1, j);
                }
            }

            // The display name is the text between the first '>' and the next '<'. For <a
            // href="x">Go</a> this gives "Go". If there is no such pair, showName stays null.
            int i = link.indexOf(">");
            int j = link.indexOf("<", i);
            String showName = null;
            if (j > i) {
                showName = link.substring(i + 1, j);
            }

            LinkParser.LinkNode linkNode = new LinkParser.LinkNode(showName, linkURL);
            // The tag is replaced in place and the loop searches again from index 0. It ends only
            // when no match remains, so the inserted text must never form a new match.
            content = content.substring(0, min) + linkNode.text + content.substring(max);
            linkNode.start = min;
            // start and end refer to the rewritten content, covering the inserted display text.
            linkNode.end = min + linkNode.text.length();
            linkNodes.add(linkNode);
        }

        SpannableString spannable = new SpannableString(content);
        if (tvContent instanceof TextView) {
            tvContent.setText(spannable);
        } else if (tvContent instanceof EditText) {
            ((EditText) tvContent).setText(spannable);
        }
        String time = TimeFormatter.formatTime(recent.getTime(), true);
        binding.tvDate.setText(time);
    }


    /**
     * The badge is hidden when the unread count is 0 or less. The shown number is capped at 99, so
     * 150 unread displays "99". The text is set even while the badge is hidden.
     */
    public void bindUnreadCount(MsgBoxItemBinding binding, RecentContact recent) {
        int unreadNum = recent.getUnreadCount();
        binding.tvMsgNum.setVisibility(unreadNum > 0 ? View.VISIBLE : View.GONE);
        binding.tvMsgNum.setText(String.valueOf(Math.min(unreadNum, 99)));
    }
}
