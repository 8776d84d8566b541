/*
 * Starts the next history page when the list is scrolled to its end. It reads and updates
 * HistoryFragment's offset and loadingMore flag through the HistoryCallback that created it.
 */
package com.gd.pegasus.fragment;

import android.widget.AbsListView;

class ScrollLoadListener implements AbsListView.OnScrollListener {
	final HistoryCallback historyCallback;

	ScrollLoadListener(HistoryCallback historyCallback) {
		this.historyCallback = historyCallback;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// detect if last item is visible
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			HistoryFragment historyFragment = historyCallback.historyFragment;
			// it is the last item
			if (historyFragment.loadingMore) {
				// loadingMore is cleared so further scroll events do not start more requests until
				// HistoryCallback sees a full page.
				historyFragment.offset += historyFragment.length;
				historyFragment.callHistoryApi(historyCallback.historyType);
				historyCallback.historyFragment.loadingMore = false;
			}
		}
	}
}
