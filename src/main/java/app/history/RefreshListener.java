/*
 * Connects the refresh gesture to HistoryFragment.loadFiles, turning the spinner off first because
 * the reload runs at once on the calling thread.
 */
package app.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final   HistoryFragment fragment;

    @Override
    public final void onRefresh() {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.loadFiles();
    }

    public RefreshListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }
}
