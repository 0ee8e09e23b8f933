package app.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyletix.android.R;

public class PayFailDialog extends PayPopup {
    public final androidx.fragment.app.h0_2 binding;

    public PayFailDialog(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_pay_fail, (ViewGroup) null, false);
        int i = R.id.tv_ok;
        TextView textView = (TextView) androidx.appcompat.widget.h_2.i(inflate, R.id.tv_ok);
        if (textView != null) {
            i = R.id.tv_timer;
            TextView textView2 = (TextView) androidx.appcompat.widget.h_2.i(inflate, R.id.tv_timer);
            if (textView2 != null) {
                RelativeLayout layout = (RelativeLayout) inflate;
                this.binding = new androidx.fragment.app.h0_2(layout, textView, textView2);
                setContentView(layout);
                ((TextView) this.binding.b).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PayFailDialog.this.dismiss();
                    }
                });
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void updateCountdownText(String str) {
        ((TextView) this.binding.c).setText(str);
    }
}
