package com.cyletix.android.ui.vip;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.nextStarted;
import static app.util.SessionSupport.windowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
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

import java.lang.reflect.Field;
import java.util.List;

import app.ui.binding.DiamondActivityBinding;
import app.util.SessionSupport;
import pay.google.BillingManager;

/** The diamonds screen from the Me tab: balance and goods, buying diamonds, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class DiamondActivityTest {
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

    /** Taps the diamonds entry of the Me tab and opens that screen once goods and balance are in. */
    private DiamondActivity openDiamonds() {
        ((MineFragment) main.fragments.get(3)).binding.llDiamond.performClick();
        Intent intent = nextStarted(main);
        assertEquals(DiamondActivity.class.getName(), intent.getComponent().getClassName());
        DiamondActivity diamonds = Robolectric.buildActivity(DiamondActivity.class, intent).setup().get();
        await(() -> diamonds.errorState == 1 && diamonds.diamondStatus == 1 && diamonds.backIntercept != null
                && diamonds.payUtils.productDetails != null);
        return diamonds;
    }

    private static DiamondActivityBinding views(DiamondActivity diamonds) {
        return (DiamondActivityBinding) diamonds.binding;
    }

    /** Taps the first goods (100 diamonds) and pays with the pay type at the position. */
    private static void buyFirstGoods(DiamondActivity diamonds, int payType) {
        diamonds.goodsAdapter.getOnItemClickListener().onItemClick(diamonds.goodsAdapter, views(diamonds).recyclerView, 0);
        assertTrue(diamonds.paymentDialog.popup.isShowing());
        diamonds.paymentDialog.adapter.selectedPosition = payType;
        diamonds.paymentDialog.payButton.performClick();
    }

    @Test
    public void opensFromTheMeTabWithBalanceGoodsAndBanners() {
        session.me().stone = 120;
        DiamondActivity diamonds = openDiamonds();
        assertEquals(View.VISIBLE, views(diamonds).contentLayout.getVisibility());
        assertEquals("120", views(diamonds).titleText.getText().toString());
        assertEquals(4, diamonds.goodsAdapter.getItemCount());
        assertEquals(3, views(diamonds).banner.getAdapter().getRealCount());
        assertEquals(3, diamonds.paymentDialog.adapter.getItemCount());
    }

    @Test
    public void googlePlayPurchaseLeftUnpaidShowsFailureAndAddsNothing() {
        DiamondActivity diamonds = openDiamonds();
        buyFirstGoods(diamonds, 0);
        await(() -> windowTexts().contains(diamonds.getString(R.string.dlg_pay_failed)));
        JsonObject order = session.server.store().orders.values().iterator().next();
        assertEquals("diamond_100", order.get("goodsId").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(0, session.me().stone);
    }

    @Test
    public void paidGooglePlayPurchaseAddsTheDiamonds() throws Exception {
        DiamondActivity diamonds = openDiamonds();
        // Google Play confirms the tokens of the purchases it hands out, as the real store would.
        BillingManager.purchaseErrorCallback = diamonds.payUtils.new PurchaseHandler() {
            @Override
            public void onPurchase(List<Purchase> list) {
                for (Purchase p : list) {
                    session.server.store().playPurchases.put(p.getPurchaseToken(), p.c.optString("productId"));
                }
                super.onPurchase(list);
            }
        };
        Field answerPaid = BillingClientImpl.class.getDeclaredField("answerPaid");
        answerPaid.setAccessible(true);
        answerPaid.setBoolean(null, true);
        try {
            buyFirstGoods(diamonds, 0);
            await(() -> "100".equals(views(diamonds).titleText.getText().toString()));
        } finally {
            answerPaid.setBoolean(null, false);
        }
        assertEquals(100, session.me().stone);
        assertTrue(windowTexts().contains("+100 diamonds"));
    }

    @Test
    public void otherPayTypeOpensThePaymentPage() {
        DiamondActivity diamonds = openDiamonds();
        buyFirstGoods(diamonds, 1);
        Intent page = nextStarted(diamonds);
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        JsonObject order = session.server.store().orders.values().iterator().next();
        assertTrue(page.getStringExtra(HtmlActivity.EXTRA_URL).endsWith("/pay/" + order.get("orderId").getAsString()));
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void backWithoutDiamondsShowsTheBackPopup() {
        DiamondActivity diamonds = openDiamonds();
        diamonds.onBackPressed();
        assertTrue(diamonds.backPopup.popupWindow.isShowing());
        assertFalse(diamonds.isFinishing());
        assertTrue(windowTexts().contains(
                "Wait! Diamonds let you video chat, send gifts and unlock private photos."));

        diamonds.backPopup.backView.performClick();
        assertFalse(diamonds.backPopup.popupWindow.isShowing());
        assertTrue(diamonds.isFinishing());
    }

    @Test
    public void backWithDiamondsLeavesAtOnce() {
        session.me().stone = 50;
        DiamondActivity diamonds = openDiamonds();
        diamonds.onBackPressed();
        assertFalse(diamonds.backPopup.popupWindow.isShowing());
        assertTrue(diamonds.isFinishing());
    }
}
