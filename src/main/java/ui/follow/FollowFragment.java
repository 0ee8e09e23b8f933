/*
 * Shows a list of users whose kind is set by the type string given to newInstance, with search,
 * follow and unfollow buttons, and a tap on a row opens that user's profile. onActivityCreated
 * wires the adapter, starts loadUsers and observes FollowViewModel. Loaded lists pass through
 * setUsers into the users field, which FollowFilter reads to narrow what the adapter shows as text
 * is typed. Follow state changes both from button callbacks and from FollowEvent posts on
 * EventBus, each setting UserBean.followed and redrawing rows. The fragment's toString() is its
 * key with FollowManager.
 */
package ui.follow;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.R;
import com.cyletix.android.app.WooApplication;
import com.cyletix.android.ui.follow.FollowViewModel;
import com.cyletix.android.ui.userinfo.ItInfoActivity;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.UserRelationReq;
import com.lannelio.woodata.event.FollowEvent;

import app.network.ApiClient;
import app.ui.binding.FollowBinding;
import app.ui.binding.LoadingBinding;
import common.NetworkErrorBinding;
import app.util.FollowManager;

import base.BaseFragment;

import pay.google.ClickHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends BaseFragment<FollowViewModel, FollowBinding> implements Filterable {

    public static final int DEFAULT_TYPE = 0;

    public FollowAdapter adapter;
    public FollowFilter filter;
    /**
     * Full list last delivered by setUsers; the filter searches this in both branches, never the
     * adapter's possibly narrowed data.
     */
    public List<UserBean> users;
    /**
     * Read from the bundle_key_type argument; "fans" hides the search bar, and "friends" and
     * "fans" pick their own empty-state text while any other value gets the default text.
     */
    public String listType;

    /**
     * onActivityCreated reads the type back through getArguments(), so the fragment is expected to
     * be created here.
     */
    public static FollowFragment newInstance(String type) {
        FollowFragment fragment = new FollowFragment();
        Bundle args = new Bundle();
        args.putString("bundle_key_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow, container, false);
        // id always holds the view being looked up next, so when a lookup returns null the
        // exception below names that missing view.
        int id = R.id.et_search;
        EditText etSearch = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_search);
        if (etSearch != null) {
            id = R.id.ll_content;
            LinearLayout llContent = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_content);
            if (llContent != null) {
                id = R.id.ll_load;
                View loadView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_load);
                if (loadView != null) {
                    LoadingBinding loadingBinding = LoadingBinding.bindWithTitleOne(loadView);
                    id = R.id.ll_network;
                    View networkView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_network);
                    if (networkView != null) {
                        // The error layout's root is cast to LinearLayout and passed twice, so
                        // ll_network must be a LinearLayout in the layout file.
                        NetworkErrorBinding networkBinding = new NetworkErrorBinding((LinearLayout) networkView, (LinearLayout) networkView);
                        id = R.id.ll_search;
                        LinearLayout llSearch = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_search);
                        if (llSearch != null) {
                            id = R.id.rv_follow;
                            RecyclerView rvFollow = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_follow);
                            if (rvFollow != null) {
                                // Only when all six views are found is the binding stored in the
                                // base-class field and its root returned.
                                return (binding = new FollowBinding((LinearLayout) view, etSearch, llContent,
                                        loadingBinding, networkBinding, llSearch, rvFollow)).root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the remembered id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listType = getArguments().getString("bundle_key_type");
        adapter = new FollowAdapter();
        binding.rvFollow.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFollow.setAdapter(adapter);
        binding.llSearch.setVisibility(listType.equals("fans") ? View.GONE : View.VISIBLE);
        View emptyView = View.inflate(getContext(), R.layout.empty_index_follow, null);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        if (listType.equals("friends")) {
            tvTitle.setText(R.string.no_mutually);
        } else if (listType.equals("fans")) {
            tvTitle.setText(R.string.no_fans);
        } else {
            tvTitle.setText(R.string.empty_index_follow);
        }
        adapter.setEmptyView(emptyView);
        // Only these two child ids raise the child-click listener, so the else branch below
        // handles tv_un_follow.
        adapter.addChildClickViewIds(R.id.tv_un_follow, R.id.tv_follow);
        // 添加、取消关注
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            UserBean model = adapter.getItem(position);
            // tv_follow follows the user and tv_un_follow unfollows them. On success each callback
            // sets followed and redraws the row at the clicked position. A failure leaves the row
            // unchanged. toString() is the same key that onDestroy clears.
            if (view.getId() == R.id.tv_follow)
                FollowManager.getInstance().follow(toString(), model.userStringId, new FollowManager.FollowCallback() {
                    @Override
                    public void onSuccess() {
                        model.followed = true;
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            else
                FollowManager.getInstance().unfollow(toString(), model.userStringId, new FollowManager.UnfollowCallback() {
                    @Override
                    public void onSuccess() {
                        model.followed = false;
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        });
        // 点击跳转到用户详情页
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            UserBean model = adapter.getItem(position);
            ItInfoActivity.start(getContext(), model.userStringId);
        });
        // 搜索
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit filters again on the whole current text, so an emptied field brings
                // back the full list.
                getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setUsers runs only when the observer below delivers the loaded list, so until then the
        // filter searches the empty list created next.
        loadUsers();
        users = new ArrayList<>();
        viewModel.userList.observe(getViewLifecycleOwner(), this::setUsers);
        // A failed request swaps the loading view for the network-error view.
        viewModel.errorData.observe(getViewLifecycleOwner(), v -> {
            binding.llLoad.getRoot().setVisibility(View.GONE);
            binding.llNetwork.getRoot().setVisibility(View.VISIBLE);
        });
        binding.llNetwork.getRoot().setOnClickListener(new ClickHandler(this));
        EventBus eventBus = EventBus.getDefault();
        // The guard keeps a repeated onActivityCreated from registering twice, which EventBus
        // rejects with an exception.
        if (!eventBus.isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Shows the loading view, hides the error view and requests the list for listType.
     * FollowLoadCallback posts the result or the error into viewModel, and the observers in
     * onActivityCreated turn that into setUsers or the error view.
     */
    public final void loadUsers() {
        binding.llNetwork.getRoot().setVisibility(View.GONE);
        binding.llLoad.getRoot().setVisibility(View.VISIBLE);
        UserRelationReq req = new UserRelationReq(1, Integer.MAX_VALUE, listType);
        FollowLoadCallback callback = new FollowLoadCallback(viewModel);
        ApiClient.Holder.instance.factory.requestList("/6OBrfRkt0gAmzTYDPL6qHQ==/n2WNIUkJdM2GKYcc_-CW5w==", req, UserBean.class, callback);
    }

    @Override
    public Filter getFilter() {
        // Created once on first use and reused for every later search.
        if (filter == null) {
            filter = new FollowFilter();
        }
        return filter;
    }

    public class FollowFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Android's Filter runs this off the main thread. An empty or null query returns users
            // itself. Otherwise the nickname and the query are trimmed, lowercased and matched by
            // substring, so " Ann" matches "Joanna" because "joanna" contains "ann".
            if (TextUtils.isEmpty(constraint)) {
                results.values = users;
                results.count = users.size();
            } else {
                List<UserBean> listMark = new ArrayList<>();
                for (UserBean bean : users) {
                    // Every nickname must be non-null here, or the trim call throws.
                    String name = bean.nickname.trim().toLowerCase();
                    String key = constraint.toString().trim().toLowerCase();
                    if (name.contains(key)) {
                        listMark.add(bean);
                    }
                }
                results.values = listMark;
                results.count = listMark.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread and replaces only what the adapter shows, leaving users
            // whole for later searches.
            List<UserBean> listMark = (List<UserBean>) results.values;
            adapter.setList(listMark);
        }
    }

    /** Keeps the loaded list for the search filter and shows it. */
    private void setUsers(List<UserBean> users) {
        // A null delivery becomes an empty list so the filter and adapter get a list instead of
        // null; both overlays are hidden once data arrives.
        this.users = users == null ? new ArrayList<>() : users;
        binding.llLoad.getRoot().setVisibility(View.GONE);
        binding.llNetwork.getRoot().setVisibility(View.GONE);
        adapter.setList(this.users);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFollowEvent(FollowEvent event) {
        // Does nothing before the adapter exists or while it shows no rows.
        if (adapter == null || adapter.getData().size() == 0) return;
        for (UserBean userBean : adapter.getData()) {
            // Only rows the adapter currently holds are updated: a matching id becomes followed
            // for FOLLOW_TYPE and unfollowed for any other type.
            if (userBean.userStringId.equals(event.userStringId))
                userBean.followed = event.type == FollowEvent.FOLLOW_TYPE;
        }
        // Redraws every row, since any number of them may have matched.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard opened for the search field; a null manager is skipped.
        InputMethodManager imm = (InputMethodManager) WooApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears FollowManager listeners under the toString() key used by follow and unfollow,
        // then drops the EventBus registration made in onActivityCreated.
        FollowManager.getInstance().clearListeners(toString());
        EventBus.getDefault().unregister(this);
    }
}
