package app.call2;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Locale;

import translate.TextTransformer;

/**
 * Despite its name, a translate request: the text of a chat message is translated into the
 * device language, and the listener hears the result together with the message.
 */
public class AttachmentDownloader {
    /** The boolean is accepted but not used. */
    public AttachmentDownloader(final IMMessage message, String text, boolean unused, final TranslateListener listener) {
        TextTransformer.getInstance().transform(Locale.getDefault().getLanguage(), text,
                new TextTransformer.TransformCallback() {
                    @Override
                    public void onTransformDone(String result) {
                        listener.onSuc(message, result);
                    }

                    @Override
                    public void onTransformFailed(String error) {
                        listener.onFail(message, error);
                    }
                });
    }

    public interface TranslateListener {
        void onFail(IMMessage message, String errorMessage);

        void onSuc(IMMessage message, String result);
    }
}
