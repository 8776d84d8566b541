/*
 * Shows the history list returned by HistoryApi inside HistoryFragment, one page at a time. It
 * adds records in order, with a "today" divider row, and shows a "no record" row when a request
 * fails and nothing is loaded. It reads and writes the fragment's list, adapter and paging flags.
 * On the first successful page after a reset, it attaches the adapter and a ScrollLoadListener
 * that fetches later pages.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.api.membership.HistoryApi;
import com.gd.pegasus.api.responseitem.History;
import com.gd.pegasus.api.responseitem.HistoryItem;
import com.gd.pegasus.util.DateFormatUtil;

import java.util.Date;

/**
 * Keeps the history type it was made with, so that later pages loaded through ScrollLoadListener
 * use the same filter.
 */
class HistoryCallback implements HistoryApi.OnApiCallBackListener {
	final HistoryFragment historyFragment;

	final String historyType;

	HistoryCallback(HistoryFragment historyFragment, String historyType) {
		this.historyFragment = historyFragment;
		this.historyType = historyType;
	}

	@Override
	public void callFailure(String code, String msgContent) {
		// Results can arrive after the fragment has been detached, and touching its views then is
		// not possible.
		if (!historyFragment.isAdded()) {
			return;
		}
		historyFragment.dismissLoadingDialog();

		// show the "no record" row when nothing was loaded
		if(historyFragment.allHistoryList.size()==0){
			History mHistory = new History();
			mHistory.setHistoryType("NO_RECORD");
			historyFragment.allHistoryList.add(mHistory);
			historyFragment.adapter.setList(historyFragment.allHistoryList);
			historyFragment.listView.setAdapter(historyFragment.adapter);
		}

	}

	@Override
	public void callSuccess(HistoryItem historyItem) {
		if (!historyFragment.isAdded()) {
			return;
		}

		// Each record is parsed separately, so a bad date is printed and skipped without dropping
		// the rest of the page.
		for (History history : historyItem.getHistorys()) {
			try {
				String historyDate = history.getHistoryDate();
				if (historyDate != null) {
					// Only the part before the first space is kept and set to midnight. For
					// example, a record from earlier today gives a day start before now.
					String dayStart = historyDate.split(" ")[0] + " 00:00:00";
					Date date = DateFormatUtil.ApiHistoryDateFormatter.parse(dayStart);


					// The divider is inserted once, before the first record whose day start is
					// already past; isAddedToday stays true until resetList.
					if (!historyFragment.isAddedToday && System.currentTimeMillis() > date.getTime()) {
						historyFragment.isAddedToday = true;

						//Add today as divider
						History todayHistory = new History();
						todayHistory.setHistoryType("today");
						todayHistory.setHistoryDate(DateFormatUtil.ApiHistoryDateFormatter.format(System.currentTimeMillis()));
						historyFragment.allHistoryList.add(todayHistory);
					}
					historyFragment.allHistoryList.add(history);
				}
			}catch(Exception e){e.printStackTrace();
			historyFragment.dismissLoadingDialog();
		}
		}

		// Only the first page after a reset attaches the adapter and scroll listener; later pages
		// just refresh the adapter's data and date positions.
		if (historyFragment.resetHistoryList) {
			historyFragment.adapter.setList(historyFragment.allHistoryList);
			historyFragment.adapter.setDisplayDatePositionList();
			historyFragment.listView.setAdapter(historyFragment.adapter);
			historyFragment.listView.setOnScrollListener(new ScrollLoadListener(this));
			historyFragment.resetHistoryList = false;
		} else {
			historyFragment.adapter.setList(historyFragment.allHistoryList);
			historyFragment.adapter.setDisplayDatePositionList();
		}
		// A full page (a non-zero multiple of 20, such as 20) allows another load. A short page,
		// such as 13, leaves loadingMore false after the scroll listener cleared it, so paging
		// stops.
		if((historyItem.getHistorys().size()%20==0)&&(historyItem.getHistorys().size()!=0))
			historyFragment.loadingMore = true;
		historyFragment.dismissLoadingDialog();
	}

	@Override
	public void serverError() {
		historyFragment.dismissLoadingDialog();
	}
}
