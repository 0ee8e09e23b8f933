package com.cyletix.android.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.GoodsAndPayTypeBean;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.response.BackInterceptRe;
import com.lannelio.woodata.entities.response.GoodReV2;
import com.lannelio.woodata.entities.response.GoodsRe;
import com.lannelio.woodata.entities.response.GoogleRe;
import com.lannelio.woodata.entities.response.PayListRe;
import com.lannelio.woodata.entities.response.VipBannerRe;
import com.lannelio.wooui.activity.SingleDataActivity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DiamondBackPopup;
import app.res2.StringIds;
import app.ui.binding.DiamondActivityBinding;
import app.vip.CreateOrderObserver;
import app.vip.CreateOrderV2Observer;
import app.vip.DiamondActionObserver;
import app.vip.DiamondErrorObserver;
import app.vip.DiamondGoodsClickListener;
import app.vip.DiamondListObserver;
import app.vip.DiamondLoadErrorObserver;
import app.vip.DiamondOrderErrorObserver;
import app.vip.DiamondPayCallback;
import app.vip.DiamondPaySuccessDialog;
import app.vip.DiamondPaymentUrlObserver;
import app.vip.DiamondRetainingWordsObserver;
import app.vip.DiamondThinkAgainCallback;
import app.vip.PayFailDialog;
import image.ImageLoader;
import pay.google.ClickHandler;
import pay.google.GooglePayUtils;
import pay.google.PaymentDialog;
import pay.google.PopupLocator;
import util.DimenUtils;

/**
 * Diamond recharge: banners, the balance and the diamond goods; tapping goods buys them through
 * Google Play or another pay type (PaymentDialog). Leaving with no diamonds shows the back popup
 * once the server has sent its retaining words.
 */
public class DiamondActivity extends SingleDataActivity {
    /** Server path of the order requests, during which a loading dialog shows. */
    private static final String ORDER_PATH = "/api/vip/order";
    private static final String ORDER_V2_PATH = "/x3L6n_NEc4iuPsPGQilT1g==/0ioQsDGfIuIbpIZsId8KAmpry5KDmI3mH5GFldoUB9g=";

    /** Goods and pay types: -1 loading, 1 loaded, 2 failed. */
    public int errorState = -1;
    /** The balance: -1 loading, 1 loaded, 2 failed. */
    public int diamondStatus = -1;
    /** 1 when the balance is above 0, 0 when it is 0, -1 unknown. */
    public int hasDiamonds = -1;

    public GoodReV2 goodReV2;
    public List<PayListRe> payTypes;
    public BackInterceptRe backIntercept;
    public DiamondBackPopup backPopup;
    public PaymentDialog paymentDialog;
    public GooglePayUtils payUtils;
    public GoodsAdapter goodsAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DiamondActivity.class));
    }

    public GooglePayUtils.PayCallback payCallback = new GooglePayUtils.PayCallback() {
        @Override
        public void onSuccess(GoogleRe result) {
            DiamondPaySuccessDialog popup = new DiamondPaySuccessDialog(DiamondActivity.this);
            popup.binding.amount.setText(getString(R.string.diamonds_pay_suc_text2, String.valueOf(result.amount)));
            popup.show(views().root);
            ((DiamondViewModel) viewModel).loadDiamonds();
        }

        @Override
        public void onFailure() {
            new PayFailDialog(DiamondActivity.this).show(views().root);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiamondActivityBinding views = DiamondActivityBinding.inflate(getLayoutInflater());
        binding = views;
        setContentView(views.root);

        payUtils = new GooglePayUtils(this);
        payUtils.callbacks.add(payCallback);
        paymentDialog = new PaymentDialog(this, payUtils);
        paymentDialog.listener = new DiamondPayCallback(this);
        backPopup = new DiamondBackPopup(this);
        backPopup.callback = new DiamondThinkAgainCallback(this);

        views.banner.setIndicator(new CircleIndicator(this));
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.setOnItemClickListener(new DiamondGoodsClickListener(this));
        views.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        views.recyclerView.setAdapter(goodsAdapter);
        views.networkLayout.setOnClickListener(new ClickHandler(this));

        DiamondViewModel model = (DiamondViewModel) viewModel;
        model.tokenResult.observe(this, new DiamondActionObserver(this, 0));
        model.diamondResult.observe(this, new DiamondActionObserver(this, 1));
        model.errorLiveData.observe(this, new DiamondErrorObserver(this));
        model.errorData.observe(this, new DiamondOrderErrorObserver(this));
        model.bannerResult.observe(this, new DiamondListObserver(this));
        model.orderError.observe(this, new DiamondLoadErrorObserver(this));
        model.errorMessage.observe(this, new DiamondPaymentUrlObserver(this));
        model.backInterceptResult.observe(this, new DiamondRetainingWordsObserver(this));
        model.createOrderResult.observe(this, new CreateOrderObserver(this));
        model.createOrderV2Result.observe(this, new CreateOrderV2Observer(this));
        loadData();
    }

    /** Loads goods and pay types, banners, the back popup text and the balance. */
    public void loadData() {
        errorState = -1;
        diamondStatus = -1;
        updateView();
        DiamondViewModel model = (DiamondViewModel) viewModel;
        model.loadGoods("diamond", false);
        model.loadBannerData();
        model.checkBackIntercept(1);
        model.loadDiamonds();
    }

    /** Shows the content once goods and balance are in, the network error if either failed. */
    public void updateView() {
        DiamondActivityBinding views = views();
        boolean failed = errorState == 2 || diamondStatus == 2;
        boolean loaded = errorState == 1 && diamondStatus == 1;
        views.loadingLayout.setVisibility(!failed && !loaded ? View.VISIBLE : View.GONE);
        views.networkLayout.setVisibility(failed ? View.VISIBLE : View.GONE);
        views.contentLayout.setVisibility(!failed && loaded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDataLoaded(Object data) {
        GoodsAndPayTypeBean bean = (GoodsAndPayTypeBean) data;
        goodReV2 = bean.goodReV2;
        payTypes = bean.payListReList;
        List<GoodsRe> goods = goodReV2.goods != null ? goodReV2.goods : new ArrayList<>();
        goodsAdapter.setList(goods);
        ArrayList<String> ids = new ArrayList<>();
        for (GoodsRe g : goods) {
            ids.add(g.id);
        }
        paymentDialog.loadingIcon.setVisibility(View.GONE);
        paymentDialog.errorText.setVisibility(View.GONE);
        paymentDialog.adapter.setList(payTypes);
        if (!ids.isEmpty()) {
            paymentDialog.queryProducts(ids);
        }
        errorState = 1;
        updateView();
    }

    @Override
    public void onRequestStart(UrlData data) {
        if (ORDER_PATH.equals(data.url) || ORDER_V2_PATH.equals(data.url)) {
            showLoadingDialog(StringIds.str_loading);
        }
    }

    @Override
    public void onRequestError(ErrorData data) {
        if (ORDER_PATH.equals(data.url) || ORDER_V2_PATH.equals(data.url)) {
            hideLoading();
        }
    }

    @Override
    public void onBackClick(View view) {
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /** With no diamonds and the retaining words in, the back popup shows; otherwise it leaves. */
    public void handleBack() {
        if (backIntercept != null && hasDiamonds == 0) {
            if (!backPopup.popupWindow.isShowing() && !isFinishing()) {
                PopupLocator.showPopupAt(this, backPopup.popupWindow, Gravity.CENTER, 0, 0);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        views().banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        views().banner.start();
    }

    @Override
    public void onDestroy() {
        payUtils.callbacks.remove(payCallback);
        paymentDialog.activity = null;
        if (backPopup.popupWindow.isShowing()) {
            backPopup.popupWindow.dismiss();
        }
        super.onDestroy();
    }

    private DiamondActivityBinding views() {
        return (DiamondActivityBinding) binding;
    }

    /** The banners (VipBannerRe images). */
    public class DiamondAdapter extends BannerAdapter<VipBannerRe, BannerImageHolder> {
        public final FragmentActivity activity;

        public DiamondAdapter(List<VipBannerRe> banners, FragmentActivity activity) {
            super(banners);
            this.activity = activity;
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerImageHolder(imageView);
        }

        @Override
        public void onBindView(BannerImageHolder holder, VipBannerRe item, int position, int size) {
            ImageLoader.load(activity, item.chart, holder.imageView, DimenUtils.dp2px(19), -1, -1,
                    R.mipmap.place_holder_vip_pic, R.mipmap.place_holder_vip_pic);
        }
    }

    /** The diamond goods: name, rebate and price. */
    public class GoodsAdapter extends BaseQuickAdapter<GoodsRe, BaseViewHolder> {
        public GoodsAdapter() {
            super(R.layout.item_diamond, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsRe item) {
            holder.setText(R.id.tv_diamond_name, item.name);
            holder.setText(R.id.tv_diamond_rebate, item.rebate);
            holder.setGone(R.id.tv_diamond_rebate, TextUtils.isEmpty(item.rebate));
            holder.setText(R.id.tv_diamond_price, item.currencyType + item.price);
        }
    }
}
