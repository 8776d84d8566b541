/*
 * Shows a list of schedules as show times, one row each, and tracks a single selected row. Each
 * row parses its show date, uses the hour to decide between morning and afternoon, and colors the
 * time, AM and PM labels by selection and full-house status. Changing the selection redraws every
 * row.
 */
package com.gd.pegasus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.adapter.AbsPegasusAdapter;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.util.DateFormatUtil;

import java.util.Calendar;
import java.util.Date;

public class TimeAdapter extends AbsPegasusAdapter<Schedule> {

    /**
     * Starts at 0, so the first show is selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public TimeAdapter(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeViewHolder viewHolder;
        View view;
        Schedule schedule = mList.get(position);
        boolean isMorning = false;
        Date showTime = DateFormatUtil.convertStringToDate(schedule.getShowDate(), "dd/MM/yyy HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(showTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 11 count as morning: 09:05 is morning, 14:30 is not.
        if (hour>=0&&hour<12){
            isMorning = true;
        }
        String format = "h:mm";
        // Morning uses 24-hour H, so a 00:30 show reads 0:30 rather than 12:30; afternoon uses h,
        // so 14:30 reads 2:30, and the PM label tells the two halves of the day apart.
        if (hour>=0&&hour<12){
            format = "H:mm";
        }
        String time = DateFormatUtil.covertDateToStr(showTime,format);
        if (convertView == null) {
            viewHolder = new TimeViewHolder();
            view = mInflater.inflate(R.layout.holder_time, parent, false);
            viewHolder.timeTextView = (ThemeTextView) view.findViewById(R.id.timeTextView);
            viewHolder.amTextView = (ThemeTextView) view.findViewById(R.id.amTextView);
            viewHolder.pmTextView = (ThemeTextView) view.findViewById(R.id.pmTextView);
            viewHolder.fullHouseTextView = (ThemeTextView) view.findViewById(R.id.fullHouseLabel);
            // These three typefaces never change, so they are set once when the row is inflated;
            // the time label's typeface depends on the state and is set below.
            viewHolder.amTextView.setCustomTypeface(true);
            viewHolder.pmTextView.setCustomTypeface(true);
            viewHolder.fullHouseTextView.setCustomTypeface(true);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TimeViewHolder) convertView.getTag();
            view = convertView;
        }
        // A full house dims the time and both half-of-day labels whether or not the row is
        // selected; only the full-house label's opacity shows the selection, 1 when selected and
        // 0.3 otherwise.
        if (schedule.getIsFullHouse()) {
            viewHolder.fullHouseTextView.setVisibility(View.VISIBLE);
            viewHolder.timeTextView.setCustomTypeface(false);
            viewHolder.timeTextView.setTextColor(mContext.getResources().getColor(R.color.time_picker_dim_dim));
            viewHolder.amTextView.setTextColor(mContext.getResources().getColor(R.color.time_picker_dim_dim));
            viewHolder.pmTextView.setTextColor(mContext.getResources().getColor(R.color.time_picker_dim_dim));
            if (position == getSelectedPosition()) {
                viewHolder.fullHouseTextView.setAlpha(1f);
            } else {
                viewHolder.fullHouseTextView.setAlpha(0.3f);
            }
        } else {
            viewHolder.fullHouseTextView.setVisibility(View.GONE);
            // For a selected show that is not full, the time and whichever of AM or PM matches the
            // hour use the theme color, and the other label stays at the darker dim.
            if (position == getSelectedPosition()) {
                viewHolder.timeTextView.setCustomTypeface(true);
                viewHolder.timeTextView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                if (isMorning) {
                    viewHolder.amTextView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    viewHolder.pmTextView.setTextColor(mContext.getResources().getColor(R.color.time_picker_dim_dim));
                } else {
                    viewHolder.amTextView.setTextColor(mContext.getResources().getColor(R.color.time_picker_dim_dim));
                    viewHolder.pmTextView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                }
            } else {
                // For an unselected show, the time and the matching half-of-day label use the
                // lighter dim, and the other label uses the darker dim.
                viewHolder.timeTextView.setCustomTypeface(false);
                viewHolder.timeTextView.setTextColor(mContext.getResources().getColor(R.color.time_picker_dim));
                if (isMorning) {
                    viewHolder.amTextView.setTextColor(mContext.getResources().getColor(R.color.time_picker_dim));
                    viewHolder.pmTextView.setTextColor(mContext.getResources().getColor(R.color.time_picker_dim_dim));
                } else {
                    viewHolder.amTextView.setTextColor(mContext.getResources().getColor(R.color.time_picker_dim_dim));
                    viewHolder.pmTextView.setTextColor(mContext.getResources().getColor(R.color.time_picker_dim));
                }
            }
        }
        viewHolder.timeTextView.setText(time);
        return view;
    }

    /**
     * Redraws every row because both the old and the new selected row need new colors; no listener
     * is told of the change.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public Schedule getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    class TimeViewHolder {
        public transient ThemeTextView timeTextView;
        public transient ThemeTextView amTextView;
        public transient ThemeTextView pmTextView;
        public transient ThemeTextView fullHouseTextView;
    }
}
