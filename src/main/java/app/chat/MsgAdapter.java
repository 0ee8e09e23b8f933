/*
 * Binds each IMMessage of a chat list into the shared woo_msg_item row. convert looks up the row's
 * required views, chooses a content holder class from the message type or its attachment's class
 * hierarchy (via MsgViewHolderRegistry), reuses or creates a holder cached by adapter position,
 * and lets that holder fill the content frame. It then sets the time header, send-status
 * indicators, avatar side, bubble gravity and background, and the warning hint. For strategy
 * messages it reports a read event once and persists a readStatus flag so later binds skip it.
 * ResendClickListener reads resendListener when the failure icon is tapped.
 */
package app.chat;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.chat.atcholder.CustomConsumePriPhotoAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgQuestionAttachment;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderBase;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderText;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderUnknown;
import com.lannelio.woodata.entities.UserBean;

import app.analytics.AnalyticsReporter;

import app.res.drawable.ChatColorIds;
import app.res.drawable.DrawableRes;
import app.res.drawable.IdRes;
import app.res.drawable.LayoutRes;

import image.ImageLoader;

import app.support.TimeFormatter;

import app.session.ChatSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {
    /**
     * Supplies the left avatar and the online indicator, and is handed to every holder as
     * sheUserBean.
     */
    public final UserBean peerUser;
    public final UserBean selfUser;
    //key为消息的position
    public final Map<Integer, MsgViewHolderBase> holderCache = new HashMap<>();
    public ChatSession chatConfig;
    /**
     * Copied into the holder on every bind, so a change takes effect on the next convert of each
     * row.
     */
    public boolean isVip;
    /**
     * ResendClickListener casts this to MessageListPanel.ResendCallback, so it must be that type
     * (or null) by the time a row is clicked.
     */
    public ResendListener resendListener;

    public MsgAdapter(List<IMMessage> data, ChatSession chatConfig, UserBean peerUser, UserBean selfUser) {
        super(LayoutRes.woo_msg_item, data);
        this.chatConfig = chatConfig;
        this.peerUser = peerUser;
        this.selfUser = selfUser;
    }

    /**
     * Every findRequiredView call throws if the layout lacks that id, so the row layout must
     * contain all of these views, and its root must be a RelativeLayout for the cast below.
     */
    @Override
    public void convert(BaseViewHolder holder, IMMessage message) {
        View rootView = holder.itemView;
        FrameLayout flHeadChatLeft = findRequiredView(rootView, IdRes.fl_head_chat_left);
        FrameLayout flHeadChatRight = findRequiredView(rootView, IdRes.fl_head_chat_right);
        ImageView onlineIv = findRequiredView(rootView, IdRes.iv_chat_online);//在线标识
        ImageView leftHead = findRequiredView(rootView, IdRes.iv_head_chat_left);
        ImageView rightHead = findRequiredView(rootView, IdRes.iv_head_chat_right);
        FrameLayout frameLayout = findRequiredView(rootView, IdRes.message_item_content);
        // 仅检查该视图存在
        findRequiredView(rootView, IdRes.msg_body_layout);
        LinearLayout msgContainerWithReplyTip = findRequiredView(rootView, IdRes.msg_container_with_reply_tip);
        TextView activityIv = findRequiredView(rootView, IdRes.msg_item_alert);
        LinearLayout msgItemBody = findRequiredView(rootView, IdRes.msg_item_body);
        ProgressBar progressBar = findRequiredView(rootView, IdRes.msg_item_progress);
        TextView timeText = findRequiredView(rootView, IdRes.msg_item_time);
        TextView delivery = findRequiredView(rootView, IdRes.tv_delivery);
        TextView warnHint = findRequiredView(rootView, IdRes.tv_warn_hint);
        RelativeLayout itemView = (RelativeLayout) rootView;
        MsgViewHolderBase messageViewHolder;
        //拿hodler
        try {
            // The cached holder is kept only while its class still matches the message now at this
            // position. Example: position 3 first held text, so a MsgViewHolderText was cached; if
            // position 3 later holds an image, the classes differ and a new MsgViewHolderPicture
            // replaces it.
            if (holderCache.containsKey(holder.getAdapterPosition())) {
                messageViewHolder = holderCache.get(holder.getAdapterPosition());
                if (messageViewHolder.getClass() != getMessageViewType(message)) {//类型不一样
                    Class<? extends MsgViewHolderBase> holderClass = getMessageViewType(message);
                    // newInstance needs an accessible no-argument constructor; the two reflection
                    // failures below fall back to EmptyMsgViewHolder, which is not cached.
                    messageViewHolder = holderClass.newInstance();
                    this.holderCache.put(holder.getAdapterPosition(), messageViewHolder);
                }
            } else {
                Class<? extends MsgViewHolderBase> holderClass = getMessageViewType(message);
                messageViewHolder = holderClass.newInstance();
                this.holderCache.put(holder.getAdapterPosition(), messageViewHolder);
            }
            messageViewHolder.message = message;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            messageViewHolder = new EmptyMsgViewHolder(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
            messageViewHolder = new EmptyMsgViewHolder(this);
        }
        // These fields are set before getContentView because holders such as EmptyMsgViewHolder
        // build their view from context; the order then is attach the view, inflate, bind.
        messageViewHolder.context = getContext();
        messageViewHolder.adapter = this;
        messageViewHolder.sheUserBean = peerUser;
        messageViewHolder.view = holder.itemView;
        messageViewHolder.isVip = isVip;
        // The row is recycled, so the previous holder's view must be removed before the new one is
        // added.
        frameLayout.removeAllViews();
        frameLayout.addView(messageViewHolder.getContentView());
        messageViewHolder.inflateContentView();
        messageViewHolder.bindContentView();
        timeText.setText(TimeFormatter.formatTime(message.getTime(), false));
        // The time header shows on the first row and whenever the gap to the previous message is
        // strictly greater than 300000 ms. Example: 10:00:00 then 10:06:00 gives 360000, so it is
        // shown; a gap of exactly 5:00 hides it.
        if (holder.getAdapterPosition() > 0) {
            IMMessage lastMessage = getItem(holder.getAdapterPosition() - 1);
            if (message.getTime() - lastMessage.getTime() > 5 * 60 * 1000) {//两条的时间间隔大于5min
                timeText.setVisibility(View.VISIBLE);
            } else {
                timeText.setVisibility(View.GONE);
            }
        } else {
            timeText.setVisibility(View.VISIBLE);
        }
        msgContainerWithReplyTip.setOnClickListener(new BubbleClickListener(this, messageViewHolder));
        MsgStatusEnum status = message.getStatus();
        // Drafts hide the whole row. Consume-photo custom messages below are hidden as well,
        // whatever their status.
        if (status.getValue() == MsgStatusEnum.draft.getValue()) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
        //主动消费消息需要隐藏
        if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {
            if (message.getAttachment() instanceof CustomConsumePriPhotoAttachment) {
                itemView.setVisibility(View.GONE);
            }
        }
        boolean isMsgReceived = messageViewHolder.isReceivedMessage();
        // fail shows the msg_item_alert view, which is the resend target; sending shows the
        // progress bar; every other status hides both and shows the delivery label only on
        // outgoing rows.
        switch (status) {
            case fail:
                progressBar.setVisibility(View.GONE);
                activityIv.setVisibility(View.VISIBLE);
                delivery.setVisibility(View.GONE);
                break;
            case sending:
                progressBar.setVisibility(View.VISIBLE);
                activityIv.setVisibility(View.GONE);
                delivery.setVisibility(View.GONE);
                break;
            default:
                if (!isMsgReceived) {//只有右边的信息显示已读/未读
                    delivery.setVisibility(View.VISIBLE);
                } else {
                    delivery.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
                activityIv.setVisibility(View.GONE);
                break;
        }
        // A fresh listener is attached on every bind, so it always holds this row's current
        // message; it ignores incoming messages itself.
        activityIv.setOnClickListener(new ResendClickListener(this, message));
        if (isMsgReceived) {
            // Only the avatar on the message's side is loaded; the other frame is hidden just
            // below.
            ImageLoader.load(leftHead, peerUser.smallIcon, leftHead, 0, 0, DrawableRes.icon_placeholder, DrawableRes.icon_placeholder);
        } else {
            ImageLoader.load(rightHead, selfUser.smallIcon, rightHead, 0, 0, DrawableRes.icon_placeholder, DrawableRes.icon_placeholder);
        }
        // Depends only on the peer's state, so it looks the same on every row.
        onlineIv.setVisibility((peerUser.online || peerUser.busy) ? View.VISIBLE : View.GONE);
        flHeadChatLeft.setVisibility(isMsgReceived ? View.VISIBLE : View.GONE);
        flHeadChatRight.setVisibility(isMsgReceived ? View.GONE : View.VISIBLE);
        //意愿确认不显示头像
        if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {
            if (message.getAttachment() instanceof CustomMsgQuestionAttachment) {
                flHeadChatLeft.setVisibility(View.GONE);
                flHeadChatRight.setVisibility(View.GONE);
            }
        }
        // Moves the bubble within msgItemBody: index 0 for received rows, index 3 for sent rows.
        // The sent case needs at least three other children, because addView throws when the index
        // exceeds the child count.
        int tipIdx = isMsgReceived ? 0 : 3;
        // Skips the remove and re-add when the bubble is already at that index, avoiding an extra
        // relayout.
        if (msgItemBody.getChildAt(tipIdx) != msgContainerWithReplyTip) {
            msgItemBody.removeView(msgContainerWithReplyTip);
            msgItemBody.addView(msgContainerWithReplyTip, tipIdx);
        }

        // When the holder wants neither a bubble nor a centred item, gravity, background and
        // warnHint are left as the previous bind set them.
        if (messageViewHolder.isShowBubble() || messageViewHolder.isMiddleItem()) {
            boolean showHint = false;
            // Centred items get a transparent background and hide both avatars, overriding the
            // side-based visibility set above.
            if (messageViewHolder.isMiddleItem()) {
                //居中
                setLayoutGravity(msgItemBody, Gravity.CENTER);
                msgContainerWithReplyTip.setBackgroundResource(ChatColorIds.transparent);
                flHeadChatLeft.setVisibility(View.GONE);
                flHeadChatRight.setVisibility(View.GONE);
            } else {
                if (isMsgReceived) {//类型为接收的消息
                    setLayoutGravity(msgItemBody, Gravity.START);
                    msgContainerWithReplyTip.setBackgroundResource(messageViewHolder.leftBackground());
                } else {//发送信息
                    setLayoutGravity(msgItemBody, Gravity.END);
                    msgContainerWithReplyTip.setBackgroundResource(messageViewHolder.rightBackground());
                    if (!isMsgReceived) {
                        Map<String, Object> extension = message.getLocalExtension();
                        if (extension != null) {
                            // The hint comes from the local extension key warnHintStr and must be
                            // a String; an empty or missing value keeps showHint false.
                            String hintStr = (String) extension.get("warnHintStr");
                            if (!TextUtils.isEmpty(hintStr)) {
                                warnHint.setText(hintStr);
                                showHint = true;
                            }
                        } else {
                            warnHint.setVisibility(View.GONE);
                        }
                    }

                }
            }
            // This final assignment decides the hint's visibility, overriding the GONE set in the
            // branch above.
            warnHint.setVisibility(showHint ? View.VISIBLE : View.GONE);
        }

        //判断消息是否设置过策略短信已读
        Map<String, Object> extension = message.getRemoteExtension();
        // Only messages whose remote extension has strategyType equal to "1" are treated as
        // strategy messages.
        if (extension != null && extension.containsKey("strategyType")) {
            String strategyType = (String) extension.get("strategyType");
            if (!TextUtils.isEmpty(strategyType) && strategyType.equals("1")) { //当前消息为策略短信
                Map<String, Object> localExt = message.getLocalExtension();
                // The message counts as read only when localExt has a non-null readStatus that is
                // true; a missing map, key or value counts as unread.
                boolean isReaded = localExt != null && localExt.containsKey("readStatus") && localExt.get("readStatus") != null && (boolean) localExt.get("readStatus");
                if (!isReaded && extension.containsKey("strategyId") && extension.containsKey("userId")) { //已读状态没存或者未设置过已读 || 未设置过已读
                    // strategyId and userId must be stored as Integer, or these casts throw
                    // ClassCastException.
                    int strategyId = (int) extension.get("strategyId");
                    int sendUserId = (int) extension.get("userId");
                    AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("read_strategy_message", strategyId, sendUserId);
                    if (localExt == null)
                        localExt = new HashMap<>();
                    // Writing readStatus and persisting the message through MsgService means the
                    // read event is reported only once per message, even though convert runs on
                    // every rebind.
                    localExt.put("readStatus", true);
                    message.setLocalExtension(localExt);
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                }
            }
        }
    }


    /**
     * 动态设置布局gravity属性
     */
    public final void setLayoutGravity(View view, int gravity) {
        // The view's parent must be a FrameLayout, since its layout params are cast to
        // FrameLayout.LayoutParams; any other parent throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
        view.setLayoutParams(params);
    }

    /**
     * Throws NullPointerException naming the missing resource, so a layout mismatch fails at once
     * instead of later at a null view.
     */
    private static <T extends View> T findRequiredView(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    /**
     * text maps to MsgViewHolderText and tip to MsgViewHolderUnknown; any other type is resolved
     * from its attachment, and no attachment or no match gives MsgViewHolderUnknown.
     */
    protected Class<? extends MsgViewHolderBase> getMessageViewType(IMMessage message) {
        Class<?> clazz = null;
        if (message.getMsgType() == MsgTypeEnum.text) {
            clazz = MsgViewHolderText.class;
        } else if (message.getMsgType() == MsgTypeEnum.tip) {
            clazz = MsgViewHolderUnknown.class;
        } else if (message.getAttachment() != null) {
            clazz = message.getAttachment().getClass();
            // Walks from the attachment's own class up the superclasses while they are
            // MsgAttachment types, otherwise to the first MsgAttachment interface. Example: an
            // unlisted subclass of ImageAttachment misses the map, then its superclass
            // ImageAttachment resolves to MsgViewHolderPicture.
            while (clazz != null) {
                Class<? extends MsgViewHolderBase> holder = MsgViewHolderRegistry.viewHolderMap.get(clazz);
                if (holder != null) {
                    return holder;
                }
                Class<?> superclass = clazz.getSuperclass();
                if (superclass != null && MsgAttachment.class.isAssignableFrom(superclass)) {
                    clazz = superclass;
                } else {
                    Class<?>[] interfaces = clazz.getInterfaces();
                    clazz = null;
                    for (Class<?> it : interfaces) {
                        if (MsgAttachment.class.isAssignableFrom(it)) {
                            clazz = it;
                            break;
                        }
                    }
                }
            }
        }
        if (clazz == null) {
            clazz = MsgViewHolderUnknown.class;
        }

        return (Class<? extends MsgViewHolderBase>) clazz;
    }

    /**
     * Has no methods, since ResendListener declares none.
     */
    public static class DefaultMsgListener implements ResendListener {

    }


    public interface ResendListener {
    }

}
