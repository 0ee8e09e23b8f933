/*
 * Fallback holder that MsgAdapter uses when reflection cannot build a holder: it shows an empty
 * View and inflates or binds nothing.
 */
package app.chat;

import android.view.View;

import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderBase;

public class EmptyMsgViewHolder extends MsgViewHolderBase {

    public EmptyMsgViewHolder(MsgAdapter adapter) {
    }

    @Override
    public View getContentView() {
        // Reads the context field, so MsgAdapter assigns context before calling this.
        return new View(context);
    }

    @Override
    public void inflateContentView() {

    }

    @Override
    public void bindContentView() {

    }
}
