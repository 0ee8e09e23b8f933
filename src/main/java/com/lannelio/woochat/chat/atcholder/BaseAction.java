package com.lannelio.woochat.chat.atcholder;

import android.content.Intent;

import java.io.Serializable;

import app.session.ChatSession;

/**
 * An action of the chat's input panel. The panel tells each action its position and its chat;
 * results of activities an action starts come back through onActivityResult.
 */
public abstract class BaseAction implements Serializable {
    /** Position in the panel's action list. */
    public int index;
    /** The chat the action works on; not kept across serialization. */
    public transient ChatSession container;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setContainer(ChatSession container) {
        this.container = container;
    }

    /** requestCode is the low byte the action put into its request; the base ignores results. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
