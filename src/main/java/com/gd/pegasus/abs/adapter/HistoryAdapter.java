/*
 * Renders a list of History records as timeline rows, using the inherited mList and mContext.
 * getView reuses or inflates a row, hides every section, then shows only the one that matches the
 * record's type: ticketing, membership, activities, the "today" marker, or a no-record message.
 * Activity rows get their labels from bindActivity. Date headers appear only at indices stored in
 * displayDatePositionList, which setDisplayDatePositionList builds from mList, so it has to run
 * after the data changes for the headers to line up.
 */
package com.gd.pegasus.abs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.History;
import com.gd.pegasus.custom.CircularImageView;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.ThemeVerticalLineView;
import com.gd.pegasus.util.DateFormatUtil;
import com.gd.pegasus.util.debug.DLog;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class HistoryAdapter extends AbsPegasusAdapter<History> {
    /**
     * Holds the indices of rows that start a new display date, in ascending order; getView shows
     * the date header only at these rows.
     */
    public transient ArrayList<Integer> displayDatePositionList = new ArrayList<Integer>();
    private transient LayoutInflater inflater;

    /**
     * getView compares getHistoryType() against these values with equals, so the match is
     * case-sensitive.
     */
    public class HistoryType {
        public final static String TODAY = "TODAY";
        public final static String TICKETING = "ticketing";
        public final static String MEMBERSHIP = "membership";
        public final static String ACTIVITIES = "activities";
    }

    /**
     * Caches a row's child views after one findViewById pass; it is stored as the row's tag and
     * read back when the row is recycled.
     */
    class ViewHolder {
        public transient LinearLayout ticketingDetail;
        public transient LinearLayout ticketing;
        public transient LinearLayout membership;
        public transient LinearLayout redemption;
        public transient LinearLayout today;

        public transient ImageView imageView;
        public transient CircularImageView circularImageView;

        public transient ThemeTextView dateTextView;
        public transient ThemeTextView showDateTextView;
        public transient ThemeTextView ticketingDetailTitleTextView;
        public transient ThemeTextView ticketingTitleTextView;
        public transient ThemeTextView redemptionPoint;
        public transient ThemeTextView redemptionTitle;
        public transient ThemeTextView redemptionSubTitle;
        public transient ThemeTextView membershipTextView;
        public transient ThemeTextView todayDateTextView;

        public transient ThemeVerticalLineView endLine;
        public transient ImageView holderBackgroundImageView;
    }

    // Constructor
    public HistoryAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }


    /**
     * Fills the redemption section with a signed points value, a title and an optional subtitle,
     * all chosen by the activity type. A null history data object throws NullPointerException
     * here, and getView catches it.
     */
    private void bindActivity(History history, ViewHolder holder) {
        // The subtitle starts hidden, and only the Redemption, Snackbar and Ticketing branches
        // show it again, so recycled rows don't keep a stale subtitle.
        holder.redemptionSubTitle.setVisibility(View.GONE);
        int r_point = Integer.valueOf(history.getHistoryData().getPoints());
        // Non-negative values get an explicit plus sign, for example 50 becomes "+50" and 0
        // becomes "+0", while -30 stays "-30".
        holder.redemptionPoint.setText(r_point >= 0 ? "+" + r_point : String.valueOf(r_point));

        String activityType = history.getHistoryData().getType();
        String redeemType = history.getHistoryData().getRedeemType();
        // Type checks ignore case. For Redemption the subtitle comes from redeemType; if
        // redeemType matches none of the three values, the subtitle is shown with its text
        // unchanged.
        if ("Redemption".equalsIgnoreCase(activityType)) {
            holder.redemptionSubTitle.setVisibility(View.VISIBLE);
            holder.redemptionTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_Redemption).toUpperCase());

            if ("snackbar".equalsIgnoreCase(redeemType)) {
                holder.redemptionSubTitle.setText(mContext.getResources().getString(R.string.snackbar).toUpperCase());
            } else if ("renewal".equalsIgnoreCase(redeemType)) {
                holder.redemptionSubTitle.setText(mContext.getResources().getString(R.string.renewal).toUpperCase());
            } else if ("coupons".equalsIgnoreCase(redeemType)) {
                holder.redemptionSubTitle.setText(mContext.getResources().getString(R.string.coupons).toUpperCase());
            }
        } else if ("Snackbar".equalsIgnoreCase(activityType)) {
            holder.redemptionSubTitle.setVisibility(View.VISIBLE);
            holder.redemptionSubTitle.setText(mContext.getResources().getString(R.string.snackbar).toUpperCase());

            // The sign of the points picks the title, and zero counts as a purchase.
            if (r_point >= 0) {
                holder.redemptionTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_PurchaseSnackbar).toUpperCase());
            } else {
                holder.redemptionTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_RedemptionSnackbar).toUpperCase());
            }
        } else if ("BirthdayGift".equalsIgnoreCase(activityType)) {
            holder.redemptionTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_BirthdayGift).toUpperCase());
        } else if ("WelcomeGift".equalsIgnoreCase(activityType)) {
            holder.redemptionTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_WelcomeGift).toUpperCase());
        } else if ("Upgrade".equalsIgnoreCase(activityType)) {
            holder.redemptionTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_Upgrade).toUpperCase());
        } else if ("Downgrade".equalsIgnoreCase(activityType)) {
            holder.redemptionTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_Downgrade).toUpperCase());
        } else if ("Renewal".equalsIgnoreCase(activityType)) {
            holder.redemptionTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_Renewal).toUpperCase());
        } else if ("Adjustment".equalsIgnoreCase(activityType)) {
            holder.redemptionTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_Adjustment).toUpperCase());
        } else if ("Ticketing".equalsIgnoreCase(activityType)) {
            holder.redemptionSubTitle.setVisibility(View.VISIBLE);
            holder.redemptionTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_Ticketing).toUpperCase());
            holder.redemptionSubTitle.setText(mContext.getResources().getString(R.string.memberHistoryActivities_MovieTicket).toUpperCase());
        } else if ("RedeemCoupon".equalsIgnoreCase(activityType) || "RedeemTicket".equals(activityType)) {
            holder.redemptionTitle.setText(mContext.getResources().getString(R.string.ecoupon_redeem_title).toUpperCase());
        } else if ("StoreValuePointReward".equalsIgnoreCase(activityType)) {
            holder.redemptionTitle.setText(mContext.getResources().getString(R.string.member_activity_ccwallet_topup_reward).toUpperCase());
        }

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public History getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        ViewHolder holder;

        History history = mList.get(position);

        // Inflates and looks up the views only when there is no recycled row; otherwise the cached
        // holder comes from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.holder_history, parent, false);

            // Layouts
            holder.ticketingDetail = (LinearLayout) rowView.findViewById(R.id.ticketingDetail);
            holder.ticketing = (LinearLayout) rowView.findViewById(R.id.ticketing);
            holder.membership = (LinearLayout) rowView.findViewById(R.id.membership);
            holder.redemption = (LinearLayout) rowView.findViewById(R.id.redemption);
            holder.today = (LinearLayout) rowView.findViewById(R.id.today);

            // ImageView
            holder.imageView = (ImageView) rowView.findViewById(R.id.imageView);
            holder.circularImageView = (CircularImageView) rowView.findViewById(R.id.circularImageView);

            // TextView
            holder.dateTextView = (ThemeTextView) rowView.findViewById(R.id.dateTextView);
            holder.showDateTextView = (ThemeTextView) rowView.findViewById(R.id.showDateTextView);
            holder.ticketingDetailTitleTextView = (ThemeTextView) rowView.findViewById(R.id.ticketingDetailTitleTextView);
            holder.ticketingTitleTextView = (ThemeTextView) rowView.findViewById(R.id.ticketingTitleTextView);
            holder.redemptionPoint = (ThemeTextView) rowView.findViewById(R.id.redemptionPoint);
            holder.redemptionTitle = (ThemeTextView) rowView.findViewById(R.id.redemptionTitle);
            holder.redemptionSubTitle = (ThemeTextView) rowView.findViewById(R.id.redemptionSubTitle);
            holder.todayDateTextView = (ThemeTextView) rowView.findViewById(R.id.todayDateTextView);
            holder.membershipTextView = (ThemeTextView) rowView.findViewById(R.id.membershipTextView);

            // Line
            holder.endLine = (ThemeVerticalLineView) rowView.findViewById(R.id.endLine);

            // holder Background
            holder.holderBackgroundImageView = (ImageView) rowView.findViewById(R.id.holderHistroyBackgroundImageView);

            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }

        // Visible Line (End)
        if (position == mList.size() - 1) {
            holder.endLine.setVisibility(View.INVISIBLE);
        } else {
            holder.endLine.setVisibility(View.VISIBLE);
        }

        // holder Background
        holder.holderBackgroundImageView.setImageResource(R.drawable.background_holder_history);

        // ViewChange
        holder.ticketingDetail.setVisibility(View.GONE);
        holder.ticketing.setVisibility(View.GONE);
        holder.membership.setVisibility(View.GONE);
        holder.redemption.setVisibility(View.GONE);
        holder.today.setVisibility(View.GONE);
        holder.circularImageView.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);

        DLog.d("", "displayDatePositionList", "size:" + displayDatePositionList.size());
        // Set Date
        if (!TextUtils.isEmpty(history.getHistoryDate()) && displayDatePositionList.contains(position)) {
            holder.dateTextView.setText(DateFormatUtil.getDisplayHistoryListDateFormatter(mContext, history.getHistoryDate()).toUpperCase());
            holder.dateTextView.setVisibility(View.VISIBLE);
        } else {
            holder.dateTextView.setVisibility(View.INVISIBLE);
        }

        if (history.getHistoryType().equals(HistoryType.TICKETING)) {
            // Stays -1 if the show date fails to parse or a field is null. Since -1 is always
            // below the current time, such a ticket falls through to the plain ticketing layout.
            long showTimeEnd = -1;
            try {
                Date showDate = DateFormatUtil.ApiHistoryDateFormatter.parse(history.getHistoryData().getShowDate());
                showTimeEnd = showDate.getTime();
                // Adds the duration in minutes converted to milliseconds, for example "120" adds
                // 7,200,000 ms, so a 20:00 show ends at 22:00. The product is computed in int, so
                // durations above 35,791 minutes overflow before being added.
                showTimeEnd += (1000 * 60 * Integer.valueOf(history.getHistoryData().getDuration()));

            } catch (ParseException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            String movieName = history.getHistoryData().getMovieName();
            // The detailed layout with the show date appears only for a ticket that has no print
            // date and whose show has not ended yet; everything else uses the compact title-only
            // layout.
            if (TextUtils.isEmpty(history.getHistoryData().getPrintDate()) && showTimeEnd >= System.currentTimeMillis()) {
                holder.ticketingDetail.setVisibility(View.VISIBLE);
                holder.showDateTextView.setText(DateFormatUtil.getDisplayHistoryDateFormatter(mContext, history.getHistoryData().getShowDate()).toUpperCase());
                holder.ticketingDetailTitleTextView.setText(!TextUtils.isEmpty(movieName) ? movieName.toUpperCase() : "");

            } else {
                holder.ticketing.setVisibility(View.VISIBLE);
                holder.ticketingTitleTextView.setText(!TextUtils.isEmpty(movieName) ? movieName.toUpperCase() : "");
            }


            // With a photo, the circular view replaces the plain icon; without one, the plain icon
            // shows a default circle drawable.
            if (!TextUtils.isEmpty(history.getHistoryData().getPhoto())) {
                holder.circularImageView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                ImageUtil.loadHistoryCircularMovieImage(mContext, history.getHistoryData().getPhoto(), holder.circularImageView);
            } else {
                holder.imageView.setImageResource(R.drawable.icon_history_circle);
            }
        } else if (history.getHistoryType().equals(HistoryType.MEMBERSHIP)) {
            // Picasso loads the bundled drawable into the plain icon view asynchronously.
            Picasso.with(mContext)
                    .load(R.drawable.icon_history_member_circle)
                    .into(holder.imageView);

            holder.membership.setVisibility(View.VISIBLE);

            String type = history.getHistoryData().getType();

            // If the membership type matches none of the three values, the text keeps whatever the
            // recycled row had.
            if ("regDate".equalsIgnoreCase(type)) {
                holder.membershipTextView.setText(mContext.getResources().getString(R.string.memberHistoryRegDate).toUpperCase());
            } else if ("upgradeDate".equalsIgnoreCase(type)) {
                holder.membershipTextView.setText(mContext.getResources().getString(R.string.memberHistoryVIPUpgradeDate).toUpperCase());
            } else if ("expDate".equalsIgnoreCase(type)) {
                holder.membershipTextView.setText(mContext.getResources().getString(R.string.memberHistoryVIPExpDate).toUpperCase());
            }
        } else if (history.getHistoryType().equals(HistoryType.ACTIVITIES)) {
            holder.redemption.setVisibility(View.VISIBLE);

            holder.imageView.setImageResource(R.drawable.icon_history_star_circle);

            // Catching NullPointerException lets a record with missing activity fields still
            // render. Any labels set before the failure stay, and the rest are left as they were.
            try {

                this.bindActivity(history, holder);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (history.getHistoryType().equals("today")) {
            // holder Background
            holder.holderBackgroundImageView.setImageResource(R.color.transparent);
            // The today marker never shows the list date header, even when its position is in
            // displayDatePositionList, because it shows its own date line instead.
            holder.dateTextView.setVisibility(View.INVISIBLE);
            holder.today.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.icon_history_today_circle);
            holder.todayDateTextView.setText((mContext.getResources().getString(R.string.text_today) +
                    " - " + DateFormatUtil.getDisplayHistoryTodayDate(mContext, history.getHistoryDate())).toUpperCase());
        } else {
            // holder Background
            holder.holderBackgroundImageView.setImageResource(R.color.transparent);
            // Any type not matched above, including unknown ones, reuses the today section to show
            // the no-record message with its own icon.
            holder.dateTextView.setVisibility(View.INVISIBLE);
            holder.today.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.icon_history_no_record);
            holder.todayDateTextView.setText(mContext.getResources().getString(R.string.text_no_record_found).toUpperCase());
        }

        return rowView;
    }

    /**
     * Walks mList once and records an index whenever the formatted date differs, ignoring case,
     * from the previous row's. For example, dates A, A, B, A give positions 0, 2 and 3, since only
     * runs of equal dates share a header. A null or empty list returns before clearing, so earlier
     * positions remain.
     */
    public void setDisplayDatePositionList() {
        if (mList != null && mList.size() > 0) {
            displayDatePositionList.clear();
            String datePivotString = "";

            for (int i = 0; i < mList.size(); i++) {
                String dateString = DateFormatUtil.getDisplayHistoryListDateFormatter(mContext, mList.get(i).getHistoryDate());

                if (!datePivotString.equalsIgnoreCase(dateString)) {
                    displayDatePositionList.add(i);
                    datePivotString = dateString;
                }
            }
        }
    }
}
