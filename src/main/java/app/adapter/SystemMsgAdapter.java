/*
 * Binds system messages: each row's text is parsed by HtmlUtils into styled text with clickable
 * links. A fresh VipLinkCallback is attached on every bind to handle the link taps. The row must
 * contain tv_msg, or binding throws.
 */
package app.adapter;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.HtmlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.response.SystemMsgRe;

/**
 * 系统消息适配器
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgRe.DataBean, BaseViewHolder> {
    
    /**
     * Starts with no data, so messages are supplied later.
     */
    public SystemMsgAdapter() {
        super(R.layout.item_system_msg, null);
    }
    
    @Override
    public void convert(BaseViewHolder helper, SystemMsgRe.DataBean item) {
        View itemView = helper.itemView;
        TextView tvMsg = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_msg);
        // Fails fast with the resource name of the missing view instead of letting a null TextView
        // fail later.
        if (tvMsg == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.tv_msg);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout rootView = (LinearLayout) itemView;
        
        // 使用 HtmlUtils 处理富文本链接
        tvMsg.setText(HtmlUtils.fromHtmlWithLinks(item.getContent(), new VipLinkCallback(this)));
        // Without a link movement method the link spans are drawn but taps on them never reach the
        // callback.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
