/*
 * Holds the reminder state for one id, made of an unread count and an indicator flag. copy and
 * copyData let callers take a snapshot of that state or transfer it onto another item with the
 * same or a different id.
 */
package com.cyletix.android.nim.main.reminder;

import java.io.Serializable;

public class ReminderItem implements Serializable {
    private static final long serialVersionUID = -2101649256143239157L;
    public final int id;
    private boolean indicator;
    private int unread;

    public ReminderItem(int id) {
        this.id = id;
        this.unread = 0;
    }

    public ReminderItem copy() {
        ReminderItem reminderItem = new ReminderItem(this.id);
        copyData(reminderItem);
        return reminderItem;
    }

    public void copyData(ReminderItem reminderItem) {
        reminderItem.unread = this.unread;
        reminderItem.indicator = this.indicator;
    }

    public int getId() {
        return this.id;
    }

    public int getUnread() {
        return this.unread;
    }

    public boolean indicator() {
        // A positive unread count suppresses the indicator; for example, unread 2 with the flag
        // set returns false, and unread 0 with the flag set returns true.
        return this.unread <= 0 && this.indicator;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int unread() {
        return this.unread;
    }
}
