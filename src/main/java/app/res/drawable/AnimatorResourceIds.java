package app.res.drawable;

import com.cyletix.android.R;

/**
 * Animator resource ids.
 */
public final class AnimatorResourceIds {
    public static final int animator_chat_phone = R.animator.animator_chat_phone;
}
