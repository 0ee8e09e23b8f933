/*
 * Payment-failure popup built on PayPopup: the constructor inflates its layout, requires the OK
 * and timer text views, binds them and makes OK dismiss the dialog; countdown text from PayPopup
 * goes into the timer view.
 */
package app.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;

import app.ui.binding.PopPayFailBinding;

public class PayFailDialog extends PayPopup {
    public final PopPayFailBinding binding;

    public PayFailDialog(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_pay_fail, (ViewGroup) null, false);
        // i holds the ID being looked up, so the failure message names the missing view; for
        // example, it names the timer ID when only OK was found.
        int i = R.id.tv_ok;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ok);
        if (textView != null) {
            i = R.id.tv_timer;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_timer);
            if (textView2 != null) {
                RelativeLayout layout = (RelativeLayout) inflate;
                this.binding = new PopPayFailBinding(layout, textView, textView2);
                setContentView(layout);
                this.binding.ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PayFailDialog.this.dismiss();
                    }
                });
                return;
            }
        }
        // Thrown when either view is absent, so binding is never left unset.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void updateCountdownText(String str) {
        this.binding.timer.setText(str);
    }
}
