/*
 * Renders a question-and-answer message row. getContentView inflates the layout and builds the
 * binding by looking up the title and answer children, and bindContentView hides the title section
 * whenever the message has an attachment.
 */
package com.cyletix.android.nim.session.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderBase;

import app.binding.NimMessageItemQaBinding;

public class MsgViewHolderQA extends MsgViewHolderBase {
    private NimMessageItemQaBinding binding;

    @Override
    public void bindContentView() {
        if (this.message.getAttachment() != null) {
            // 8 is View.GONE; when there is no attachment, the title stays as inflated.
            this.binding.qaTitleLayout.setVisibility(8);
        }
    }

    @Override
    public View getContentView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.nim_message_item_qa, null, false);
        // i tracks the ID being looked up, so that a missing child is named in the exception.
        int i = R.id.ll_qa_title;
        LinearLayout qaTitle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_qa_title);
        if (qaTitle != null) {
            i = R.id.llt_qa_answer;
            LinearLayout answer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llt_qa_answer);
            if (answer != null) {
                RelativeLayout root = (RelativeLayout) view;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_qa_title);
                if (titleText != null) {
                    // The root RelativeLayout is passed both as the binding root and as a named
                    // container field.
                    this.binding = new NimMessageItemQaBinding(root, qaTitle, answer, root, titleText);
                    return root;
                }
                i = R.id.tv_qa_title;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }
}
