/*
 * Payment success popup: builds its view binding by hand from the inflated layout, writes each
 * countdown tick into the timer text, and closes when the sure button is tapped.
 */
package app.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyletix.android.R;

import app.ui.binding.PopVipPaySucBinding;

public class PaySuccessPopup extends PayPopup {
    public final PopVipPaySucBinding binding;

    public PaySuccessPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_vip_pay_suc, null, false);
        // id is reassigned before each lookup, so on failure it names the first missing view; for
        // example, it holds tv_sure when tv_info exists but tv_sure does not.
        int id;
        id = R.id.tv_info;
        TextView tvInfo = (TextView) view.findViewById(id);
        if (tvInfo != null) {
            id = R.id.tv_sure;
            TextView tvSure = (TextView) view.findViewById(id);
            if (tvSure != null) {
                id = R.id.tv_timer;
                TextView tvTimer = (TextView) view.findViewById(id);
                if (tvTimer != null) {
                    RelativeLayout rootView = (RelativeLayout) view;
                    this.binding = new PopVipPaySucBinding(rootView, tvInfo, tvSure, tvTimer);
                    this.setContentView(rootView);
                    binding.sure.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // dismiss fires PayPopup's dismiss listener, which also cancels the
                            // countdown timer.
                            PaySuccessPopup.this.dismiss();
                        }
                    });
                    // Returning here skips the exception below, which is reached only when a
                    // lookup returns null.
                    return;
                }
            }
        }

        String s = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    public void updateCountdownText(String text) {
        binding.timer.setText(text);
    }

    public void onDismissed() {
    }
}
