/*
 * Binds chat messages into rows of one layout, styled by whether the message came in or went out.
 * Incoming rows take a translation first from the remote extension's transformContent, then from
 * translate_state and translate_content in the local extension, and otherwise start one whose
 * outcome TranslateResultHandler writes back into that local extension. Outgoing rows show the
 * logged-in user's nickname and an optional warning from warnHintStr. Every branch sets the
 * visibility of all translation views, so a reused row never keeps the previous message's state.
 */
package chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.local.KeyValueData;

import app.ui.binding.GameOverlayBinding;
import app.res.drawable.ChatColorIds;
import app.res.drawable.LayoutRes;
import pay.google.ClickDispatcher;
import app.call2.AttachmentDownloader;

import java.util.Map;

public class MessageAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {
    /**
     * Nickname shown on incoming rows; while it is null, incoming rows leave the nickname text as
     * it was.
     */
    public UserBean currentUser;

    /**
     * Uses the single chat row layout for every item and starts with no data list.
     */
    public MessageAdapter() {
        super(LayoutRes.item_chat_msg, null);
    }


    @Override
    public void convert(BaseViewHolder helper, IMMessage item) {
        GameOverlayBinding binding = GameOverlayBinding.bindChatMessage(helper.itemView);
        // The row's views under the names of its layout ids (see bindChatMessage).
        ImageView translateBtn = (ImageView) binding.backgroundIcon;
        ProgressBar translateLoading = (ProgressBar) binding.root;
        TextView tvLine = (TextView) binding.jumpText;
        TextView tvMsgContent = (TextView) binding.goldIcon;
        TextView tvMsgTranslateContent = (TextView) binding.jumpLandIcon;
        TextView tvNickname = (TextView) binding.rootFrame;
        TextView tvWarningHint = (TextView) binding.rootInLayout;
        tvMsgContent.setText(item.getContent());
        if (item.getDirect() == MsgDirectionEnum.In) {
            tvNickname.setTextColor(getContext().getResources().getColor(ChatColorIds.color_F24B8A));
            if (currentUser != null) {
                tvNickname.setText(currentUser.nickname);
            }
            // A translation sent with the message wins over any local one; the cast expects a
            // String or null under transformContent.
            if (item.getRemoteExtension() != null && !TextUtils.isEmpty((String) item.getRemoteExtension().get("transformContent"))) {
                tvMsgTranslateContent.setText((String) item.getRemoteExtension().get("transformContent"));
                tvMsgTranslateContent.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.VISIBLE);
                translateLoading.setVisibility(View.GONE);
                translateBtn.setVisibility(View.GONE);
            } else if (item.getLocalExtension() != null && item.getLocalExtension().get("translate_state") != null) {

                // translate_state must hold a Boolean; true with content shows the stored
                // translation, while false or missing content shows the translate button instead.
                if ((boolean) item.getLocalExtension().get("translate_state") && item.getLocalExtension().get("translate_content") != null) {
                    tvMsgTranslateContent.setText((String) item.getLocalExtension().get("translate_content"));
                    tvMsgTranslateContent.setVisibility(View.VISIBLE);
                    tvLine.setVisibility(View.VISIBLE);
                    translateLoading.setVisibility(View.GONE);
                    translateBtn.setVisibility(View.GONE);
                } else {
                    tvMsgTranslateContent.setVisibility(View.GONE);
                    tvLine.setVisibility(View.GONE);
                    translateLoading.setVisibility(View.GONE);
                    translateBtn.setVisibility(View.VISIBLE);
                }
            } else {
                // No translation is recorded yet, so the spinner shows and the message goes to
                // AttachmentDownloader with a TranslateResultHandler, whose callbacks set
                // translate_state so the next bind takes one of the branches above.
                tvMsgTranslateContent.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
                translateLoading.setVisibility(View.VISIBLE);
                translateBtn.setVisibility(View.GONE);
                new AttachmentDownloader(item, item.getContent(), false, new TranslateResultHandler(this));
            }
            // Set on every incoming row, including rows whose button is hidden.
            translateBtn.setOnClickListener(new ClickDispatcher(this, binding, item));
            tvWarningHint.setVisibility(View.GONE);
        } else {
            Map<String, Object> localExt = item.getLocalExtension();
            // Stays GONE when the local extension is null or warnHintStr is empty.
            int warningHintVisible = View.GONE;
            if (localExt != null) {
                String message = (String) localExt.get("warnHintStr");
                if (!TextUtils.isEmpty(message)) {
                    tvWarningHint.setText(message);
                    warningHintVisible = View.VISIBLE;
                }
            }

            tvNickname.setTextColor(getContext().getResources().getColor(ChatColorIds.color_4B8EF2));
            tvNickname.setText(KeyValueData.getInstance().getLoginUser().nickname);
            tvWarningHint.setVisibility(warningHintVisible);
            translateBtn.setVisibility(View.GONE);
            translateLoading.setVisibility(View.GONE);
            tvMsgTranslateContent.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
        }

    }
}
