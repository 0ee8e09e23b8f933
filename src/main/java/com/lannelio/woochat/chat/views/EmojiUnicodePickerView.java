package com.lannelio.woochat.chat.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

/**
 * A grid of emoji. Tapping one inserts it into the focused text field of the window, at the
 * cursor, replacing any selection.
 */
public class EmojiUnicodePickerView extends GridView implements AdapterView.OnItemClickListener {
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C",
            "\uD83D\uDE0E", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83E\uDD14",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDC4B", "\u2764\uFE0F", "\uD83D\uDC94",
            "\uD83C\uDF39", "\uD83C\uDF81", "\uD83C\uDF89", "\uD83D\uDD25", "\uD83D\uDCAF", "\uD83D\uDE09"};

    private EmojiPickerListener listener;
    /** Set by the owner once it has attached itself. */
    public boolean listenerSet;

    public EmojiUnicodePickerView(Context context) {
        this(context, null);
    }

    public EmojiUnicodePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(6);
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJI) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        setOnItemClickListener(this);
    }

    public void setListener(EmojiPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View focused = getRootView().findFocus();
        if (focused instanceof EditText) {
            EditText field = (EditText) focused;
            Editable text = field.getText();
            int start = Math.max(field.getSelectionStart(), 0);
            int end = Math.max(field.getSelectionEnd(), 0);
            text.replace(Math.min(start, end), Math.max(start, end), EMOJI[position]);
        }
    }
}
