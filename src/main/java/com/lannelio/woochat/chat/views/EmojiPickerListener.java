package com.lannelio.woochat.chat.views;

/**
 * Owner of an EmojiUnicodePickerView (the chat's input panel). The picker writes the chosen emoji
 * into the focused text field itself.
 */
public interface EmojiPickerListener {
}
