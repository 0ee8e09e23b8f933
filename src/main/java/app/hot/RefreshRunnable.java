/*
 * Reloads the fragment's popular list. When the refresh layout is idle, it starts an animated auto
 * refresh; otherwise it resets the page and requests the first 30 users directly.
 */
package app.hot;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class RefreshRunnable implements Runnable {

    public final PopularFragment fragment;

    public RefreshRunnable(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SmartRefreshLayout refreshLayout = fragment.binding.refreshLayout;
        // This returns early only if the binding exists but holds no refresh layout; a null
        // binding would throw first.
        if (refreshLayout == null) {
            return;
        }
        // Refreshing or Loading counts as busy, and so do the two finish states.
        RefreshState state = refreshLayout.getState();
        boolean isScrolling = state == RefreshState.Refreshing || state == RefreshState.Loading;
        // For example, in the Refreshing state the else branch loads page 1 with 30 users, while
        // in an idle state autoRefresh runs and onRefresh loads 20 users.
        if (!isScrolling
                && refreshLayout.getState() != RefreshState.LoadFinish
                && fragment.binding.refreshLayout.getState() != RefreshState.RefreshFinish) {
            fragment.binding.refreshLayout.autoRefresh();
        } else {
            // Page is reset first so the list observer advances it from 1 when this reply arrives.
            fragment.page = 1;
            fragment.viewModel.loadPopularList(1, 30, fragment.country, "refresh");
        }
    }
}
