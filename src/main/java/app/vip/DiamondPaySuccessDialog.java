package app.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyletix.android.R;

import app.ui.binding.CallInfo;

public class DiamondPaySuccessDialog extends PayPopup {
    public final CallInfo binding;

    public DiamondPaySuccessDialog(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_diamonds_pay_suc, (ViewGroup) null, false);
        int i = R.id.tv_diamonds_balance;
        TextView textView = (TextView) androidx.appcompat.widget.h_2.i(inflate, R.id.tv_diamonds_balance);
        if (textView != null) {
            i = R.id.tv_get_diamonds_num;
            TextView textView2 = (TextView) androidx.appcompat.widget.h_2.i(inflate, R.id.tv_get_diamonds_num);
            if (textView2 != null) {
                i = R.id.tv_ok;
                TextView textView3 = (TextView) androidx.appcompat.widget.h_2.i(inflate, R.id.tv_ok);
                if (textView3 != null) {
                    i = R.id.tv_timer;
                    TextView textView4 = (TextView) androidx.appcompat.widget.h_2.i(inflate, R.id.tv_timer);
                    if (textView4 != null) {
                        this.binding = new CallInfo((RelativeLayout) inflate, textView, textView2, textView3, textView4);
                        setContentView(inflate);
                        ((TextView) this.binding.ok).setOnClickListener(new View.OnClickListener() {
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void updateCountdownText(String str) {
        ((TextView) this.binding.timer).setText(str);
    }
}
