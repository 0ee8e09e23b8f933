package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

/**
 * Views of activity_one_register, bound by OneRegisterActivity. The scroll view is the root.
 */
public final class ActivityOneRegisterBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollView;
    public final TextView tvMale;
    public final TextView tvFemale;
    public final WheelView wheelView;

    public ActivityOneRegisterBinding(@NonNull ScrollView scrollView, TextView tvMale, TextView tvFemale,
                                      WheelView wheelView) {
        this.scrollView = scrollView;
        this.tvMale = tvMale;
        this.tvFemale = tvFemale;
        this.wheelView = wheelView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return scrollView;
    }
}
