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
    public UserBean currentUser;

    public MessageAdapter() {
        super(LayoutRes.item_chat_msg, null);
    }


    @Override
    public void convert(BaseViewHolder helper, IMMessage item) {
        // Rows are recycled, so every branch sets visibility of all translate views to avoid stale
        // state.
        GameOverlayBinding binding = GameOverlayBinding.bind(helper.itemView);
        IMMessage mIMMessage = item;
        final GameOverlayBinding viewBinding = binding;
        viewBinding.tvMsgContent.setText(mIMMessage.getContent());
        if (mIMMessage.getDirect() == MsgDirectionEnum.In) {
            viewBinding.tvNickname.setTextColor(j().getResources().getColor(ChatColorIds.color_F24B8A));
            if (currentUser != null) {
                viewBinding.tvNickname.setText(currentUser.nickname);
            }
            // A translation sent with the message takes precedence over a local one.
            if (mIMMessage.getRemoteExtension() != null && !TextUtils.isEmpty((String) mIMMessage.getRemoteExtension().get("transformContent"))) {
                viewBinding.tvMsgTranslateContent.setText((String) mIMMessage.getRemoteExtension().get("transformContent"));
                viewBinding.tvMsgTranslateContent.setVisibility(View.VISIBLE);
                viewBinding.tvLine.setVisibility(View.VISIBLE);
                viewBinding.translateLoading.setVisibility(View.GONE);
                viewBinding.translateBtn.setVisibility(View.GONE);
            } else if (mIMMessage.getLocalExtension() != null && mIMMessage.getLocalExtension().get("translate_state") != null) {

                // A true state without stored content is treated like a failure and shows the
                // button.
                if ((boolean) mIMMessage.getLocalExtension().get("translate_state") && mIMMessage.getLocalExtension().get("translate_content") != null) {
                    viewBinding.tvMsgTranslateContent.setText((String) mIMMessage.getLocalExtension().get("translate_content"));
                    viewBinding.tvMsgTranslateContent.setVisibility(View.VISIBLE);
                    viewBinding.tvLine.setVisibility(View.VISIBLE);
                    viewBinding.translateLoading.setVisibility(View.GONE);
                    viewBinding.translateBtn.setVisibility(View.GONE);
                } else {
                    viewBinding.tvMsgTranslateContent.setVisibility(View.GONE);
                    viewBinding.tvLine.setVisibility(View.GONE);
                    viewBinding.translateLoading.setVisibility(View.GONE);
                    viewBinding.translateBtn.setVisibility(View.VISIBLE);
                }
            } else {
                viewBinding.tvMsgTranslateContent.setVisibility(View.GONE);
                viewBinding.tvLine.setVisibility(View.GONE);
                viewBinding.translateLoading.setVisibility(View.VISIBLE);
                viewBinding.translateBtn.setVisibility(View.GONE);
                // This runs on each bind until a state is stored, so a rebind before the result
                // arrives starts another request.
                new AttachmentDownloader(mIMMessage, mIMMessage.getContent(), false, new TranslateResultHandler(this));
            }
            // Set on each bind since the holder may belong to a different message before.
            viewBinding.translateBtn.setOnClickListener(new ClickDispatcher(this, viewBinding, mIMMessage));
            viewBinding.tvWarningHint.setVisibility(View.GONE);
        } else {
            // Outgoing rows may carry a warning text in the local extension; it is shown only when
            // non-empty.
            Map<String, Object> localExt = mIMMessage.getLocalExtension();
            int warningHintVisible = View.GONE;
            if (localExt != null) {
                String message = (String) localExt.get("warnHintStr");
                if (!TextUtils.isEmpty(message)) {
                    viewBinding.tvWarningHint.setText(message);
                    warningHintVisible = View.VISIBLE;
                }
            }

            viewBinding.tvNickname.setTextColor(j().getResources().getColor(ChatColorIds.color_4B8EF2));
            // Outgoing rows always use the logged-in user's nickname.
            viewBinding.tvNickname.setText(KeyValueData.getInstance().getLoginUser().nickname);
            viewBinding.tvWarningHint.setVisibility(warningHintVisible);
            viewBinding.translateBtn.setVisibility(View.GONE);
            viewBinding.translateLoading.setVisibility(View.GONE);
        }

    }
}
