/*
 * Opens a payment URL in the UPI app the user taps in a UpiPayPopup's list. It takes the package
 * name of the tapped ResolveInfo, builds a view intent for the URL limited to that package, and
 * starts it from the web page activity for a result with request code 1001. Nothing happens when
 * the popup has no callback.
 */
package app.dialog;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.listener.OnItemChildEventListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletix.android.ui.webview.HtmlActivity;

import events.ClickPayload;

public class UpiAppClickListener implements OnItemChildEventListener {
    public final UpiPayPopup popup;

    public UpiAppClickListener(UpiPayPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemChildEvent(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        UpiPayPopup popup = this.popup;
        UpiPayPopup.UpiPayCallback callback = popup.callback;
        if (callback != null) {
            // position indexes the adapter's data, whose entries must be ResolveInfo objects.
            String pkg = ((ResolveInfo) popup.adapter.getData().get(position)).activityInfo.packageName;
            // The callback carries the web page activity and the payment URL
            final ClickPayload payload = (ClickPayload) callback;
            final HtmlActivity activity = (HtmlActivity) payload.target;
            final String url = (String) payload.argument;
            try {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                viewIntent.setData(Uri.parse(url));
                // Limiting the intent to the package sends the link only to the chosen app, with
                // no chooser.
                viewIntent.setPackage(pkg);
                activity.startActivityForResult(viewIntent, 1001);
            } catch (Exception e) {
                // Tell the user the chosen app could not open the payment link.
                Toast.makeText(activity, "Unable to open the selected payment app", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
