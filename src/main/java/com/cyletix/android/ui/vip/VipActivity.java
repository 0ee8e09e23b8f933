/*
 * Runs the VIP purchase screen, which shows a banner, a grid of goods, a fixed privilege list and
 * a buy button, with a payment dialog and a back-intercept popup attached. loadData resets two
 * load states and asks VipViewModel for goods, banners and the back-intercept setting.
 * onDataLoaded then takes a GoodsAndPayTypeBean and does one of two things: it opens the store URL
 * and closes, or it fills the goods grid, hands the pay types to the payment dialog and lets
 * updateVisibility swap the loading, error and content views. Back presses go through handleBack,
 * which may show the intercept popup instead of closing. A payment result comes in through the
 * GooglePayUtils callback or through onActivityResult, and a PaySuccessEvent closes the screen.
 */
package com.cyletix.android.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.GoodsAndPayTypeBean;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.request.GoodsTypeReq;
import com.lannelio.woodata.entities.response.BackInterceptRe;
import com.lannelio.woodata.entities.response.GoodsRe;
import com.lannelio.woodata.entities.response.GoogleRe;
import com.lannelio.woodata.entities.response.PayListRe;
import com.lannelio.woodata.entities.response.VipBannerRe;
import com.lannelio.woodata.event.PayFinishEvent;
import com.lannelio.woodata.event.PaySuccessEvent;
import com.lannelio.wooui.activity.SingleDataActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.adapter.VipItemAdapter;
import app.analytics.AnalyticsReporter;
import org.greenrobot.eventbus.EventBus;
import common.NetworkErrorBinding;
import databinding.ActivityVipBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.TitleBackBinding;
import app.dialog.ConfirmDialog;
import image.ImageLoader;
import logging.AppLogger;
import app.core.VipManager;
import pay.google.ClickHandler;
import pay.google.GooglePayUtils;
import pay.google.PaymentDialog;
import pay.google.PopupLocator;
import app.res2.StringIds;
import app.vip.PayFailDialog;
import app.vip.PayResponse;
import app.vip.PaySuccessPopup;
import app.vip.PaymentThinkAgainListener;
import vip.PrivilegeItem;
import app.vip.VipActivityErrorObserver;
import app.vip.VipBackInterceptObserver;
import app.vip.VipBuyClickListener;
import app.vip.VipCreateOrderObserver;
import app.vip.VipErrorObserver;
import app.vip.VipEventListener;
import app.vip.VipGoodsListObserver;
import app.vip.VipOrderObserver;
import app.vip.VipPayResultCallback;
import app.vip.VipPaymentCallback;
import app.vip.VipWebViewObserver;
import app.util.WebLauncher;
import util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends SingleDataActivity {
    /**
     * updateVisibility reads 1 as loaded and 2 as failed; DEFAULT_VALUE (-1) means still pending.
     */
    public int goodsState = DEFAULT_VALUE;
    public int payListState = DEFAULT_VALUE;
    /**
     * onResume resets this to -1, and onKeyUp keeps default back handling while it is -1.
     * handleBack shows the intercept popup only when it is 0.
     */
    public int popupState = DEFAULT_VALUE;

    /**
     * This is a compile-time constant, so the instance field initializers above may use it even
     * though it is declared after them.
     */
    private static final int DEFAULT_VALUE = -1;

    /**
     * Set from the bean in onDataLoaded and passed to the payment dialog's adapter.
     */
    public List<PayListRe> payListRes;
    /**
     * Read from the launch intent in onCreate and forwarded to loadGoods.
     */
    public boolean primitive;
    public PaymentDialog paymentDialog;
    /**
     * Null means no intercept; handleBack and onKeyUp both fall back to a normal back press in
     * that case.
     */
    public BackInterceptRe backInterceptResult;
    public ConfirmDialog confirmDialog;
    public GooglePayUtils payUtils;

    /**
     * Always puts false for "primitive", and onCreate also defaults a missing extra to false, so
     * this launch behaves the same as one with no extra.
     */
    public static void start(Context c) {
        Intent intent = new Intent(c, VipActivity.class);
        intent.putExtra("primitive", false);
        c.startActivity(intent);
    }

    @Override
    public void onDataLoaded(Object o) {
        // The object must be a GoodsAndPayTypeBean, or this cast throws ClassCastException.
        GoodsAndPayTypeBean g = (GoodsAndPayTypeBean) o;
        // A non-empty store URL overrides the goods list. The URL is opened through WebLauncher,
        // with openWith == 2 passed as its flag, and the screen closes.
        if (!TextUtils.isEmpty(g.goodReV2.goodsStoreUrl)) {
            WebLauncher.openUrl(this, g.goodReV2.goodsStoreUrl, g.goodReV2.openWith == 2);
            finish();
        } else {
            List<GoodsRe> brands = g.goodReV2.goodsDetailList;
            // If the list is null, both states stay -1, so the loading view remains up.
            if (brands != null) {
                goodsState = 1;
                payListState = 1;
                goodsAdapter.setList(brands);
                // Picks the default selection by size: 3 goods preselect index 1, a single good
                // preselects index 0, and an empty list leaves -1 with the buy button hidden.
                if (brands.size() >= 2) {
                    goodsAdapter.selectedPosition = 1; // 默认选中第二个
                    goodsAdapter.notifyDataSetChanged();
                    ((ActivityVipBinding) binding).tvPay.setVisibility(View.VISIBLE);
                } else if (brands.size() >= 1) {
                    goodsAdapter.selectedPosition = 0; // 默认选中第一个
                    goodsAdapter.notifyDataSetChanged();
                    ((ActivityVipBinding) binding).tvPay.setVisibility(View.VISIBLE);
                } else {
                    // -1 means nothing is selected.
                    goodsAdapter.selectedPosition = -1;
                    ((ActivityVipBinding) binding).tvPay.setVisibility(View.GONE);
                }


                // Goods ids are collected in list order so the payment dialog can query the
                // matching products.
                ArrayList<String> goodIds = new ArrayList<>();
                for (int n = 0; n < brands.size(); n++) {
                    goodIds.add(brands.get(n).id);
                }
                payListRes = g.payListReList;
                // paymentDialog is null after onDestroy, so a late result skips this block.
                if (paymentDialog != null) {
                    // The dialog's own spinner and error text are cleared before the pay types are
                    // shown.
                    paymentDialog.loadingIcon.setVisibility(View.GONE);
                    paymentDialog.errorText.setVisibility(View.GONE);
                    paymentDialog.adapter.setList(payListRes);
                    paymentDialog.queryProducts(goodIds);
                }
                // Both states are 1 here, so the content view becomes visible.
                updateVisibility();
            }

        }
    }

    /**
     * Binds each PrivilegeItem into an item_vip_privilege row. The items are the five fixed
     * entries built in onCreate.
     */
    public class PrivilegeAdapter extends BaseQuickAdapter {

        public PrivilegeAdapter() {
            super(R.layout.item_vip_privilege, null);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {

            PrivilegeItem i = (PrivilegeItem) item;
            View itemView = helper.itemView;
            // missingId follows the lookup in progress (iv_img, then tv_deputy_title, then
            // tv_title), so the exception below names the first view that is absent.
            int missingId = R.id.iv_img;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_img);
            if (imageView != null) {
                missingId = R.id.tv_deputy_title;
                TextView tvDeputyTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_deputy_title);
                if (tvDeputyTitle != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
                    if (tvTitle != null) {
                        LinearLayout rootLayout = (LinearLayout) itemView;
                        imageView.setImageResource(i.iconRes);
                        tvTitle.setText(i.title);
                        tvDeputyTitle.setText(i.deputyTitle);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Each banner page is a new ImageView that fills its parent and is center-cropped.
     */
    public class VipBannerAdapter extends BannerAdapter<VipBannerRe, BannerImageHolder> {

        public FragmentActivity activity;

        public VipBannerAdapter(List<VipBannerRe> mDatas, FragmentActivity activity) {
            super(mDatas);
            this.activity = activity;
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerImageHolder(imageView);
        }

        @Override
        public void onBindView(BannerImageHolder holder, VipBannerRe item, int position, int size) {
            // Loads item.chart through ImageLoader, passing place_holder_vip_pic in both resource
            // slots.
            ImageLoader.load(activity, item.chart, holder.imageView,
                    DimenUtils.dp2px(19), -1, -1,
                    R.mipmap.place_holder_vip_pic, R.mipmap.place_holder_vip_pic);
        }
    }

    @Override
    public void onRequestError(ErrorData data) {
        // Only order-creation errors close the loading dialog; errors for other URLs are ignored
        // here.
        if ("/api/vip/order".equals(data.url)) {
            hideLoading();
        }
    }

    @Override
    public void onRequestStart(UrlData data) {
        // Only the order request shows the blocking loading dialog; the goods load uses the inline
        // llLoad view instead.
        if ("/api/vip/order".equals(data.url)) {
            showLoadingDialog(StringIds.str_loading);
        }
    }

    /**
     * Shows the intercept popup when an intercept result exists and popupState is 0; otherwise it
     * closes the activity.
     */
    public final void handleBack() {
        if (backInterceptResult != null && popupState == 0) {
            ConfirmDialog dialog = confirmDialog;
            // show the intercept dialog only while the window is still attached
            if (dialog.activity.getWindow().getDecorView().getRootView().getWindowToken() != null) {
                PopupWindow popupWindow = dialog.popupWindow;
                // Skips the popup when it is missing, already showing, or its activity is
                // destroyed, so repeated back presses do not stack it.
                if (popupWindow != null && !popupWindow.isShowing() && !dialog.activity.isDestroyed()) {
                    dialog.popupWindow.update();
                    PopupLocator.showPopupAt(dialog.activity, dialog.popupWindow, Gravity.CENTER, 0, 0);
                }
            }
        } else {
            finish();
        }
    }

    /** A failure (state 2) shows the network error at once; the content waits for both states to be 1. */
    public final void updateVisibility() {
        // Any other combination leaves the views as they are. For example, goodsState 1 with
        // payListState -1 matches neither branch.
        if (goodsState == 2 || payListState == 2) {
            ((ActivityVipBinding) binding).llLoad.rootView.setVisibility(View.GONE);
            ((LinearLayout) ((ActivityVipBinding) binding).llNetwork.networkLayout).setVisibility(View.VISIBLE);
            ((ActivityVipBinding) binding).llContent.setVisibility(View.GONE);
        } else if (goodsState == 1 && payListState == 1) {
            ((ActivityVipBinding) binding).llLoad.rootView.setVisibility(View.GONE);
            ((LinearLayout) ((ActivityVipBinding) binding).llNetwork.networkLayout).setVisibility(View.GONE);
            ((ActivityVipBinding) binding).llContent.setVisibility(View.VISIBLE);
        }
    }

    public PrivilegeAdapter privilegeAdapter;

    public VipItemAdapter goodsAdapter;

    /**
     * Both states are reset first so a stale 1 from an earlier load cannot reveal content before
     * new data arrives. Then the loading view is shown and three requests are fired: goods with
     * primitive, banners, and back intercept type 2.
     */
    public final void loadData() {
        goodsState = DEFAULT_VALUE;
        payListState = DEFAULT_VALUE;

        ((ActivityVipBinding) binding).llLoad.rootView.setVisibility(View.VISIBLE);
        ((LinearLayout) ((ActivityVipBinding) binding).llNetwork.networkLayout).setVisibility(View.GONE);
        ((ActivityVipBinding) binding).llContent.setVisibility(View.GONE);
        ((VipViewModel) viewModel).loadGoods(GoodsTypeReq.VIP_TYPE, primitive);

        ((VipViewModel) viewModel).loadBannerData();
        ((VipViewModel) viewModel).checkBackIntercept(2);
    }

    /**
     * Registered into payUtils.callbacks in onCreate and removed in onDestroy.
     */
    public GooglePayUtils.PayCallback payCallback = new GooglePayUtils.PayCallback() {
        @Override
        public void onFailure() {
            // The failure dialog is anchored to the activity's root view.
            new PayFailDialog(VipActivity.this).show(((ActivityVipBinding) VipActivity.this.binding).rootView);
        }

        @Override
        public void onSuccess(GoogleRe result) {
            PaySuccessPopup paySuccessPopup = new PaySuccessPopup(VipActivity.this);
            // The amount is turned into a string, put into vip_pay_suc_text2 with String.format,
            // and rendered as HTML.
            int amount = result.amount;
            String content = String.format(paySuccessPopup.context.getResources().getString(R.string.vip_pay_suc_text2),
                    String.valueOf(amount));
            ((TextView) paySuccessPopup.binding.tvContent).setText(Html.fromHtml(content));
            paySuccessPopup.show(((ActivityVipBinding) VipActivity.this.binding).rootView);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadData, which forwards it to loadGoods.
        primitive = getIntent().getBooleanExtra("primitive", false);
        // Needed for onMessageEvent to receive PaySuccessEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        View view = getLayoutInflater().inflate(R.layout.activity_vip, null, false);
        // Views are looked up in this order: banner, head, ll_content, ll_load, ll_network, rv,
        // rv_privilege, tv_pay. missingId records the current one for the exception at the end.
        int missingId = R.id.banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, R.id.banner);
        if (banner != null) {
            missingId = R.id.head;
            View head = ViewBindings.findChildViewById(view, R.id.head);
            if (head != null) {
                TitleBackBinding headBinding = TitleBackBinding.bind(head);
                missingId = R.id.ll_content;
                LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_content);
                if (llContent != null) {
                    missingId = R.id.ll_load;
                    View llLoad = ViewBindings.findChildViewById(view, R.id.ll_load);
                    if (llLoad != null) {
                        LoadingBinding loadingBinding = LoadingBinding.bindWithTitleOne(llLoad);
                        missingId = R.id.ll_network;
                        View llNetwork = ViewBindings.findChildViewById(view, R.id.ll_network);
                        if (llNetwork != null) {
                            LinearLayout networkLayout = (LinearLayout) llNetwork;
                            NetworkErrorBinding networkBinding = new NetworkErrorBinding(networkLayout, networkLayout);
                            missingId = R.id.rv;
                            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
                            if (rv != null) {
                                missingId = R.id.rv_privilege;
                                RecyclerView rvPrivilege = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_privilege);
                                if (rvPrivilege != null) {
                                    missingId = R.id.tv_pay;
                                    TextView tvPay = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pay);
                                    if (tvPay != null) {
                                        RelativeLayout rootView = (RelativeLayout) view;
                                        // The binding is built only once every required view has
                                        // been found.
                                        binding = new ActivityVipBinding(rootView, banner, headBinding, llContent,
                                                loadingBinding, networkBinding, rv, rvPrivilege, tvPay);
                                        setContentView(rootView);
                                        AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("page_to_VIP", 0L, 0L);
                                        setTitleText(getString(R.string.mine_vip));

                                        // payUtils must exist before the payment dialog is
                                        // created, because the dialog is constructed with it.
                                        payUtils = new GooglePayUtils(this);
                                        payUtils.callbacks.add(payCallback);

                                        ((ActivityVipBinding) binding).banner.setIndicator(new CircleIndicator(this));

                                        ((ActivityVipBinding) binding).rv.setLayoutManager(new GridLayoutManager(this, 3));
                                        goodsAdapter = new VipItemAdapter(null);
                                        ((ActivityVipBinding) binding).rv.setAdapter(goodsAdapter);
                                        goodsAdapter.setOnItemClickListener(new VipEventListener(this, 1));

                                        ((ActivityVipBinding) binding).tvPay.setOnClickListener(new VipBuyClickListener(this));


                                        //privilege list
                                        privilegeAdapter = new PrivilegeAdapter();
                                        ((ActivityVipBinding) binding).rvPrivilege.setLayoutManager(new LinearLayoutManager(this));
                                        ((ActivityVipBinding) binding).rvPrivilege.setAdapter(privilegeAdapter);


                                        // Five fixed privilege entries, each with an icon, a title
                                        // and a subtitle from resources.
                                        List<PrivilegeItem> list = new ArrayList<>();
                                        String s10 = getString(R.string.vip_privilege_one);
                                        String deputyTitle01 = getString(R.string.vip_privilege_deputy_one);
                                        list.add(new PrivilegeItem(R.mipmap.vip_privilege_one, s10, deputyTitle01));

                                        String s11 = getString(R.string.vip_privilege_two);
                                        String deputyTitle02 = getString(R.string.vip_privilege_deputy_two);
                                        list.add(new PrivilegeItem(R.mipmap.vip_privilege_two, s11, deputyTitle02));

                                        String s12 = getString(R.string.vip_privilege_three);
                                        String deputyTitle03 = getString(R.string.vip_privilege_deputy_three);
                                        list.add(new PrivilegeItem(R.mipmap.vip_privilege_three, s12, deputyTitle03));

                                        String s13 = getString(R.string.vip_privilege_four);
                                        String deputyTitle04 = getString(R.string.vip_privilege_deputy_four);
                                        list.add(new PrivilegeItem(R.mipmap.vip_privilege_four, s13, deputyTitle04));

                                        String s14 = getString(R.string.vip_privilege_five);
                                        String deputyTitle05 = getString(R.string.vip_privilege_deputy_five);
                                        list.add(new PrivilegeItem(R.mipmap.vip_privilege_five, s14, deputyTitle05));

                                        privilegeAdapter.setList(list);

                                        // Created before loadData, so onDataLoaded finds a dialog
                                        // to fill.
                                        paymentDialog = new PaymentDialog(this, payUtils);

                                        // handleBack uses confirmDialog's popup window and
                                        // activity.
                                        confirmDialog = new ConfirmDialog(this);
                                        confirmDialog.listener = new PaymentThinkAgainListener(this);

                                        paymentDialog.listener = new VipPaymentCallback(this);

                                        ((LinearLayout) ((ActivityVipBinding) binding).llNetwork.networkLayout).setOnClickListener(new ClickHandler(this));

                                        ((ActivityVipBinding) binding).tvPay.setVisibility(View.GONE);
                                        // Observers registered after this call still get values
                                        // set earlier, because LiveData delivers its latest value
                                        // to a newly active observer.
                                        loadData();

                                        ((VipViewModel) viewModel).createOrderResult.observe(this, new VipOrderObserver(this));
                                        ((VipViewModel) viewModel).createOrderV2Result.observe(this, new VipCreateOrderObserver(this));
                                        ((VipViewModel) viewModel).tokenResult.observe(this, new VipEventListener(this, 0));
                                        ((VipViewModel) viewModel).errorLiveData.observe(this, new VipActivityErrorObserver(this));
                                        ((VipViewModel) viewModel).errorMessage.observe(this, new VipWebViewObserver(this));
                                        ((VipViewModel) viewModel).orderError.observe(this, new VipErrorObserver(this));
                                        ((VipViewModel) viewModel).bannerResult.observe(this, new VipGoodsListObserver(this));
                                        ((VipViewModel) viewModel).backInterceptResult.observe(this, new VipBackInterceptObserver(this));
                                        // Success returns here and skips the missing-view
                                        // exception.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    /**
     * Clears the dialog's activity and request references, then drops the dialog, so onDataLoaded
     * skips it from now on.
     */
    @Override
    public void onDestroy() {
        if (paymentDialog != null) {
            paymentDialog.activity = null;
            if (paymentDialog.request != null) {
                paymentDialog.request = null;
            }
            paymentDialog = null;
        }
        if (payUtils.callbacks.contains(payCallback)) {
            payUtils.callbacks.remove(payCallback);
        }
        // Uses the same toString() key that onResume passes to requestVipStatus.
        VipManager.VipHolder.instance.removeCallbacks(this.toString());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * For the back key, default handling runs when popupState is -1 or there is no intercept;
     * otherwise handleBack runs and false is returned. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Logged with an empty tag.
        AppLogger.log("", "keyCode == KeyEvent.KEYCODE_BACK:" + (keyCode == KeyEvent.KEYCODE_BACK));
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupState == DEFAULT_VALUE || backInterceptResult == null) {
                return super.onKeyUp(keyCode, event);
            } else {
                handleBack();
            }
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 with a non-empty "response" extra is parsed.
        if (requestCode == 123 && data != null && !TextUtils.isEmpty(data.getStringExtra("response"))) {
            PayResponse response = PayResponse.parse(data.getStringExtra("response"));
            // Only a status of TXN_SUCCESS posts the two events; this activity's own
            // PaySuccessEvent subscriber then closes it.
            if (response != null && TextUtils.equals(response.status, "TXN_SUCCESS")) {
                EventBus.getDefault().post(new PaySuccessEvent());
                EventBus.getDefault().post(new PayFinishEvent());
            }
        }
    }

    /**
     * Runs on the main thread, because finish must be called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySuccessEvent event) {
        finish();
    }


    @Override
    public void onBackClick(View view) {
        handleBack();
    }

    /**
     * Stopping the banner here is paired with starting it in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((ActivityVipBinding) binding).banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityVipBinding) binding).banner.start();
        // Reset on every resume, so the back key behaves normally until something sets popupState
        // to 0.
        popupState = DEFAULT_VALUE;
        // The result comes back through VipPayResultCallback, keyed by this activity's toString().
        VipManager.VipHolder.instance.requestVipStatus(toString(), new VipPayResultCallback(this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the shared VipManager state to -1 whenever this screen stops.
        VipManager.VipHolder.instance.vipState = -1;
    }
}
