/*
 * Opens a web page with the user's login token, language, default user agent and advertising id
 * added as query parameters. The page opens either in an external browser or in the in-app
 * HtmlActivity.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;

import com.cyletix.android.ui.webview.HtmlActivity;
import com.lannelio.woodata.local.KeyValueData;

import java.util.Locale;

import ads.AdvertisingIds;

public class WebLauncher {
    /**
     * A null URL does nothing. When openWithChrome is true, the named browser activity is tried
     * first. If starting it throws for any reason, such as that browser being absent, the page
     * opens in HtmlActivity instead.
     */
    public static void openUrl(Context context, String website, boolean openWithChrome) {
        if (website == null)
            return;
        Uri uri = Uri.parse(website);
        // buildUpon keeps the existing query, so a URL ending in ?id=5 becomes
        // ?id=5&ut=…&lang=…&ua=…&aaId=…, with each value encoded.
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("ut", KeyValueData.getInstance().getLoginToken());
        builder.appendQueryParameter("lang", Locale.getDefault().getLanguage());
        builder.appendQueryParameter("ua", WebSettings.getDefaultUserAgent(context));
        builder.appendQueryParameter("aaId", AdvertisingIds.getAdvertisingId());
        website = builder.toString();
        if (openWithChrome) {
            Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
            openUrl.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK lets this start an activity from a non-Activity Context.
            int flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
            openUrl.addFlags(flag);
            try {
                openUrl.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                context.startActivity(openUrl);
            } catch (Exception ex) {
                HtmlActivity.start(context, website);
            }
        } else {
            HtmlActivity.start(context, website);
        }
    }
}
