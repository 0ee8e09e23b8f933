package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;

/**
 * Views of activity_user_information (UserInformationActivity). facebookBind and googleBind show
 * whether each account is linked; their text decides what a tap does.
 */
public final class UserInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    public final TextView account;
    public final TextView userId;
    public final LinearLayout passwordRow;
    public final LinearLayout facebookRow;
    public final TextView facebookBind;
    public final LinearLayout googleRow;
    public final TextView googleBind;
    public final LinearLayout rateRow;
    public final RecyclerView blockedList;
    public final TextView blockedEmpty;
    public final TextView logout;

    private UserInfoBinding(View root) {
        this.root = (LinearLayout) root;
        account = find(root, R.id.tv_account);
        userId = find(root, R.id.tv_user_id);
        passwordRow = find(root, R.id.ll_password);
        facebookRow = find(root, R.id.ll_facebook_bind);
        facebookBind = find(root, R.id.tv_facebook_bind);
        googleRow = find(root, R.id.ll_google_bind);
        googleBind = find(root, R.id.tv_google_bind);
        rateRow = find(root, R.id.ll_rate_us);
        blockedList = find(root, R.id.rv_blocked);
        blockedEmpty = find(root, R.id.tv_blocked_empty);
        logout = find(root, R.id.tv_logout);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static UserInfoBinding inflate(LayoutInflater inflater) {
        return new UserInfoBinding(inflater.inflate(R.layout.activity_user_information, null, false));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
