/*
 * Takes the private-image config response, stores it on the chat fragment and publishes its prompt
 * to PriPhotoDialog. The listener must be a FragmentHolder, and its fragment receives the
 * response. If a dialog already has its views, its description is replaced in place, so it shows
 * the new prompt without being reopened.
 */
package app.chat3;

import android.text.Html;
import android.widget.TextView;

import app.chat2.FragmentHolder;
import com.lannelio.woochat.chat.fragment.MessageFragment;
import com.lannelio.woodata.entities.response.GetPrivateImageConfigRsp;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import java.util.Objects;

public class ConfigResponseCallback extends HttpResponeListenerImpl {
    public final ChatCallbacks.ConfigListener callback;

    public ConfigResponseCallback(ChatCallbacks callbacks, ChatCallbacks.ConfigListener listener) {
        this.callback = listener;
    }

    @Override
    public void onSuccess(String s, Object obj) {
        GetPrivateImageConfigRsp rsp = (GetPrivateImageConfigRsp) obj;
        if (rsp != null) {
            // The cast assumes that the listener implements FragmentHolder.
            MessageFragment fragment = ((FragmentHolder) callback).fragment;

            fragment.privateImageConfig = rsp;
            PriPhotoDialog.promptText = rsp.promptMsg;

            if (fragment.priPhotoDialog != null) {
                if (fragment.priPhotoDialog.binding != null) {
                    ((TextView)fragment.priPhotoDialog.binding.des).setText(Html.fromHtml(rsp.promptMsg));
                }
                PriPhotoDialog.promptText = rsp.promptMsg;
            }
        } else {
            // A null response, like a failed request, changes nothing; the only effect is a throw
            // when the listener itself is null.
            Objects.requireNonNull(callback);
        }
    }

    @Override
    public void onFailure(String s, int i, Throwable th) {
        ChatCallbacks.ConfigListener listener = callback;
        th.getMessage();
        Objects.requireNonNull(listener);
    }
}
