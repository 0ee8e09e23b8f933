package app.chat2;

import app.listener.ItemLongPressListener;

/**
 * Holds the fragment for long-press handling; it adds no behaviour of its own.
 */
public class MsgBoxItemLongClickListener implements ItemLongPressListener {

     public final MsgBoxFragment owner;

     public MsgBoxItemLongClickListener(MsgBoxFragment owner) {
         this.owner = owner;
     }
}
