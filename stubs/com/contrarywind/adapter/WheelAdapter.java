// Stand-in for the Android-PickerView wheel library (com.contrarywind:wheelview), not served here.
package com.contrarywind.adapter;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
