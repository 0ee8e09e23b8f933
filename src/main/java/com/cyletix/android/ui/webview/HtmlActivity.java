package com.cyletix.android.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyletix.android.R;
import com.lannelio.wooui.activity.BaseWooActivity;

import java.util.ArrayList;

import app.dialog.UpiPayPopup;
import events.ClickPayload;
import pay.google.PopupLocator;

/**
 * Shows a web page: the policy pages, VIP and diamond pages, and payment pages.
 */
public class HtmlActivity extends BaseWooActivity {
    public static final String EXTRA_URL = "url";
    public UpiPayPopup upiPayPopup;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, String url) {
        start(context, url);
    }

    /** A payment page. The order's goods, price and deep link are not needed to show it. */
    public static void startPayment(Context context, String url, String goodsId, String dollar, String deepLink) {
        start(context, url);
    }

    public static void openPayment(Context context, String url, String goodsId, String dollar, String deepLink) {
        startPayment(context, url, goodsId, dollar, deepLink);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        WebView webView = findViewById(R.id.web_view);
        // Links open in this page rather than in a browser; a UPI link lists the apps that can pay it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("upi:")) {
                    return false;
                }
                showUpiApps(url);
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /** UpiPayPopup with the apps that open the UPI link; the tapped one pays (UpiAppClickListener). */
    public void showUpiApps(String url) {
        if (upiPayPopup == null) {
            upiPayPopup = new UpiPayPopup(this);
        }
        upiPayPopup.callback = new ClickPayload(this, url);
        upiPayPopup.adapter.setList(new ArrayList<Object>(
                getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0)));
        PopupLocator.showPopupAt(this, upiPayPopup.popupWindow, Gravity.BOTTOM, 0, 0);
    }
}
