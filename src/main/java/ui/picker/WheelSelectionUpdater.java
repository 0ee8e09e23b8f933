/*
 * Runnable that copies the wheel's current selection into the activity that owns it, choosing that
 * activity by the payload type.
 */
package ui.picker;

import com.cyletix.android.ui.login.CompleteUserInfoActivity;
import com.cyletix.android.ui.one_register.OneRegisterActivity;
import com.contrarywind.view.WheelView;

import java.util.List;

import util.ClickPayload;

public class WheelSelectionUpdater implements Runnable {
    public final WheelView wheelView;

    public WheelSelectionUpdater(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        WheelView view = this.wheelView;
        // The wheel's e field must hold a ClickPayload whose target and extra fit its type, or the
        // casts below throw.
        ClickPayload context = (ClickPayload) view.e;
        // Used directly as a list index; for example, item 3 picks options.get(3), and an index
        // past the end throws.
        int selectedIndex = view.getCurrentItem();

        switch (context.type) {
            case 2:
                CompleteUserInfoActivity host = (CompleteUserInfoActivity) context.target;
                List<String> options = (List<String>) context.extra;
                host.selectedOption = options.get(selectedIndex);
                break;
            // Every type other than 2 is treated as the registration language wheel.
            default:
                OneRegisterActivity registrationHost = (OneRegisterActivity) context.target;
                List<String> languageOptions = (List<String>) context.extra;
                registrationHost.selectedLanguage = languageOptions.get(selectedIndex);
                break;
        }
    }
}
