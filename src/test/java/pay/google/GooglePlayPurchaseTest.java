package pay.google;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.idle;
import static app.util.SessionSupport.windowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.cyletix.android.R;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.vip.VipActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.network.HttpClientHolder;
import app.util.SessionSupport;
import databinding.ActivityVipBinding;

/**
 * A Google Play purchase from the VIP screen that Play answers paid (the billing stand-in's
 * test-only hook): the server verifies the purchase token and grants VIP only if Play confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayPurchaseTest {
    private SessionSupport session;
    private MainActivity main;
    private Field answerPaid;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
        main = session.logIn("10001");
        answerPaid = BillingClientImpl.class.getDeclaredField("answerPaid");
        answerPaid.setAccessible(true);
        answerPaid.setBoolean(null, true);
    }

    @After
    public void tearDown() throws Exception {
        answerPaid.setBoolean(null, false);
        session.stop();
    }

    private VipActivity openVip() {
        VipActivity.start(main);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, SessionSupport.nextStarted(main)).setup().get();
        await(() -> vip.goodsState == 1 && vip.payUtils.productDetails != null);
        return vip;
    }

    /** Buys the selected goods (the second, vip_90) with the first pay type, Google Play. */
    private static void buy(VipActivity vip) {
        ((ActivityVipBinding) vip.binding).tvPay.performClick();
        vip.paymentDialog.payButton.performClick();
    }

    @Test
    public void paidPurchaseConfirmedByPlayGrantsVip() {
        VipActivity vip = openVip();
        // Google Play confirms the tokens of the purchases it hands out, as the real store would.
        BillingManager.purchaseErrorCallback = vip.payUtils.new PurchaseHandler() {
            @Override
            public void onPurchase(List<Purchase> list) {
                for (Purchase p : list) {
                    session.server.store().playPurchases.put(p.getPurchaseToken(), p.c.optString("productId"));
                }
                super.onPurchase(list);
            }
        };
        buy(vip);

        await(() -> session.server.store().isVip(session.me()));
        // The success popup counts down (5, 4, ...) under its text.
        await(() -> windowTexts().containsAll(List.of("You got 90 days of VIP.", "4")));
        assertEquals(vip.getString(R.string.google_pay_success), ShadowToast.getTextOfLatestToast());
        JsonObject order = session.server.store().orders.values().iterator().next();
        assertTrue(order.get("paid").getAsBoolean());
    }

    @Test
    public void purchaseTokenPlayDoesNotConfirmGrantsNothing() {
        VipActivity vip = openVip();
        List<Purchase> bought = new ArrayList<>();
        BillingManager.purchaseErrorCallback = vip.payUtils.new PurchaseHandler() {
            @Override
            public void onPurchase(List<Purchase> list) {
                bought.addAll(list);
                super.onPurchase(list);
            }
        };
        buy(vip);

        // The purchase went to the server check, and the server has answered.
        await(() -> !bought.isEmpty()
                && HttpClientHolder.Holder.instance.okHttpClient.dispatcher().runningCallsCount() == 0);
        idle();
        assertFalse(session.server.store().isVip(session.me()));
        JsonObject order = session.server.store().orders.values().iterator().next();
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(windowTexts().contains("You got 90 days of VIP."));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
