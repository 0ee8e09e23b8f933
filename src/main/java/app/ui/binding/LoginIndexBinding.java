package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_login_index, bound by LoginIndexActivity.
 */
public final class LoginIndexBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    public final LinearLayout llAgree;
    public final LinearLayout llFacebook;
    public final LinearLayout llGoogle;
    public final LinearLayout llVisitor;
    public final TextView tvAccountLogin;
    public final TextView tvInfo;
    public final TextView tvPrivacyPolicy;
    public final TextView tvUserAgreement;

    public LoginIndexBinding(@NonNull RelativeLayout rootView, LinearLayout llAgree, LinearLayout llFacebook,
                             LinearLayout llGoogle, LinearLayout llVisitor, TextView tvAccountLogin, TextView tvInfo,
                             TextView tvPrivacyPolicy, TextView tvUserAgreement) {
        this.rootView = rootView;
        this.llAgree = llAgree;
        this.llFacebook = llFacebook;
        this.llGoogle = llGoogle;
        this.llVisitor = llVisitor;
        this.tvAccountLogin = tvAccountLogin;
        this.tvInfo = tvInfo;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserAgreement = tvUserAgreement;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
