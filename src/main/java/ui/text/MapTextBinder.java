/*
 * Shows in a TextView the string form of the map's value for s; a missing key yields null, and
 * toString then throws NullPointerException.
 */
package ui.text;

import android.widget.TextView;

import java.util.HashMap;

public final class MapTextBinder {
    public static void setMappedText(HashMap map, String s, TextView textview) {
        textview.setText(map.get(s).toString());
    }
}
