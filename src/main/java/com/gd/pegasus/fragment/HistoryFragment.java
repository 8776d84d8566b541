/*
 * Lists the member's history in pages of 20, optionally filtered by a type chosen in a dialog.
 * Each request passes the current offset to HistoryApi and a new HistoryCallback that fills
 * allHistoryList. ScrollLoadListener moves offset forward and calls callHistoryApi again.
 * resetList must run before a new first request so that paging restarts at offset 0 with an empty
 * list. Tapping a "ticketing" row opens the redemption screen for it.
 */
package com.gd.pegasus.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.adapter.HistoryAdapter;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.membership.HistoryApi;
import com.gd.pegasus.api.responseitem.History;
import com.gd.pegasus.fragmentactivity.RedemptionActivity_;
import com.gd.pegasus.util.DialogUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.fragment_history)
public class HistoryFragment extends AbsPegasusFragment implements AdapterView.OnItemClickListener {
	/**
	 * Page size. ScrollLoadListener adds it to offset, and HistoryCallback's full-page check uses
	 * the same 20.
	 */
	protected final transient int length = 20;
	@ViewById(value = R.id.listView)
	protected transient ListView listView;
	protected transient int offset = 0;
	/**
	 * Set by HistoryCallback once the "today" divider row has been added to allHistoryList.
	 */
	protected transient boolean isAddedToday = false; // for display today history item
	protected transient HistoryAdapter adapter;
	protected transient int selectedHistoryTypeCodeArrayPosition = 0;
	protected transient ArrayList<History> allHistoryList = new ArrayList<History>();
	/**
	 * Cleared by ScrollLoadListener when it starts a request, and set again by HistoryCallback
	 * when a full page arrives, so one scroll to the bottom starts one request.
	 */
	protected transient boolean loadingMore = true; 			// used for Load More
	/**
	 * Tells HistoryCallback to attach the adapter and scroll listener on the next success, and is
	 * cleared after that.
	 */
	protected transient boolean resetHistoryList = true; 		// (1) it is newly called (2) changing filtering

	@AfterViews
	protected void afterViews() {
		listView.setDivider(null);
		listView.setOnItemClickListener(this);

		mGATracker.sendEvent("history", "timeline_all", App.getMemberInfo().getMemberID() + " - " + App.getMemberInfo().geteName());
		resetList();
		showLoadingDialog();
		// An empty type asks for every history type, matching the "timeline_all" event sent above.
		callHistoryApi("");
	}

	@AfterInject
	protected void afterInject() {
		adapter = new HistoryAdapter(getActivity());
	}

	protected void callHistoryApi(String historyType) {
		new HistoryApi(getActivity())
		.load(String.valueOf(offset), String.valueOf(length), historyType, TAG)
		.setOnApiCallBackListener(new HistoryCallback(this, historyType));
	}

	private void resetList() {
		isAddedToday = false;
		offset = 0;
		allHistoryList.clear();
		resetHistoryList = true;
		loadingMore = true;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		History selectedItem = adapter.getItem(position);
		// Only ticketing records lead anywhere; tapping other rows, including divider and "no
		// record" rows, does nothing.
		if(selectedItem != null && selectedItem.getHistoryType().equals("ticketing")) {
			RedemptionActivity_.intent(getActivity()).history(adapter.getItem(position)).start();
		}
	}
	
	public void showHistoryFilterDialog(Context context) {
		if (context != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.text_type);
			// The checked item is the last choice made, so reopening the dialog shows the current
			// filter.
			builder.setSingleChoiceItems(context.getResources().getTextArray(R.array.history_type_arrays), selectedHistoryTypeCodeArrayPosition,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							selectedHistoryTypeCodeArrayPosition = which;
							// The label array and the code array are parallel: the index chosen in
							// one picks the type code from the other.
							String historyType = (String) context.getResources().getTextArray(R.array.history_type_code_arrays)[which];
							// A new filter starts again from offset 0 with an empty list, so rows
							// of the old type are not mixed in.
							resetList();
							showLoadingDialog();
							callHistoryApi(historyType);
							dialog.dismiss();
						}
					}).setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Do nothing
						}
					});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
			DialogUtil.brandAlertDialog(alertDialog);
		}
	}
}
