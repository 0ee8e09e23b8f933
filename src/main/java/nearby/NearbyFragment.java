/*
 * Shows a list of nearby users and lets each row be greeted, messaged, video-called or opened as a
 * profile. onCreateView builds the view binding by hand, and initView then uses that binding to
 * wire observers, click listeners and the adapter before starting the first load. loadNearby sets
 * the visibility of the binding's header, bottomPanel and footer network layout and sends the list
 * request, whose callback writes to the view model; the onDataLoaded and onDataError hooks set
 * those views again. Greeting results come back through the view model's helloLiveData and
 * helloErrorLiveData carrying the row position, and the observers update that row.
 */
package nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NearbyAdapter;
import app.analytics.AnalyticsReporter;
import app.call2.CallLauncher;
import app.chat3.SayHiHelper;
import app.core.VipManager;
import app.dialog.RechargePopup;
import app.network.ApiClient;
import app.res2.StringIds;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.LoadingBinding;
import app.util3.DialogUtils;

import base.BaseVmFragment;
import common.NetworkErrorBinding;

import com.cyletix.android.R;
import com.cyletix.android.ui.nearby.NearbyViewModel;
import com.cyletix.android.ui.userinfo.ItInfoActivity;
import com.cyletix.android.ui.vip.DiamondActivity;
import com.cyletix.android.ui.vip.VipActivity;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.NearbyBean;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.AllowCallReq;
import com.lannelio.woodata.entities.request.NearbyRequest;
import com.lannelio.woodata.entities.request.OnlyUserStringId;
import com.lannelio.woodata.entities.response.AllowCallRe;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import java.util.List;

import toast.ToastUtils;

public class NearbyFragment extends BaseVmFragment<NearbyViewModel, ListPanelBinding> {

    /**
     * Created in initView, so it is null until then; the observers, click handlers and
     * onDataLoaded all read this one instance.
     */
    public NearbyAdapter adapter;

    /**
     * Looks up every required child of fragment_nearby in a fixed order and builds
     * ListPanelBinding only when all are found; initView depends on the binding field set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        // 记录当前查找的控件 id，找不到时用于报错
        int missingId = R.id.iv_empty;
        ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_empty);
        if (ivEmpty != null) {
            missingId = R.id.llt_loading;
            View loadingView = ViewBindings.findChildViewById(view, R.id.llt_loading);
            if (loadingView != null) {
                LoadingBinding loadingBinding = LoadingBinding.bindWithTitleOne(loadingView);
                missingId = R.id.llt_network;
                View networkView = ViewBindings.findChildViewById(view, R.id.llt_network);
                if (networkView != null) {
                    LinearLayout networkLayout = (LinearLayout) networkView;
                    NetworkErrorBinding networkBinding = new NetworkErrorBinding(networkLayout, networkLayout);
                    missingId = R.id.llt_nodata;
                    LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llt_nodata);
                    if (noDataLayout != null) {
                        missingId = R.id.rv_nearby;
                        RecyclerView rvNearby = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_nearby);
                        if (rvNearby != null) {
                            missingId = R.id.tv_nearby;
                            TextView tvNearby = (TextView) ViewBindings.findChildViewById(view, R.id.tv_nearby);
                            if (tvNearby != null) {
                                missingId = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    // The layout's root must be a RelativeLayout, otherwise this
                                    // cast throws ClassCastException.
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new ListPanelBinding(root, ivEmpty, loadingBinding, networkBinding, noDataLayout, rvNearby, tvNearby, tvTitle);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId holds the id of that lookup, so a
        // missing rv_nearby yields a message with the resource name of rv_nearby.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initView() {
        // Bound to the view lifecycle owner, so updates posted by SayHiResultCallback reach this
        // observer only while the fragment's view exists.
        viewModel.helloLiveData.observe(getViewLifecycleOwner(), new Observer<HelloRe>() {
            @Override
            public void onChanged(HelloRe helloRe) {
                ToastUtils.show(R.string.nice_to_meet_you, Toast.LENGTH_SHORT);
                // helloRe.position is the row index captured when the greet icon was clicked, not
                // looked up again now; the row is updated only if the adapter returns an item
                // there.
                if (adapter.getItem(helloRe.position) != null) {
                    adapter.getItem(helloRe.position).hi = true;
                    adapter.notifyDataSetChanged();
                    NearbyBean bean = adapter.getItem(helloRe.position);
                    // Sends the localized "hi" text as a one-to-one message to the row's imId;
                    // SayHiMessageCallback ignores the outcome.
                    IMMessage message = MessageBuilder.createTextMessage(bean.imId, SessionTypeEnum.P2P, getString(R.string.hi));
                    SayHiHelper.sendHiMessage(message, false, bean.country, new SayHiMessageCallback(NearbyFragment.this));
                }
            }
        });
        viewModel.helloErrorLiveData.observe(getViewLifecycleOwner(), errorData -> {
            // Code 14 opens the recharge popup with VipPromptListener, code 27 only marks the row
            // as greeted, and any other code shows the failure toast.
            switch (errorData.code) {
                case 14://提示充值VIP
                    RechargePopup popup = new RechargePopup(getActivity(), getString(R.string.five_say_hello_to_recharge));
                    popup.callback = new VipPromptListener(NearbyFragment.this);
                    popup.show(binding.root);
                    break;
                case 27:
                    // errorData.data is the Integer position set by SayHiResultCallback, unboxed
                    // here; a null value would throw on the cast.
                    if (adapter.getItem((int)errorData.data) != null) {
                        adapter.getItem((int) errorData.data).hi = true;
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    ToastUtils.showText(getString(R.string.sayhi_failed));
                    break;
            }

        });
        // Both the bottom panel and the footer network layout retry the load with the same
        // loadNearby call.
        binding.bottomPanel.setOnClickListener(v -> loadNearby());

        binding.footer.networkLayout.setOnClickListener(v -> loadNearby());
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new NearbyAdapter(this);
        // Registers the child views whose clicks reach the child click listener with the row position.
        adapter.addChildClickViewIds(R.id.iv_nearby_sayhi, R.id.iv_nearby_send_msg, R.id.iv_nearby_videocall);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            //hi打招呼
            if (view.getId() == R.id.iv_nearby_sayhi) {
                // Queries VIP status first; onSuccess3 sends the greeting whatever object and code
                // it receives, while onFailure3 only shows a toast.
                VipManager.VipHolder.instance.requestVipStatus(NearbyFragment.this.toString(), new VipManager.VipCallback() {
                    @Override
                    public void onSuccess3(Object object, int code) {
                        NearbyViewModel model = NearbyFragment.this.viewModel;
                        OnlyUserStringId id = new OnlyUserStringId(adapter.getItem(position).userStringId);
                        SayHiResultCallback callback = new SayHiResultCallback(model, position);
                        // Sent without lifecycle binding, so the result is delivered only through
                        // the view model's LiveData, which the observers above read.
                        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/WGmq9Vu1s_lCuLgGgjWEEw==/20pGgBpOvWlih7c1EQwy1A==", id, HelloRe.class, callback);
                    }

                    @Override
                    public void onFailure3(Object data) {
                        ToastUtils.showText(getString(R.string.get_vip_failed));
                    }
                });
            }
            //发消息
            else if (view.getId() == R.id.iv_nearby_send_msg) {
                // Converts the row bean to a UserBean by a JSON round trip, which copies only
                // fields whose names match in both classes.
                Gson gson = new Gson();
                String gString = gson.toJson(adapter.getData().get(position));
                UserBean userBean = gson.fromJson(gString, UserBean.class);
                DialogUtils.openP2PChat(getActivity(), userBean, null);
                //视频通话
            } else if (view.getId() == R.id.iv_nearby_videocall) {
                // The loading view shown here is hidden in both onSuccess and onFailure of the
                // allowCall request.
                showLoading(StringIds.str_loading);
                AllowCallReq req = new AllowCallReq(adapter.getData().get(position).imId, "videoChat");
                ApiClient.Holder.instance.allowCall(req, NearbyFragment.this, new HttpResponeListenerImpl() {
                    @Override
                    public void onSuccess(String tag, Object object) {
                        AllowCallRe data = (AllowCallRe) object;
                        hideLoading();
                        // When the call is allowed, the row's user is copied into a UserBean and
                        // its real account and id are replaced with the anchor values from the
                        // response before the video call starts.
                        if (data.allowCall) {
                            Gson gson = new Gson();
                            String gString = gson.toJson(adapter.getItem(position));
                            UserBean bean = gson.fromJson(gString, UserBean.class);
                            bean.realAccid = data.anchorAccid;
                            bean.realUserId = data.anchorId;
                            CallLauncher.launchCall(NearbyFragment.this.getActivity(), CallType.VIDEO, bean);
                        } else {
                            // A non-member is sent to VipActivity after the analytics source is
                            // set; a member without enough balance goes to DiamondActivity; a
                            // member with enough balance who is still refused gets no feedback.
                            if (!data.member) {
                                AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "nearby_video_call";
                                VipActivity.start(NearbyFragment.this.getActivity());
                            } else if (!data.enough) {
                                DiamondActivity.start(NearbyFragment.this.getActivity());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String tag, int code, Throwable throwable) {
                        hideLoading();
                        ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
                    }
                });
            }
        });
        // Tapping the row outside the registered child views opens the profile for that row's
        // userStringId.
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                ItInfoActivity.start(getActivity(), adapter.getData().get(position).userStringId));
        binding.listView.setAdapter(adapter);

        // Starts the first load only after the adapter is attached, so onDataLoaded always has an
        // adapter to fill.
        loadNearby();
    }

    @Override
    public void onDataLoaded(Object result) {
        // Always hides the header; a null or empty list shows the bottom panel and leaves the
        // adapter's current rows unchanged, otherwise the adapter's list is replaced.
        List<NearbyBean> topLikers3List = (List<NearbyBean>) result;
        binding.header.getRoot().setVisibility(View.GONE);
        if (topLikers3List == null || topLikers3List.size() == 0) {
            binding.bottomPanel.setVisibility(View.VISIBLE);
        } else {
            adapter.setList(topLikers3List);
        }
    }

    @Override
    public void onDataError(ErrorData errorData) {
        // Hides the header and shows the footer network layout, whose click listener calls
        // loadNearby to retry.
        binding.header.getRoot().setVisibility(View.GONE);
        binding.footer.networkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the header and hides the bottom panel and the network layout before each request, so
     * only the hook that runs next decides what is visible.
     */
    public final void loadNearby() {
        binding.header.getRoot().setVisibility(View.VISIBLE);
        binding.bottomPanel.setVisibility(View.GONE);
        binding.footer.networkLayout.setVisibility(View.GONE);
        NearbyViewModel model = viewModel;
        NearbyRequest request = new NearbyRequest(50);
        NearbyListCallback callback = new NearbyListCallback(model);
        // NearbyListCallback forwards start, result and failure of this request to the view model.
        ApiClient.Holder.instance.factory.requestList("/WGmq9Vu1s_lCuLgGgjWEEw==/UHs0YTaDwQcbkn-dFzRi4ovFX2v0QQRAWxlgQZGJdSg=", request, NearbyBean.class, callback);
    }


}
