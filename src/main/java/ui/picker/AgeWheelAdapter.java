package ui.picker;

import com.contrarywind.adapter.WheelAdapter;

/**
 * The ages a user can pick on the registration and profile screens, as the server accepts them.
 */
public class AgeWheelAdapter implements WheelAdapter<String> {
    public static final int MIN_AGE = 18;
    public static final int MAX_AGE = 99;

    @Override
    public int getItemsCount() {
        return MAX_AGE - MIN_AGE + 1;
    }

    @Override
    public String getItem(int index) {
        return String.valueOf(ageAt(index));
    }

    public static int ageAt(int index) {
        return MIN_AGE + index;
    }
}
