/*
 * Drives an expandable list where each group is one cinema and each group has exactly one child,
 * which holds that cinema's date strip and the showtime grid for the chosen date. getChildView
 * empties the recycled child's two containers and calls addDateViews, which builds one date view
 * per day and calls addVersionRows for the chosen day. addVersionRows lays the showtimes out under
 * a language header for each movie, in rows of four behind a vertical line. Two maps keyed by
 * group position outlive rebinds: the date views built last, used to clear borders on a tap, and
 * the chosen date index, which defaults to 0. Tapping a time view sends its schedule and group
 * position to the registered listener.
 */
package com.gd.pegasus.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Cinema;
import com.gd.pegasus.api.responseitem.CinemaScheduleItem;
import com.gd.pegasus.api.responseitem.DateSchedule;
import com.gd.pegasus.api.responseitem.ScheduleWithVersion;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ScheduleDateView;
import com.gd.pegasus.custom.ScheduleTimeView;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.ThemeVerticalLineView;
import com.gd.pegasus.util.DateFormatUtil;
import com.gd.pegasus.util.debug.DLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScheduleAdapter extends BaseExpandableListAdapter {

    private transient LayoutInflater inflater;
    private transient Context context;
    private transient List<CinemaScheduleItem> scheduleItems;
    private Resources resources;
    private transient OnClickScheduleListener clickListener;

    /**
     * Date views from the latest bind of each group, so a tap can hide every border in that group;
     * the list is cleared and refilled on each rebind rather than replaced.
     */
    private transient HashMap<Integer, ArrayList<ScheduleDateView>> dateViewsByGroup;
    /**
     * Chosen date index for each group position; a missing entry becomes 0 on first bind.
     * replaceList does not touch it, so a group position keeps its index after the data changes.
     */
    private HashMap<Integer, Integer> selectedDateByGroup;

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public ScheduleAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
        this.dateViewsByGroup = new HashMap<Integer, ArrayList<ScheduleDateView>>();
        this.selectedDateByGroup = new HashMap<Integer, Integer>();
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Every child of a group is that group's whole CinemaScheduleItem, because its dates and
        // showtimes are drawn in a single child view.
        return scheduleItems != null ? scheduleItems.get(groupPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getChildrenCount gives each group one child, so the list only asks for id 0 here.
        return childPosition;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (null == convertView) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.holder_movie_detail_schedule, null);
            holder.dateContainer = (LinearLayout) convertView.findViewById(R.id.date_schedules);
            holder.versionContainer = (LinearLayout) convertView.findViewById(R.id.version_schedules);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // There is no null check because the list only asks for children of groups it has counted,
        // and getGroupCount returns 0 while scheduleItems is null.
        CinemaScheduleItem scheduleItem = scheduleItems.get(groupPosition);
        // Both containers are emptied because a recycled child still holds the views of the group
        // it showed before; without this, the old dates and rows would stay next to the new ones.
        holder.dateContainer.removeAllViewsInLayout();
        holder.versionContainer.removeAllViewsInLayout();
        DLog.d("pos", "getChildView groupPosition=" + groupPosition);
        addDateViews(scheduleItem, holder, groupPosition);
        return convertView;
    }

    /**
     * Builds the date strip for one group; a null schedule list leaves both containers empty. The
     * day at the stored index gets a border and its showtimes are drawn at once. Each date view
     * gets a click handler that changes the selection only within this group.
     */
    private void addDateViews(CinemaScheduleItem cinemaItem, final ChildViewHolder holder, final int groupPosition) {
        if (null != cinemaItem.getSchedules()) {
            if (dateViewsByGroup.containsKey(groupPosition))
                dateViewsByGroup.get(groupPosition).clear();
            for (int i = 0; i < cinemaItem.getSchedules().size(); i++) {
                final DateSchedule dateSchedule = cinemaItem.getSchedules().get(i);
                final ScheduleDateView dateView = createDateView(dateSchedule.getDate(), dateSchedule.getDayOfWeek());
                // The first bind of a group selects its first day.
                if (!selectedDateByGroup.containsKey(groupPosition)) {
                    selectedDateByGroup.put(groupPosition, 0);
                }
                final int currentItem = i;
                // If the stored index is past the last day, no day matches, so no border is shown
                // and no showtime rows are drawn.
                if (i == selectedDateByGroup.get(groupPosition)) {
                    dateView.showBorder();
                    addVersionRows(dateSchedule, holder, groupPosition);
                }
                dateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ScheduleDateView itemView = (ScheduleDateView) view;
                        // Only acts when the tapped view's isClicked returns false; otherwise the
                        // tap does nothing.
                        if (!itemView.isClicked()) {
                            if (dateViewsByGroup.containsKey(groupPosition)) {

                                // Hides the border on every date view in this group, including the
                                // tapped one, which gets its border back just below.
                                for (ScheduleDateView selectedDateView : dateViewsByGroup.get(groupPosition)) {
                                    DLog.d("pos", "hideBorder groupPosition=" + groupPosition + ",currentSelectedDate=" + selectedDateByGroup.get(groupPosition));
                                    DLog.d("pos", "hideBorder date=" + selectedDateView.getText());
                                    selectedDateView.hideBorder();
                                }
                            }
                            itemView.showBorder();
                            // The previous day's rows are removed before the new day's rows are
                            // added; otherwise both days would stack in the container.
                            holder.versionContainer.removeAllViewsInLayout();
                            DLog.d("pos", "addScheduleRows groupPosition=" + groupPosition);
                            addVersionRows(dateSchedule, holder, groupPosition);
                            // Stored so that the next rebind of this group, for example after
                            // scrolling recycles the child, highlights the same day.
                            selectedDateByGroup.put(groupPosition, currentItem);
                        }
                    }
                });
                if (!dateViewsByGroup.containsKey(groupPosition)){
                    dateViewsByGroup.put(groupPosition, new ArrayList<ScheduleDateView>());
                }
                dateViewsByGroup.get(groupPosition).add(dateView);
                holder.dateContainer.addView(dateView);
            }
        }
    }


    /**
     * Lays one day's showtimes out in the order given and starts a new header whenever the movie
     * ID differs from the previous item's, so schedules of one movie must be next to each other to
     * share a header. Every time row starts with a line layout and holds at most five children,
     * which leaves room for four showtimes. Rows are padded with invisible placeholders up to five
     * children so each column keeps the same width. An empty list adds nothing.
     */
    private void addVersionRows(DateSchedule dateSchedule, ChildViewHolder childViewHolder, int groupPosition) {
        LinearLayout rowLayout = null;
        // Only read from the second item on, after it has been set from the item before.
        String lastMovie = "";
        for (int i = 0; i < dateSchedule.getScheduleWithVersions().size(); i++) {
            ScheduleWithVersion scheduleWithVersion = dateSchedule.getScheduleWithVersions().get(i);
            // The first item opens the first movie: a header row with its language view is added
            // at once, and a new time row starts with the line and this showtime.
            if (i == 0) {
                rowLayout = createRowLayout();
                MovieLanguageTextView textView = createLanguageView(scheduleWithVersion);
                rowLayout.addView(textView);
                childViewHolder.versionContainer.addView(rowLayout);
                rowLayout = createRowLayout();
                LinearLayout lineLayout = createLineLayout();
                rowLayout.addView(lineLayout);
                ScheduleTimeView timeView = createTimeView(scheduleWithVersion,groupPosition);
                rowLayout.addView(timeView);
            } else {
                // A new movie: the open time row is padded to five children and added, then a
                // header row and a fresh time row are started for the new movie.
                if (!lastMovie.equals(scheduleWithVersion.getMovieID())) {
                    int numOfItems = rowLayout.getChildCount();
                    for (int j = numOfItems; j < 5; j++) {
                        ScheduleTimeView timeView = createTimeView(null, groupPosition);
                        rowLayout.addView(timeView);
                    }
                    childViewHolder.versionContainer.addView(rowLayout);
                    rowLayout = createRowLayout();
                    MovieLanguageTextView textView = createLanguageView(scheduleWithVersion);
                    rowLayout.addView(textView);
                    childViewHolder.versionContainer.addView(rowLayout);
                    rowLayout = createRowLayout();
                    LinearLayout lineLayout = createLineLayout();
                    rowLayout.addView(lineLayout);
                    ScheduleTimeView timeView = createTimeView(scheduleWithVersion, groupPosition);
                    rowLayout.addView(timeView);

                } else {
                    // Example with six showtimes of one movie: row A gets the line plus items 0 to
                    // 3, five children; item 4 finds five, so A is added and row B starts with the
                    // line and item 4; item 5 brings B to three, and the last-item step pads B
                    // with two placeholders.
                    if (rowLayout.getChildCount() >= 5) {
                        childViewHolder.versionContainer.addView(rowLayout);
                        rowLayout = createRowLayout();
                        LinearLayout lineLayout = createLineLayout();
                        rowLayout.addView(lineLayout);
                        ScheduleTimeView timeView = createTimeView(scheduleWithVersion,groupPosition);
                        rowLayout.addView(timeView);
                    } else {
                        ScheduleTimeView timeView = createTimeView(scheduleWithVersion,groupPosition);
                        rowLayout.addView(timeView);
                    }
                }
            }
            // The last item closes the open row by padding it to five children and adding it,
            // since no code after the loop adds it.
            if ((i == dateSchedule.getScheduleWithVersions().size() - 1)
                    || dateSchedule.getScheduleWithVersions().size() == 1) {
                int numOfItems = rowLayout.getChildCount();
                for (int j = numOfItems; j < 5; j++) {
                    ScheduleTimeView timeView = createTimeView(null, groupPosition);
                    rowLayout.addView(timeView);
                }
                childViewHolder.versionContainer.addView(rowLayout);
            }
            // Kept so the next item can tell whether the movie changed.
            lastMovie = scheduleWithVersion.getMovieID();
        }
    }

    /**
     * A null date gives an invisible view that still takes up its space in the strip.
     */
    private ScheduleDateView createDateView(String date, String dayOfWeek) {
        ScheduleDateView dateView = new ScheduleDateView(context);
        if (date != null) {
            dateView.setDate(date, dayOfWeek);
            dateView.setVisibility(View.VISIBLE);
        } else {
            dateView.setVisibility(View.INVISIBLE);
        }
        dateView.setPadding(20, 15, 20, 15);
        return dateView;
    }

    /**
     * A null schedule gives an invisible header that still keeps its row height.
     */
    private MovieLanguageTextView createLanguageView(ScheduleWithVersion scheduleWithVersion) {
        MovieLanguageTextView testTextView = new MovieLanguageTextView(context);
        if (scheduleWithVersion != null) {
            testTextView.setMovie(scheduleWithVersion);
            testTextView.setVisibility(View.VISIBLE);
        } else {
            testTextView.setVisibility(View.INVISIBLE);
        }
        testTextView.setPadding(0, 15, 0, 15);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.weight = 1.2f;
        testTextView.setLayoutParams(textParams);
        return testTextView;
    }


    private LinearLayout createRowLayout() {
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setPadding(10, 0, 10, 0);
        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLayout.setLayoutParams(rowLayoutParams);
        return rowLayout;
    }


    /**
     * Passing null gives an invisible, unclickable placeholder that only holds a column's width.
     * For a real schedule the midnight flag comes from its show date and must be known first,
     * because the constructor takes it.
     */
    private ScheduleTimeView createTimeView(ScheduleWithVersion scheduleWithVersion, final int groupPosition) {
        DLog.d("pos","createNewTimeView groupPosition="+groupPosition);
        boolean isMidnight = false;
        if (scheduleWithVersion != null) {
            isMidnight = DateFormatUtil.isMidNightShow(scheduleWithVersion.getSchedule().getShowDate());
        }

        final ScheduleTimeView timeView = new ScheduleTimeView(context, isMidnight);
        if (scheduleWithVersion != null) {
            timeView.setSchedule(scheduleWithVersion);
            timeView.setTime(scheduleWithVersion.getSchedule().getShowDate())
                    .setHouseName(scheduleWithVersion.getSchedule().getHouseDescShort())
                    .setHouseStatus(scheduleWithVersion.getSchedule().getHouseStatus());
            timeView.setVisibility(View.VISIBLE);
            // The listener field is read when the tap happens, so a listener set after the rows
            // were built is still called. The schedule is read back from the tapped view, and a
            // view whose schedule is null sends nothing.
            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        ScheduleWithVersion item = ((ScheduleTimeView) v).getSchedule();
                        if (item != null) {
                            clickListener.onClickSchedule(item, groupPosition);
                        }
                    }
                }
            });
        } else {
            timeView.setVisibility(View.INVISIBLE);
        }
        timeView.setPadding(0, 15, 0, 15);
        // With zero width, the row's spare width is shared by weight: 0.3 for the line and 1.2 for
        // each of four time slots, so each slot gets about 1.2 out of 5.1 of the row.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.weight = 1.2f;
        timeView.setLayoutParams(labelParams);
        return timeView;
    }


    /**
     * Holds a one-pixel-wide vertical line, centered and as tall as the row, in front of each row
     * of times.
     */
    private LinearLayout createLineLayout() {
        LinearLayout lineLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lineLayout.setGravity(Gravity.CENTER);
        lineLayoutParams.weight = 0.3f;
        lineLayout.setLayoutParams(lineLayoutParams);
        View lineView = new ThemeVerticalLineView(context);
        View label = lineView;
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(1,
                LinearLayout.LayoutParams.MATCH_PARENT);
        label.setLayoutParams(labelParams);
        lineLayout.addView(label);
        return lineLayout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (scheduleItems != null) {
            // One child per cinema, which holds all of its dates and times.
            return 1; // schedule item
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return scheduleItems != null ? scheduleItems.get(groupPosition) : null;

    }

    @Override
    public int getGroupCount() {
        return scheduleItems != null ? scheduleItems.size() : 0;

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder listGroupViewHolder;
        // The CinemaScheduleItem is used here as a Cinema, only for its name.
        Cinema cinema = scheduleItems.get(groupPosition);
        if (null == convertView) {
            listGroupViewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.holder_movie_group_cinema, null);
            listGroupViewHolder.title = (ThemeTextView) convertView.findViewById(R.id.title);
            listGroupViewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
            listGroupViewHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(listGroupViewHolder);
        } else {
            listGroupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        listGroupViewHolder.title.setText(cinema.getName());
        listGroupViewHolder.title.setCustomTypeface(true);
        // The expanded state sets the title color, the arrow drawable and the background together,
        // and all three are set on every bind because a recycled view may come from a group in the
        // other state.
        if (isExpanded) {
            listGroupViewHolder.title.setTextColor(resources.getColor(R.color.cinema_open_group_color));
        } else {
            listGroupViewHolder.title.setTextColor(resources.getColor(R.color.schedule_color));

        }
        if (isExpanded) {
            listGroupViewHolder.arrow.setBackgroundResource(R.drawable.arrow_open);
        } else {
            listGroupViewHolder.arrow.setBackgroundResource(R.drawable.arrow_closed);
        }
        if (isExpanded) {
            listGroupViewHolder.layout.setBackgroundResource(R.drawable.cinema_group);
        } else {
            listGroupViewHolder.layout.setBackgroundColor(resources.getColor(R.color.cinema_hidden_group_background_color));
        }
        return convertView;
    }

    /**
     * If the current list is null, it copies newList, or starts empty when newList is null. If the
     * current list is empty, it takes newList itself rather than a copy, and newList may be null,
     * which makes the group count 0. If the current list has items, it clears and refills that
     * same list, or keeps the old items when newList is null. Every branch ends with a redraw.
     */
    public void replaceList(List<CinemaScheduleItem> newList) {
        if (scheduleItems == null) {
            if (newList != null) {
                this.scheduleItems = new ArrayList<>(newList);
            } else {
                this.scheduleItems = new ArrayList<>();
            }
        } else {
            if (scheduleItems.size() <= 0) {
                this.scheduleItems = newList;
            } else {
                if (newList != null) {
                    this.scheduleItems.clear();
                    this.scheduleItems.addAll(newList);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list object, not a copy.
     */
    public List<CinemaScheduleItem> getList() {
        return this.scheduleItems;
    }

    private class GroupViewHolder {
        private transient ImageView arrow;
        private transient ThemeTextView title;
        private transient RelativeLayout layout;
    }

    private class ChildViewHolder {
        private transient LinearLayout versionContainer;
        private transient LinearLayout dateContainer;
    }

    public void setOnClickScheduleListener(OnClickScheduleListener listener) {
        this.clickListener = listener;
    }

    public interface OnClickScheduleListener {
        public void onClickSchedule(ScheduleWithVersion item, int groupPosition);
    }
}
