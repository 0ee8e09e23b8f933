/*
 * Receives the WebDialog completion callback, a Bundle and a FacebookException, and routes it by
 * the mode given at construction. Mode 0 hands both values to the fragment's onWebDialogComplete.
 * Any other mode ignores the exception, copies the bundle into an Intent and finishes the
 * fragment's activity with that Intent as its result.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookException;
import com.facebook.internal.WebDialog;

import app.camera.ArrayPool;

/**
 * Handles web dialog completion for a {@link WebDialogFragment}: either forwards the result to it
 * or finishes the hosting activity with the result.
 */
public final class DialogResultDispatcher implements WebDialog.d_2 {
    /**
     * Chosen by the caller rather than fixed per constructor; 0 forwards to the fragment, every
     * other value finishes the activity.
     */
    public final int dispatchedMethod;
    public final WebDialogFragment delgate;

    public DialogResultDispatcher(WebDialogFragment fragment, int dispatchedMethod) {
        this.dispatchedMethod = dispatchedMethod;
        this.delgate = fragment;
    }

    @Override // com.facebook.internal.WebDialog.d_2
    public final void a(Bundle bundle, FacebookException facebookException) {
        switch (dispatchedMethod) {
            case 0:
                WebDialogFragment dialogFragment = this.delgate;
                int code = WebDialogFragment.code;
                ArrayPool.checkParameterNotNull(dialogFragment, "this$0");
                dialogFragment.onWebDialogComplete(bundle, facebookException);
                return;
            default:
                final Fragment fragment = this.delgate;
                int otherCode = WebDialogFragment.code;
                ArrayPool.checkParameterNotNull(fragment, "this$0");
                // getActivity() returns null while the fragment is not attached; the result is
                // then dropped and nothing is finished.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    // A null bundle becomes an empty one so the Intent always gets an extras
                    // Bundle.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    intent.putExtras(bundle);
                    // -1 is Activity.RESULT_OK; setResult must come before finish() so the result
                    // is set when the activity closes.
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
                return;
        }
    }

}
