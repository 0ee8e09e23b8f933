/*
 * Holds a picker built from two ScrollViews, two icons and a WheelView, each assigned once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import androidx.viewbinding.ViewBinding;

public final class WheelPickerBinding implements ViewBinding {
    public final ScrollView topScroll;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ScrollView bottomScroll;

    public final WheelView wheelView;

    public WheelPickerBinding(
            ScrollView topScroll,
            ImageView leftIcon,
            ImageView rightIcon,
            ScrollView bottomScroll,
            TextView centerText,
            WheelView wheelView) {
        this.topScroll = topScroll;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomScroll = bottomScroll;
        this.wheelView = wheelView;
    }

    @Override
    public View getRoot() {
        // getRoot returns topScroll, the first constructor argument, so that ScrollView is treated
        // as the binding's root. Swapping the two ScrollView arguments would change which view
        // callers attach.
        return topScroll;
    }
}
