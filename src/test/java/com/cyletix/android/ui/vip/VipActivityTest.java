package com.cyletix.android.ui.vip;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.windowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.cyletix.android.R;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.main.MineFragment;
import com.cyletix.android.ui.webview.HtmlActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.SessionSupport;
import databinding.ActivityVipBinding;

/** The VIP screen: what it loads, buying through Google Play, Paytm or another pay type, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    private SessionSupport session;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
        main = session.logIn("10001");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** Taps the VIP entry of the Me tab and opens the screen it starts. */
    private VipActivity startVip() {
        ((MineFragment) main.fragments.get(3)).binding.llVip.performClick();
        Intent intent = SessionSupport.nextStarted(main);
        assertEquals(VipActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VipActivity.class, intent).setup().get();
    }

    /** The screen once goods, pay types, banners and the back-intercept text are in. */
    private VipActivity openVip() {
        VipActivity vip = startVip();
        await(() -> vip.goodsState == 1 && vip.backInterceptResult != null && vip.popupState == 0
                && vip.payUtils.productDetails != null);
        return vip;
    }

    @Test
    public void loadsGoodsBannersPrivilegesAndPayTypes() {
        VipActivity vip = openVip();
        ActivityVipBinding views = (ActivityVipBinding) vip.binding;
        assertEquals(View.VISIBLE, views.llContent.getVisibility());
        assertEquals(View.GONE, views.llLoad.rootView.getVisibility());
        assertEquals(3, vip.goodsAdapter.getItemCount());
        assertEquals(1, vip.goodsAdapter.selectedPosition);
        assertEquals(5, vip.privilegeAdapter.getItemCount());
        assertEquals(3, views.banner.getAdapter().getRealCount());
        assertEquals(3, vip.paymentDialog.adapter.getItemCount());
        assertEquals(View.VISIBLE, views.tvPay.getVisibility());
    }

    @Test
    public void failedLoadShowsTheNetworkErrorAndATapLoadsAgain() throws Exception {
        session.server.stop();
        VipActivity vip = startVip();
        ActivityVipBinding views = (ActivityVipBinding) vip.binding;
        await(() -> views.llNetwork.networkLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, views.llContent.getVisibility());

        session.server.start();
        views.llNetwork.networkLayout.performClick();
        await(() -> views.llContent.getVisibility() == View.VISIBLE);
        assertEquals(3, vip.goodsAdapter.getItemCount());
    }

    @Test
    public void googlePlayPurchaseLeftUnpaidShowsFailureAndGrantsNoVip() {
        VipActivity vip = openVip();
        ((ActivityVipBinding) vip.binding).tvPay.performClick();
        assertTrue(vip.paymentDialog.popup.isShowing());
        vip.paymentDialog.payButton.performClick();

        await(() -> windowTexts().contains(vip.getString(R.string.dlg_pay_failed)));
        assertEquals(vip.getString(R.string.google_pay_failed), ShadowToast.getTextOfLatestToast());
        JsonObject order = session.server.store().orders.values().iterator().next();
        assertEquals("vip_90", order.get("goodsId").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(session.server.store().isVip(session.me()));
    }

    @Test
    public void otherPayTypeOpensThePaymentPageAndTheOrderStaysUnpaid() {
        VipActivity vip = openVip();
        ((ActivityVipBinding) vip.binding).tvPay.performClick();
        vip.paymentDialog.adapter.selectedPosition = 1;
        vip.paymentDialog.payButton.performClick();

        Intent page = SessionSupport.nextStarted(vip);
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        JsonObject order = session.server.store().orders.values().iterator().next();
        assertTrue(page.getStringExtra(HtmlActivity.EXTRA_URL).endsWith("/pay/" + order.get("orderId").getAsString()));
        assertEquals("web", order.get("payType").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(session.server.store().isVip(session.me()));
    }

    @Test
    public void paytmPurchaseRunsInThePaytmSdkAndTheOrderStaysUnpaid() {
        VipActivity vip = openVip();
        ((ActivityVipBinding) vip.binding).tvPay.performClick();
        vip.paymentDialog.adapter.selectedPosition = 2;
        vip.paymentDialog.payButton.performClick();

        await(() -> ((VipViewModel) vip.viewModel).createOrderV2Result.getValue() != null);
        // Paytm's checkout takes the order instead of a payment page, and ends without paying.
        assertNull(shadowOf(vip).getNextStartedActivity());
        JsonObject order = session.server.store().orders.values().iterator().next();
        assertEquals("paytm", order.get("payType").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(session.server.store().isVip(session.me()));
    }

    @Test
    public void upiLinkOfThePaymentPageListsTheUpiAppsAndPaysWithTheTappedOne() {
        VipActivity vip = openVip();
        ((ActivityVipBinding) vip.binding).tvPay.performClick();
        vip.paymentDialog.adapter.selectedPosition = 1;
        vip.paymentDialog.payButton.performClick();
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, SessionSupport.nextStarted(vip)).setup().get();

        // One UPI app is installed; the page follows a UPI link.
        String link = "upi://pay?pa=woo@upi&am=9.99";
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "in.org.npci.upiapp";
        app.activityInfo.name = "in.org.npci.upiapp.PayActivity";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = app.activityInfo.packageName;
        app.nonLocalizedLabel = "BHIM";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), app);
        // Its pay screen, which the app starts inside that package.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.activityInfo.packageName), app);
        WebView web = page.findViewById(R.id.web_view);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertTrue(page.upiPayPopup.popupWindow.isShowing());
        await(() -> windowTexts().contains("BHIM"));

        page.upiPayPopup.adapter.getOnItemChildClickListener().onItemChildClick(page.upiPayPopup.adapter, web, 0);
        ShadowActivity.IntentForResult pay = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1001, pay.requestCode);
        assertEquals("in.org.npci.upiapp", pay.intent.getPackage());
        assertEquals(link, pay.intent.getDataString());
    }

    @Test
    public void backShowsTheRetentionPopupToANonVip() {
        VipActivity vip = openVip();
        vip.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(vip.confirmDialog.popupWindow.isShowing());
        assertFalse(vip.isFinishing());
        assertTrue(windowTexts().toString(), windowTexts().contains(
                "Wait! As a VIP you can say hi without limits and start video calls."));

        // Staying closes the popup only; leaving from it closes the screen.
        vip.confirmDialog.popupWindow.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(vip.confirmDialog.popupWindow.isShowing());
        assertFalse(vip.isFinishing());
        vip.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        vip.confirmDialog.popupWindow.getContentView().findViewById(R.id.tv_back).performClick();
        assertFalse(vip.confirmDialog.popupWindow.isShowing());
        assertTrue(vip.isFinishing());
    }

    @Test
    public void backLeavesAVipAtOnce() {
        session.me().vipUntil = System.currentTimeMillis() + 86_400_000L;
        VipActivity vip = startVip();
        await(() -> vip.backInterceptResult != null && vip.popupState == 1);
        vip.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(vip.confirmDialog.popupWindow.isShowing());
        assertTrue(vip.isFinishing());
    }
}
