// Stand-in for the machine-translation service that the app calls to translate chat texts (not
// available here): every request fails, so a sender sends the original text and a received text
// keeps its translate button.
package translate;

import android.os.Handler;
import android.os.Looper;

/**
 * Translates a text into a language; the result comes on the main thread.
 */
public class TextTransformer {
    private static final TextTransformer INSTANCE = new TextTransformer();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TextTransformer getInstance() {
        return INSTANCE;
    }

    /** language: the target language code; callback hears the translation or why there is none. */
    public void transform(String language, String text, final TransformCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onTransformFailed("no translation service");
            }
        });
    }

    public interface TransformCallback {
        void onTransformDone(String text);

        void onTransformFailed(String error);
    }
}
