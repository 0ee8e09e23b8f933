/*
 * Keeps a MessageFragment reference inside a ChatCallbacks.ConfigListener implementation that
 * declares no methods of its own.
 */
package app.chat2;

import app.chat3.ChatCallbacks;
import com.lannelio.woochat.chat.fragment.MessageFragment;

public class FragmentHolder implements ChatCallbacks.ConfigListener {

    public final MessageFragment fragment;

    public FragmentHolder(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }
}
