/*
 * Payment-success popup built on PayPopup: the constructor inflates its layout, requires four text
 * views by ID, wraps three of them in a binding and makes the OK button dismiss the dialog.
 * Countdown text from PayPopup is written to the timer view.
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

import app.ui.binding.PopDiamondsPaySucBinding;

public class DiamondPaySuccessDialog extends PayPopup {
    public final PopDiamondsPaySucBinding binding;

    public DiamondPaySuccessDialog(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_diamonds_pay_suc, (ViewGroup) null, false);
        // i tracks the ID currently being looked up, so the exception below names the first view
        // that turned out to be missing.
        int i = R.id.tv_diamonds_balance;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_diamonds_balance);
        if (textView != null) {
            i = R.id.tv_get_diamonds_num;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_get_diamonds_num);
            if (textView2 != null) {
                i = R.id.tv_ok;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ok);
                if (textView3 != null) {
                    i = R.id.tv_timer;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_timer);
                    if (textView4 != null) {
                        // The balance view must exist but is not passed to the binding; only the
                        // received-amount, OK and timer views are kept.
                        this.binding = new PopDiamondsPaySucBinding((RelativeLayout) inflate, textView2, textView3, textView4);
                        setContentView(inflate);
                        this.binding.ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DiamondPaySuccessDialog.this.dismiss();
                            }
                        });
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the constructor fails here rather than
        // leaving binding unset.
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
