/*
 * Packs the arguments of a deferred callback into a Runnable so they can be delivered later. The
 * two constructors pick a mode and spread their arguments over four shared Object fields plus one
 * boolean, which run() casts back. Mode 0 bundles the request, exception, cached flag and bitmap
 * into a PayView and hands it to the ProfilePictureView that owns the callback. Mode 1 passes its
 * five arguments unchanged to the static d_2.c.
 */
package app.dispatch2;

import android.graphics.Bitmap;

import com.facebook.login.widget.ProfilePictureView;
import com.facebook.login.widget.ProfilePictureView$b;

import app.camera.ArrayPool;

/**
 * Runnable that either delivers a profile image result to its {@link ProfilePictureView}
 * or forwards its arguments to a NIM handler.
 */
public final class ImageCallbackRunnable implements Runnable {
    /**
     * 0 for the profile-image constructor, 1 for the other; run() treats every value other than 1
     * like 0.
     */
    public final int dispatchedMethod;
    public final boolean cached;
    public final Object delgate;
    /**
     * Field names do not reflect contents: doubleToLongBits holds the Bitmap or the text string,
     * signum the exception or the argument, exponent the callback or the extra string.
     */
    public final Object doubleToLongBits;
    public final Object signum;
    public final Object exponent;

    public ImageCallbackRunnable(ProfileImageRequest profileImageRequest, Exception exc, boolean cached, Bitmap bitmap, ProfileImageRequest.ProfileImageCallback profileImageCallback) {
        this.dispatchedMethod = 0;
        this.delgate = profileImageRequest;
        this.signum = exc;
        this.cached = cached;
        this.doubleToLongBits = bitmap;
        this.exponent = profileImageCallback;
    }

    public ImageCallbackRunnable(com.netease.nimlib.d.f.d_2 target, boolean cached, com.netease.nimlib.m.k_2 argument, String text, String extra) {
        this.dispatchedMethod = 1;
        this.delgate = target;
        this.cached = cached;
        this.signum = argument;
        this.doubleToLongBits = text;
        this.exponent = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (dispatchedMethod) {
            case 1:
                com.netease.nimlib.d.f.d_2.c((com.netease.nimlib.d.f.d_2) delgate, cached, (com.netease.nimlib.m.k_2) signum, (String) doubleToLongBits, (String) exponent);
                return;
            default:
                ProfileImageRequest profileImageRequest = (ProfileImageRequest) this.delgate;
                final Exception exc = (Exception) this.signum;
                final boolean isCached = this.cached;
                final Bitmap bitmap = (Bitmap) this.doubleToLongBits;
                ProfileImageRequest.ProfileImageCallback profileImageCallback = (ProfileImageRequest.ProfileImageCallback) this.exponent;
                ArrayPool.checkParameterNotNull(profileImageRequest, "$request");
                // PayView takes the four values in the order request, exception, cached flag,
                // bitmap.
                PayView payView = new PayView(profileImageRequest, exc, isCached, bitmap);
                // The callback must be a ProfilePictureView$b, since its this$0 view is what
                // receives the PayView; any other ProfileImageCallback fails this cast.
                ProfilePictureView.a(((ProfilePictureView$b) profileImageCallback).this$0, payView);
                return;
        }
    }
}
