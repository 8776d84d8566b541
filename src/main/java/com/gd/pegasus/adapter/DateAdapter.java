/*
 * Shows a list of date strings and draws the selected row in the theme color and every other row
 * in the deeper profile text color. The selection starts at 0. setSelectedPosition stores the new
 * index and asks the list to redraw, so getView can compare each position against it. Rows reuse
 * inflated views through a DateHolder kept in the view tag.
 */
package com.gd.pegasus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.adapter.AbsPegasusAdapter;
import com.gd.pegasus.custom.ThemeTextView;

public class DateAdapter extends AbsPegasusAdapter<String> {

	/**
	 * Index of the highlighted row. It is not checked against the list size, so an index outside
	 * the list leaves no row highlighted.
	 */
	private int selectedPosition = 0;

	public DateAdapter(Context context) {
		super(context);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public String getItem(int position) {
		return mList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String date = mList.get(position);

		DateHolder holder;
		// The row is inflated and its text view looked up only for a new view. A recycled view
		// already carries its holder in the tag.
		if (convertView == null) {
			holder = new DateHolder();
			convertView = mInflater.inflate(R.layout.holder_date, parent, false);
			holder.dateTextView = (ThemeTextView) convertView.findViewById(R.id.dateTextView);
			convertView.setTag(holder);
		} else {
			holder = (DateHolder) convertView.getTag();
		}

		// Both branches set a color because a recycled view may still carry the color of the row
		// it showed before.
		if (position == getSelectedPosition()) {
			holder.dateTextView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
		} else {
			holder.dateTextView.setTextColor(mContext.getResources().getColor(R.color.profile_deep_text_color));
		}

		holder.dateTextView.setText(date);

		return convertView;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		// notifyDataSetChanged makes the list call getView again, which repaints the old and the
		// new selected row.
		notifyDataSetChanged();
	}

	class DateHolder {
		public ThemeTextView dateTextView;
	}
}
