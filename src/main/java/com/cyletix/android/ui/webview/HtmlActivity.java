package com.cyletix.android.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyletix.android.R;
import com.lannelio.wooui.activity.BaseWooActivity;

/**
 * Shows a web page: the policy pages, VIP and diamond pages, and payment pages.
 */
public class HtmlActivity extends BaseWooActivity {
    public static final String EXTRA_URL = "url";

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
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
