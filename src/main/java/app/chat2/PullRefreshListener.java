/*
 * Loads the next older page when the user pulls to refresh, through the panel's current
 * historyLoader. A fromLatest loader pulls from the server. Otherwise it queries older messages,
 * which loadMessages skips while loadingHistory is set. The loader's callback ends the refresh
 * animation.
 */
package app.chat2;

import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class PullRefreshListener implements OnRefreshListener {

    public final MessageListPanel panel;

    public PullRefreshListener(MessageListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MessageListPanel.MessageLoader historyLoader = panel.historyLoader;
        if (historyLoader.fromLatest) {
            historyLoader.pullHistory();
        } else {
            historyLoader.loadMessages(QueryDirectionEnum.QUERY_OLD);
        }
    }
}
