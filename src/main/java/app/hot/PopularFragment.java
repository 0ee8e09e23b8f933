/*
 * Shows a two-column grid of popular users with a header strip of banner users who can be greeted
 * together. The grid pages through PrevalentViewModel.loadPopularList, and LiveData observers
 * write the results back. The page and country fields are the shared state: a refresh resets page
 * to 1, and a non-empty response for the current country advances it. Row buttons open a chat,
 * send a greeting after a VIP status check, or start a video call after an allowCall check.
 * EventBus events mark greeted rows and remove blocked users.
 */
package app.hot;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HotHeaderAdapter;
import app.adapter.RankAdapter;
import app.analytics.AnalyticsReporter;
import base.BaseFragment;
import binding.HeadHotBinding;
import app.ui.binding.RefreshListBinding;
import app.call2.CallLauncher;
import app.chat3.SayHiHelper;
import app.core.VipManager;
import dialog.BatchSayHiDialog;
import app.dialog.RechargePopup;
import app.util3.DialogUtils;
import holder.ActionsPagerHolder;
import app.network.ApiClient;
import logging.AppLogger;
import toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import androidx.viewbinding.ViewBindings;
import com.cyletix.android.R;
import com.cyletix.android.ui.prevalent.PrevalentViewModel;
import com.cyletix.android.ui.userinfo.ItInfoActivity;
import com.cyletix.android.ui.vip.VipActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.AllowCallReq;
import com.lannelio.woodata.entities.request.OnlyUserStringId;
import com.lannelio.woodata.entities.response.AllowCallRe;
import com.lannelio.woodata.entities.response.GetRandomUser4Banner;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.woodata.entities.vmbean.PopularListWrapBean;
import com.lannelio.woodata.event.BlockEvent;
import com.lannelio.woodata.event.HelloEvent;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.activity.BaseWooActivity;
import com.lannelio.wooui.views.StrokeTextView;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopularFragment extends BaseFragment<PrevalentViewModel, RefreshListBinding>
        implements OnRefreshLoadMoreListener, OnItemClickListener {
    /**
     * Next page to request. For example, a refresh asks for page 1, a 20-user reply moves page to
     * 2, and the next load-more requests page 2.
     */
    public int page = 1;
    /**
     * Restored from the saved state and compared with each response's request country, so replies
     * for any other country are dropped from the grid.
     */
    public String country = "";
    public Observer<PopularListWrapBean> popularListObserver;
    /** 错误监听 */
    public Observer<ErrorData> errorObserver;
    /**  网络请求URL监听 */
    public Observer<UrlData> urlObserver;
    /**
     * Despite its name, this is the RankAdapter behind the grid, and every row lookup in this
     * class goes through it.
     */
    public RankAdapter popularObserver;
    /**
     * Any messages posted here are cleared in onDestroy.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ActionsPagerHolder hotHeaderBinding;
    /**
     * Its selected flag is set to !allowBatchHi from the banner; when it is true, tapping the
     * header shows a once-a-day hint instead of the dialog.
     */
    public HotHeaderAdapter hotHeaderAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Country restoration and the auto refresh happen only on re-creation from a saved state;
        // the null checks cover a binding that was never created.
        if (savedInstanceState != null) {
            country = savedInstanceState.getString("country");
            if (binding != null) {
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Keeps the very first refresh out of the refresh_hot analytics event.
     */
    public boolean hasRefreshed = false;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Track only refreshes after the first one
        if (hasRefreshed) {
            AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("refresh_hot", 0, 0);
        }
        hasRefreshed = true;

        // Resets the page before the request, so the list observer replaces the list with page 1
        // and advances page from there.
        page = 1;
        viewModel.loadPopularList(page, 20, country, "refresh");
        viewModel.loadBanner();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("load_more_hot", 0, 0);
        // Does not increment page; the list observer already advanced it when the previous
        // non-empty page arrived.
        viewModel.loadPopularList(page, 20, country, "loadmore");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prevalent, container, false);
        // missingId tracks which lookup is in progress, so the exception names the view that was
        // actually absent.
        int missingId = R.id.rv_popular;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_popular);
        if (recyclerView != null) {
            missingId = R.id.srl_popular;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.srl_popular);
            if (refreshLayout != null) {
                binding = new RefreshListBinding((LinearLayout) view, recyclerView, refreshLayout);
                return binding.root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Fails fast if the layout lacks a required view, since the binding is needed by
        // everything after this point.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard prevents a second registration when the view is re-created for the same
        // fragment instance, because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both gestures start disabled; refreshes can still come from autoRefresh calls.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        popularListObserver = new Observer<PopularListWrapBean>() {
            @Override
            public void onChanged(PopularListWrapBean wrapBean) {
                List<UserBean> userBeanList = wrapBean.list;
                // Only a non-empty reply for the current country advances the page, so an empty
                // last page or a reply for another country leaves it unchanged.
                if (userBeanList != null && userBeanList.size() > 0 && wrapBean.prevalentReq.country.equals(country)) {
                    // Only a response for the current country advances the page.
                    page++;
                }
                // A refresh replaces the grid contents and a load-more appends to them. The
                // matching finish call runs even for a reply that was dropped, so the spinner
                // always stops.
                if (wrapBean.requestType.equalsIgnoreCase("refresh")) {  // pull down refresh or first load
                    if (wrapBean.prevalentReq.country.equals(country)) {
                        popularObserver.setList(wrapBean.list);
                    }
                    binding.refreshLayout.finishRefresh();
                } else { // loadmore
                    if (wrapBean.prevalentReq.country.equals(country)) {
                        popularObserver.addData(wrapBean.list);
                    }
                    binding.refreshLayout.finishLoadMore();
                }
            }
        };

        errorObserver = new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                // The error does not say which request failed, so both indicators are stopped.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        };

        urlObserver = new Observer<UrlData>() {
            @Override
            public void onChanged(UrlData urlData) {
            }
        };

        viewModel.popularLiveData.observe(getViewLifecycleOwner(), popularListObserver);
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), errorObserver);
        viewModel.urlLiveData.observe(getViewLifecycleOwner(), urlObserver);

        // SayHelloCallback posts the reply with the row position stored in it. getItemOrNull
        // guards against a position that no longer exists because the list changed while the
        // request was running.
        viewModel.helloLiveData.observe(getViewLifecycleOwner(), new Observer<HelloRe>() {
            @Override
            public void onChanged(HelloRe re) {
                ToastUtils.show(R.string.nice_to_meet_you, Toast.LENGTH_SHORT);
                if (popularObserver.getItemOrNull(re.position) != null) {
                    ((UserBean) popularObserver.getItem(re.position)).hi = true;
                    popularObserver.notifyDataSetChanged();
                    // A null greeting makes sayHi send the default R.string.hi text.
                    sayHi((UserBean) popularObserver.getItem(re.position), null);
                }
            }
        });

        viewModel.sayHiErrorLiveData.observe(getViewLifecycleOwner(), new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                // SayHelloCallback stores the row position in errorData.data. Code 14 opens a VIP
                // recharge popup, code 27 only marks the row as greeted without sending anything,
                // and any other code shows a failure toast.
                if (errorData.code == 14) {
                    RechargePopup popup = new RechargePopup(getActivity(), getString(R.string.five_say_hello_to_recharge));
                    popup.callback = new VipRechargeListener(PopularFragment.this);
                    popup.show(binding.root);
                } else if (errorData.code == 27) {
                    if (popularObserver.getItemOrNull((Integer) errorData.data) != null) {
                        ((UserBean) popularObserver.getItem((Integer) errorData.data)).hi = true;
                        popularObserver.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showText(getString(R.string.sayhi_failed));
                }
            }
        });

        MaterialHeader header = new MaterialHeader(getActivity());
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        popularObserver = new RankAdapter(0);


        // The header layout is bound by hand, and each required view is checked so that a missing
        // one throws with its resource name.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_hot, null, false);
        View headHotView = ViewBindings.findChildViewById(headerView, R.id.ll_head_hot);
        if (headHotView == null) {
            String resourceName = headerView.getResources().getResourceName(R.id.ll_head_hot);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView headImage = ViewBindings.findChildViewById(headHotView, R.id.iv_hot_head_head);
        if (headImage == null) {
            String resourceName = headHotView.getResources().getResourceName(R.id.iv_hot_head_head);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout headLayout = (LinearLayout) headHotView;
        TextView headName = ViewBindings.findChildViewById(headHotView, R.id.tv_hot_head_name);
        if (headName == null) {
            String resourceName = headHotView.getResources().getResourceName(R.id.tv_hot_head_name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        HeadHotBinding headHotBinding = new HeadHotBinding(headLayout, headImage, headLayout, headName, 1);
        RecyclerView headerRecyclerView = ViewBindings.findChildViewById(headerView, R.id.recyclerView_hot);
        if (headerRecyclerView == null) {
            String resourceName = headerView.getResources().getResourceName(R.id.recyclerView_hot);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        StrokeTextView strokeTextView = ViewBindings.findChildViewById(headerView, R.id.tv_stroke);
        if (strokeTextView == null) {
            String resourceName = headerView.getResources().getResourceName(R.id.tv_stroke);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        hotHeaderBinding = new ActionsPagerHolder((LinearLayout) headerView, headHotBinding, headerRecyclerView, strokeTextView);
        hotHeaderBinding.titleView.setText("   " + getString(R.string.today_is_fate));

        // Attached as the grid adapter's header view; an index of -1 places it after any existing
        // headers.
        popularObserver.addHeaderView(hotHeaderBinding.getRoot(), -1, 1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        hotHeaderBinding.listView.setLayoutManager(linearLayoutManager);
        hotHeaderAdapter = new HotHeaderAdapter();
        hotHeaderBinding.listView.setAdapter(hotHeaderAdapter);

        // Stays hidden until the banner LiveData delivers users, and is hidden again if the banner
        // request fails.
        hotHeaderBinding.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(popularObserver);
        // Only child views registered here trigger the child click listener below.
        popularObserver.addChildClickViewIds(R.id.iv_blue_chat_with_somebody, R.id.iv_pink_greet_somebody, R.id.iv_video_call);
        popularObserver.setOnItemClickListener(this);

        popularObserver.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View itemView, int position) {
                if (itemView.getId() == R.id.iv_blue_chat_with_somebody) {
                    DialogUtils.openP2PChat(getActivity(), (UserBean) popularObserver.getData().get(position), null);
                } else if (itemView.getId() == R.id.iv_pink_greet_somebody) {
                    // The VIP status check is keyed by this fragment's toString(), the same key
                    // onDestroyView passes to removeCallbacks. onSuccess3 sends the greeting
                    // without looking at its arguments.
                    VipManager.VipHolder.instance.requestVipStatus(PopularFragment.this.toString(), new VipManager.VipCallback() {
                        @Override
                        public void onSuccess3(@Nullable Object args1, int args2) {
                            PrevalentViewModel model = viewModel;
                            // The item is read when the callback fires, using the position
                            // captured at click time. That position travels in SayHelloCallback,
                            // so the reply observers can find the row again.
                            String userStringId = ((UserBean) popularObserver.getItem(position)).userStringId;
                            long userId = ((UserBean) popularObserver.getItem(position)).userId;
                            OnlyUserStringId request = new OnlyUserStringId(userStringId);
                            ApiClient.Holder.instance.factory.requestWithoutLifecycle("/WGmq9Vu1s_lCuLgGgjWEEw==/20pGgBpOvWlih7c1EQwy1A==",
                                    request, HelloRe.class, new SayHelloCallback(model, userId, position));
                        }

                        @Override
                        public void onFailure3(@Nullable Object args1) {
                            ToastUtils.showText(getString(R.string.get_vip_failed));
                        }
                    });
                } else if (itemView.getId() == R.id.iv_video_call) {
                    UserBean bean = (UserBean) popularObserver.getData().get(position);
                    AllowCallReq allowCallReq = new AllowCallReq(bean.imId, "videoChat");
                    // The request is tied to the view lifecycle owner.
                    ApiClient.Holder.instance.allowCall(allowCallReq, getViewLifecycleOwner(), new HttpResponeListenerImpl() {
                        @Override
                        public void onFailure(String s, int i, Throwable e) {
                            ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onSuccess(String s, Object body) {
                            AllowCallRe re = (AllowCallRe) body;
                            // An allowed call copies the anchor's ids onto the bean before
                            // launching the call. A refusal opens the VIP page for non-members or
                            // a diamond recharge popup when the balance is not enough; a member
                            // with enough diamonds who is still refused gets no feedback.
                            if (re.allowCall) {
                                bean.realAccid = re.anchorAccid;
                                bean.realUserId = re.anchorId;
                                CallLauncher.launchCall(getActivity(), CallType.VIDEO, bean);
                            } else {
                                if (!re.member) {
                                    VipActivity.start(getActivity());
                                } else if (!re.enough) {
                                    RechargePopup diamondPopup = new RechargePopup(getActivity(), getString(R.string.diamond_not_enough_to_recharge));
                                    diamondPopup.callback = new DiamondRechargeListener(PopularFragment.this);
                                    diamondPopup.show(binding.root);
                                }
                            }
                        }
                    });
                }
            }
        });

        viewModel.bannerLiveData.observe(getViewLifecycleOwner(), new Observer<GetRandomUser4Banner>() {
            @Override
            public void onChanged(GetRandomUser4Banner response) {
                hotHeaderBinding.getRoot().setVisibility(View.VISIBLE);
                // A false allowBatchHi sets selected to true, which blocks the header's batch
                // greeting tap until a later banner load allows it.
                hotHeaderAdapter.selected = !response.allowBatchHi;
                hotHeaderAdapter.setList(response.users);
            }
        });

        viewModel.bannerErrorLiveData.observe(getViewLifecycleOwner(), new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                hotHeaderBinding.getRoot().setVisibility(View.GONE);
            }
        });

        hotHeaderBinding.headView.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A header already marked as selected only shows the once-a-day hint, and no
                // dialog is created.
                if (hotHeaderAdapter.selected) {
                    ToastUtils.show(R.string.hint_each_day_say_hi_once, Toast.LENGTH_SHORT);
                    return;
                }

                BatchSayHiDialog dialog = new BatchSayHiDialog(getActivity());
                // The listener is attached before the VIP check. SayHiDialogCallback then calls
                // setSayHiSent and onFinished on the dialog when the status returns.
                dialog.callback = new BatchSayHiDialogListener(PopularFragment.this, dialog);
                VipManager.VipHolder.instance.requestVipStatus(PopularFragment.this.toString(), new SayHiDialogCallback(PopularFragment.this, dialog));
            }
        });

        hotHeaderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                UserBean bean = hotHeaderAdapter.getData().get(position);
                ItInfoActivity.start(getActivity(), bean.userStringId);
            }
        });

        viewModel.batchSayHiSuccessLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String greeting) {
                // The banner is reloaded so allowBatchHi, and with it the selected flag, reflects
                // the greeting just sent.
                viewModel.loadBanner();
                for (UserBean userBean : hotHeaderAdapter.getData()) {
                    // Null users and users without an imId are skipped, because the IM message is
                    // addressed by imId.
                    if (userBean == null || TextUtils.isEmpty(userBean.imId)) {
                        continue;
                    }

                    // greeting holds the text typed in the dialog, passed on by
                    // BatchSayHiCallback.
                    sayHi(userBean, greeting);
                }

                ToastUtils.show(R.string.str_say_hello_success, Toast.LENGTH_SHORT);

            }
        });

        viewModel.batchSayHiErrorLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils.showText(getString(R.string.sayhi_failed));
            }
        });

        // Only the banner is requested here; the grid list is loaded through onRefresh.
        viewModel.loadBanner();
    }

    /**
     * Sends a greeting text message to the user over IM, using the default greeting when no text is given.
     */
    public final void sayHi(UserBean userBean, String greeting) {
        if (greeting == null) {
            greeting = getString(R.string.hi);
        }

        // Every callback below has an empty body, so a failed send is neither retried nor reported
        // to the user.
        IMMessage textMessage = MessageBuilder.createTextMessage(userBean.imId, SessionTypeEnum.P2P, greeting);
        SayHiHelper.sendHiMessage(textMessage, false, userBean.country, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHelloEvent(HelloEvent event) {
        if (popularObserver != null) {
            List<UserBean> list = popularObserver.getData();
            if (list != null && list.size() > 0) {
                for (UserBean bean : list) {
                    if (bean.userStringId.equals(event.userStringId)) {
                        bean.hi = true;
                    }
                }
                popularObserver.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReportEvent(BlockEvent event) {
        if (popularObserver != null) {
            List<UserBean> list = popularObserver.getData();
            if (list != null && list.size() > 0) {
                // Rows are removed through the iterator because removing from the list while a
                // for-each loop walks it would throw ConcurrentModificationException.
                Iterator<UserBean> it = list.iterator();
                while (it.hasNext()) {
                    UserBean userBean = it.next();
                    if (userBean.userStringId.equals(event.userStringId)) {
                        it.remove();
                    }
                }
                // A full redraw is used because rows may have been removed from the adapter's data
                // list without notifying the adapter.
                popularObserver.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistration happens here rather than in onDestroyView, which is why onViewCreated
        // guards against registering twice.
        EventBus.getDefault().unregister(this);
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static final int REQUEST_CODE = 0;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The grid's click position is used as an index into its data list.
        UserBean bean = (UserBean) popularObserver.getData().get(position);
        ItInfoActivity.start(getActivity(), bean.userStringId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same toString() key that was given to requestVipStatus, so callbacks registered
        // by this fragment are removed along with its view.
        VipManager.VipHolder.instance.removeCallbacks(toString());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onActivityCreated, which then starts an auto refresh for the restored
        // country.
        outState.putString("country", country);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.log("---", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host activity is a BaseWooActivity; any other host makes this cast throw.
        AppLogger.log("---", "onResume");
        ((BaseWooActivity) getActivity()).setPageVisible(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.log("---", "onStop");
    }
}
