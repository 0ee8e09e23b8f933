/*
 * Routes one View click to one of three handlers, chosen by kind, which the constructor picks from
 * its argument types. Each constructor packs its arguments into the untyped target, extra and
 * message fields, and onClick casts them back by kind, so each constructor must stay paired with
 * its switch case. The payment case passes the selected pay type to the dialog's listener and
 * closes its popup. The message case shows a loading indicator and starts an AttachmentDownloader
 * with a TranslateResultHandler. The text case forwards to MsgViewHolderText.onTextClick.
 */
package pay.google;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.call2.AttachmentDownloader;
import app.ui.binding.GameOverlayBinding;
import chat.adapter.MessageAdapter;
import chat.adapter.TranslateResultHandler;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderText;
import com.lannelio.woodata.entities.response.PayListRe;
import app.binding.TextMessageItem;

/**
 * 统一处理不同类型的点击事件
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Only the constructors set this, to 0, 1 or 2, and it decides how target, extra and message
     * are cast in onClick.
     */
    public final int kind; // 0=PaymentDialog, 1=MessageAdapter, 2=MsgViewHolderText
    public final Object target;
    public final Object extra;
    public final Object message;

    // PaymentDialog 点击
    public ClickDispatcher(PaymentDialog owner,
                           String goodsId,
                           String orderNo) {
        this.kind = 0;
        this.target = owner;
        this.extra = goodsId;
        this.message = orderNo;
    }

    // MessageAdapter 点击
    public ClickDispatcher(MessageAdapter adapter,
                           GameOverlayBinding binding,
                           IMMessage message) {
        this.kind = 1;
        this.target = adapter;
        this.extra = binding;
        this.message = message;
    }

    // MsgViewHolderText 点击
    public ClickDispatcher(MsgViewHolderText viewHolder,
                           TextMessageItem text,
                           IMMessage message) {
        this.kind = 2;
        this.target = viewHolder;
        this.extra = text;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PaymentDialog dialog = (PaymentDialog) target;
                String goodsId = (String) extra;
                String orderNo = (String) message;
                if (dialog.listener != null) {
                    // The check and both listener calls each read the adapter item at
                    // selectedPosition; a type of "googlepay" in any letter case goes to
                    // onGooglePay, and every other type goes to onPay.
                    if (((PayListRe) dialog.adapter
                            .getItem(dialog.adapter.selectedPosition))
                            .type
                            .equalsIgnoreCase("googlepay")) {
                        dialog.listener.onGooglePay(
                                goodsId,
                                (PayListRe) dialog.adapter.getItem(dialog.adapter.selectedPosition),
                                orderNo
                        );
                    } else {
                        dialog.listener.onPay(
                                goodsId,
                                (PayListRe) dialog.adapter.getItem(dialog.adapter.selectedPosition),
                                orderNo
                        );
                    }
                    // The popup is closed only after a listener has been called; with no listener
                    // the click leaves the popup open.
                    if (dialog.popup != null && dialog.popup.isShowing()) {
                        dialog.popup.dismiss();
                    }
                }
                break;
            case 1:
                MessageAdapter adapter = (MessageAdapter) target;
                GameOverlayBinding binding = (GameOverlayBinding) extra;
                IMMessage msg = (IMMessage) message;
                // The binding's root is cast to ProgressBar and its backgroundIcon to ImageView,
                // so the binding must come from a layout where those views have exactly these
                // types.
                ProgressBar loadingIcon = (ProgressBar) binding.root;
                ImageView transIcon = (ImageView) binding.backgroundIcon;

                // Swaps the translate icon for the loading indicator before the download is
                // started.
                loadingIcon.setVisibility(View.VISIBLE);
                transIcon.setVisibility(View.GONE);
                TranslateResultHandler handler = new TranslateResultHandler(adapter);
                String translatePath = msg.getContent();
                new AttachmentDownloader(msg, translatePath, false, handler);
                break;
            case 2:
                MsgViewHolderText viewHolder = (MsgViewHolderText) target;
                TextMessageItem textMessage = (TextMessageItem) extra;
                IMMessage imMessage = (IMMessage) message;
                MsgViewHolderText.onTextClick(viewHolder, textMessage, imMessage, v);
                break;
        }
    }
}
