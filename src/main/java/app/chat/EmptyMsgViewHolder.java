package app.chat;

import android.view.View;

/**
 * Fallback used when the mapped holder class cannot be instantiated; it shows no content.
 */
public class EmptyMsgViewHolder extends MsgViewHolderBase2 {

    public EmptyMsgViewHolder(MsgAdapter adapter) {
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void inflateContentView() {

    }

    @Override
    public void bindContentView() {

    }
}
