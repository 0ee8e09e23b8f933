/*
 * Serves two LiveData streams with one class, chosen by type. Type 0 treats the value as a URL and
 * opens it in HtmlActivity. Any other type treats the value as a DiamondRe and refreshes the
 * diamond screen.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.DiamondActivity;
import com.cyletix.android.ui.webview.HtmlActivity;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.wooui.activity.BaseWooActivity;
import app.ui.binding.DiamondActivityBinding;

public final class DiamondActionObserver implements Observer<Object> {

    public final int type;

    public final DiamondActivity activity;

    public DiamondActionObserver(DiamondActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                BaseWooActivity baseActivity = activity;
                HtmlActivity.open(baseActivity.mContext, (String) value);
                break;
            default:
                DiamondRe diamondRe = (DiamondRe) value;
                activity.diamondStatus = 1;
                ((DiamondActivityBinding) activity.binding).titleText.setText(diamondRe.stone + "");
                // hasDiamonds is 1 for a positive stone count and 0 otherwise; with stone 0 the
                // title reads "0" and hasDiamonds is 0.
                activity.hasDiamonds = diamondRe.stone > 0 ? 1 : 0;
                activity.updateView();
        }
    }
}
