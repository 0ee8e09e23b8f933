package app.chat2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

/**
 * A long press on a recent chat asks whether to delete it.
 */
public class MsgBoxItemLongClickListener implements OnItemLongClickListener {

     public final MsgBoxFragment owner;

     public MsgBoxItemLongClickListener(MsgBoxFragment owner) {
         this.owner = owner;
     }

     @Override
     public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
         owner.showDeletePopup(position);
         return true;
     }
}
