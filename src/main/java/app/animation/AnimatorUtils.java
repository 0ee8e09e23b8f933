/*
 * Combines two optional animators: if either is null the other is returned as is (null when both
 * are), otherwise a new AnimatorSet plays both together.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;

@TargetApi(14)
public class AnimatorUtils {
    public static  Animator merge(Animator a, Animator b) {
        if (a == null) {
            return b;
        }

        if (b == null) {
            return a;
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(a, b);

        return set;
    }
}
