package ui.follow;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.R;
import com.cyletix.android.ui.follow.FollowViewModel;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.UserRelationReq;
import com.lannelio.woodata.event.FollowEvent;

import app.network.ApiClient;
import app.ui.binding.FollowBinding;
import app.ui.binding.LoadingBinding;
import binding.NetworkBinding;
import app.util.FollowManager;
import app.util2.AppContext;

import base.BaseFragment;

import pay.google.ClickHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment listing users for one relation type, with a name search and follow/unfollow buttons;
 * implements Filterable so the search box can narrow the loaded list.
 */
public class FollowFragment extends BaseFragment<FollowViewModel, FollowBinding> implements Filterable {

    public static final int DEFAULT_TYPE = 0;

    public FollowAdapter adapter;
    public FollowFilter filter;
    public List<UserBean> users;
    public String listType;

    /**
     * The type string is read back in onActivityCreated, where "fans" hides the search bar and
     * "friends" or "fans" pick the empty-state text; any other value uses the default text.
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
        // Each required view is looked up in turn and id records the one being checked, so a
        // missing view raises an exception naming that resource.
        View view = inflater.inflate(R.layout.fragment_follow, container, false);
        int id = R.id.et_search;
        EditText etSearch = (EditText) androidx.appcompat.widget.h_2.i(view, R.id.et_search);
        if (etSearch != null) {
            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) androidx.appcompat.widget.h_2.i(view, R.id.ll_content);
            if (llContent != null) {
                id = R.id.ll_load;
                View loadView = androidx.appcompat.widget.h_2.i(view, R.id.ll_load);
                if (loadView != null) {
                    LoadingBinding loadingBinding = LoadingBinding.bind(loadView);
                    id = R.id.ll_network;
                    View networkView = androidx.appcompat.widget.h_2.i(view, R.id.ll_network);
                    if (networkView != null) {
                        NetworkBinding networkBinding = NetworkBinding.bind(networkView);
                        id = R.id.ll_search;
                        LinearLayout llSearch = (LinearLayout) androidx.appcompat.widget.h_2.i(view, R.id.ll_search);
                        if (llSearch != null) {
                            id = R.id.rv_follow;
                            RecyclerView rvFollow = (RecyclerView) androidx.appcompat.widget.h_2.i(view, R.id.rv_follow);
                            if (rvFollow != null) {
                                return (binding = new FollowBinding((LinearLayout) view, etSearch, llContent,
                                        loadingBinding, networkBinding, llSearch, rvFollow)).root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws if the fragment was built without newInstance, since arguments or the type string
        // would be null.
        listType = getArguments().getString("bundle_key_type");
        adapter = new FollowAdapter(0);
        binding.rvFollow.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFollow.setAdapter(adapter);
        binding.llSearch.setVisibility(listType.equals("fans") ? View.GONE : View.VISIBLE);
        View emptyView = View.inflate(getContext(), R.layout.empty_index_follow, null);
        TextView tvTitle = (TextView) emptyView.findViewById(R.id.tv_title);
        if (listType.equals("friends")) {
            tvTitle.setText(R.string.no_mutually);
        } else if (listType.equals("fans")) {
            tvTitle.setText(R.string.no_fans);
        } else {
            tvTitle.setText(R.string.empty_index_follow);
        }
        // put the empty view into the adapter's empty layout
        int itemCount = adapter.getItemCount();
        boolean emptyLayoutCreated;
        if (adapter.d == null) {
            FrameLayout emptyLayout = adapter.d = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams params = emptyView.getLayoutParams();
            // Without layout params on the inflated view, the empty layout fills its parent (-1 is
            // MATCH_PARENT in both directions).
            emptyLayout.setLayoutParams(params != null
                    ? new ViewGroup.LayoutParams(params.width, params.height)
                    : new ViewGroup.LayoutParams(-1, -1));
            emptyLayoutCreated = true;
        } else {
            ViewGroup.LayoutParams params = emptyView.getLayoutParams();
            if (params != null) {
                ViewGroup.LayoutParams layoutParams = adapter.d.getLayoutParams();
                layoutParams.width = params.width;
                layoutParams.height = params.height;
                adapter.d.setLayoutParams(layoutParams);
            }
            emptyLayoutCreated = false;
        }
        adapter.d.removeAllViews();
        adapter.d.addView(emptyView);
        adapter.b = true;
        // Only a newly created empty layout needs a notify; an existing one was already shown and
        // only had its child swapped.
        if (emptyLayoutCreated && adapter.m()) {
            if (adapter.getItemCount() > itemCount) {
                adapter.notifyItemInserted(0);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        adapter.a(R.id.tv_un_follow, R.id.tv_follow);
        // 添加、取消关注
        adapter.g = (quickAdapter, view, position) -> {
            UserBean model = adapter.getItem(position);
            if (view.getId() == R.id.tv_follow)
                FollowManager.getInstance().follow(model.userStringId, true, key -> {
                    model.followed = true;
                    adapter.notifyItemChanged(position);
                });
            else
                FollowManager.getInstance().follow(model.userStringId, false, key -> {
                    model.followed = false;
                    adapter.notifyItemChanged(position);
                });
        };
        // 点击跳转到用户详情页
        adapter.e = (quickAdapter, view, position) -> {
            UserBean model = adapter.getItem(position);
            start(UserInfoActivity.getIntent(model.userStringId));
        };
        // 搜索
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke reruns the filter over the full users list, not the currently
                // shown subset.
                getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // users is assigned after loadUsers starts; this is fine because the result arrives
        // through LiveData on the main thread, after this method returns.
        loadUsers();
        users = new ArrayList<>();
        viewModel.userList.observe(this, this::setUsers);
        viewModel.errorData.observe(this, v -> {
        });
        binding.llNetwork.getRoot().setOnClickListener(new ClickHandler(this));
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // Checks registration first, since registering the same subscriber twice makes EventBus
        // throw.
        synchronized (eventBus) {
            registered = eventBus.typesBySubscriber.containsKey(this);
        }
        if (!registered)
            EventBus.getDefault().register(this);
    }

    public final void loadUsers() {
        binding.llLoad.loadingView.setVisibility(View.VISIBLE);
        FollowViewModel model = viewModel;
        String type = listType;
        ApiClient api = ApiClient.Holder.instance;
        // Asks for page 1 with a page size of Integer.MAX_VALUE, so the whole relation list
        // arrives in a single response.
        UserRelationReq req = new UserRelationReq(1, Integer.MAX_VALUE, type);
        FollowLoadCallback callback = new FollowLoadCallback(model);
        api.factory.requestWithoutLifecycle("/6OBrfRkt0gAmzTYDPL6qHQ==/n2WNIUkJdM2GKYcc_-CW5w==", req, UserBean.class, callback);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new FollowFilter();
        }
        return filter;
    }

    public class FollowFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Empty query publishes the full list; any other query matches case-insensitively
            // against the trimmed nickname, so "  ann" matches "Joanne".
            if (TextUtils.isEmpty(constraint)) {
                results.values = users;
                results.count = users.size();
            } else {
                List<UserBean> listMark = new ArrayList<>();
                for (UserBean bean : users) {
                    // A null nickname throws here and aborts the filtering pass.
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
            // Runs on the main thread; replaces the adapter data with the filtered list, which may
            // be the same users list object.
            List<UserBean> listMark = (List<UserBean>) results.values;
            adapter.t(listMark);
        }
    }

    private void setUsers(List<UserBean> users) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFollowEvent(FollowEvent event) {
        // Updates every loaded entry with the matching id, so a follow made elsewhere is reflected
        // here without reloading.
        if (adapter == null || adapter.a_5.size() == 0) return;
        for (UserBean userBean : adapter.a_5) {
            if (userBean.userStringId.equals(event.userStringId))
                userBean.followed = event.type == FollowEvent.FOLLOW_TYPE;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = binding.etSearch;
        // Hides the keyboard when leaving, because the search field may still hold focus.
        InputMethodManager imm = (InputMethodManager) AppContext.get().getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are cleared by this fragment's toString() key.
        FollowManager.getInstance().clearListeners(toString());
        EventBus.getDefault().unregister(this);
    }
}
