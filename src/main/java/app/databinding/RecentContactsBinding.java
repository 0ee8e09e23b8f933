package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The recent chats list (layout recent_contacts): a pull-to-refresh layout around the list.
 */
public final class RecentContactsBinding implements ViewBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvContacts;

    public RecentContactsBinding(SmartRefreshLayout refreshLayout, RecyclerView rvContacts) {
        this.refreshLayout = refreshLayout;
        this.rvContacts = rvContacts;
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return refreshLayout;
    }

    public static RecentContactsBinding bind(View rootView) {
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.rv_contacts);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rv_contacts));
        }
        return new RecentContactsBinding((SmartRefreshLayout) rootView, list);
    }
}
