/*
 * Builds a movie detail screen from the first MovieDetailItem in mList: one sticky header with
 * news text, language chips and action icons, then rows that show either a show-time grid or a
 * synopsis. Whether the item has a schedule item decides both parts. With one, the header shows
 * the chips and the info icon, and the rows lay out times under date cells. Without one, the rows
 * show synopsis text instead. Every clickable view routes to this adapter's single onClick, which
 * tells views apart by class or id and then either calls a registered listener or starts an
 * activity.
 */
package com.gd.pegasus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.adapter.AbsPegasusAdapter;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.responseitem.MovieDetailItem;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.ScheduleWithVersion;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ScheduleDateView;
import com.gd.pegasus.custom.ScheduleTimeView;
import com.gd.pegasus.custom.ThemeHorizontalLineView;
import com.gd.pegasus.custom.ThemeTextView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.gd.pegasus.fragmentactivity.InAppWebViewActivity_;
import com.gd.pegasus.fragmentactivity.MovieInfoActivity_;
import com.gd.pegasus.fragmentactivity.youtube.YouTubePlayerActivity_;
import com.gd.pegasus.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MovieDetailAdapter extends AbsPegasusAdapter<MovieDetailItem> implements StickyListHeadersAdapter, OnClickListener {

	/**
	 * Optional callbacks. onClick checks each for null, so a click whose listener is unset is
	 * ignored.
	 */
	private transient OnClickScheduleListener scheduleListener;
	private transient OnClickMovieLanguageListener movieLanguageListener;
	private transient OnClickShareListener shareListener;

	/**
	 * Chips built by the latest header bind that had a schedule. onClick reads this list to move
	 * the border, and it stays null until such a bind.
	 */
	private transient ArrayList<MovieLanguageTextView> movieLanguageViews;

	public MovieDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public MovieDetailItem getItem(int position) {
		return mList.get(position);
	}

	// --------------- Sticky Header Method [start]---------------

	@Override
	public long getHeaderId(int position) {
		// A constant id puts every row under the same header, so the sticky list shows one header
		// for the whole list.
		return 1;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// The header content depends only on the first item, whatever position is asked for.
		MovieDetailItem item = mList.get(0);

		boolean havingSchedule = (item.getMovieScheduleItem() != null);

		HeaderHolder headerHolder;
		if (convertView == null) {
			headerHolder = new HeaderHolder();
			convertView = mInflater.inflate(R.layout.holder_movie_detail_sticky_section, parent, false);
			headerHolder.languageScrollView = (HorizontalScrollView) convertView.findViewById(R.id.movieLanguageScrollView);
			headerHolder.languageLayout = (LinearLayout) convertView.findViewById(R.id.movieLanguageLinearLayout);
			headerHolder.movieInfoImage = (ImageView) convertView.findViewById(R.id.movieInfoImageView);
			headerHolder.trailerImage = (ImageView) convertView.findViewById(R.id.trailerImageView);
			headerHolder.webImage = (ImageView) convertView.findViewById(R.id.webImageView);
			headerHolder.shareImage = (ImageView) convertView.findViewById(R.id.shareImageView);
			headerHolder.newsText = (TextView) convertView.findViewById(R.id.movieNewsTextView);
			headerHolder.separationLine = (ThemeHorizontalLineView) convertView.findViewById(R.id.stickySectionSeparationLine);

			convertView.setTag(headerHolder);
		} else {
			headerHolder = (HeaderHolder) convertView.getTag();
		}

		// Starting from an empty string lets a missing movie hide the news view the same way empty
		// news does.
		String news = "";
		if (item.getMovie() != null) {
			news = item.getMovie().getNews();
		}

		if (news == null || news.isEmpty()) {
			headerHolder.newsText.setVisibility(View.GONE);
		} else {
			headerHolder.newsText.setVisibility(View.VISIBLE);
			headerHolder.newsText.setText(news);
		}

		// movie languages
		if (!havingSchedule) {
			// Both branches clear the layout because a recycled header may still hold chips from
			// an earlier bind.
			headerHolder.languageLayout.removeAllViews();
			headerHolder.languageLayout.setVisibility(View.GONE);
			headerHolder.separationLine.setVisibility(View.GONE);
		} else {
			headerHolder.languageLayout.removeAllViews();
			headerHolder.languageLayout.setVisibility(View.VISIBLE);
			headerHolder.separationLine.setVisibility(View.VISIBLE);
			// A fresh list on each bind means onClick only touches chips that are currently in the
			// header.
			movieLanguageViews = new ArrayList<MovieLanguageTextView>();

			List<Movie> movies = item.getMovieVersionList();
			for (Movie movie : movies) {
				MovieLanguageTextView languageView = new MovieLanguageTextView(mContext);
				languageView.setMovie(movie);
				languageView.setOnClickListener(this);

				movieLanguageViews.add(languageView);

				// The chip whose movie id equals the shown movie's id gets the border, which marks
				// the version on screen.
				if (movie.getMovieID().equals(item.getMovie().getMovieID())) {
					languageView.showBorder();
				}

				languageView.setMaxWidth(10000);
				headerHolder.languageLayout.addView(languageView);
			}
		}

		// The trailer icon is wired for clicks only when a trailer URL exists, and it is hidden
		// otherwise.
		if (TextUtils.isEmpty(item.getMovie().getTrailer())) {
			headerHolder.trailerImage.setVisibility(View.GONE);
		} else {
			headerHolder.trailerImage.setVisibility(View.VISIBLE);
			headerHolder.trailerImage.setOnClickListener(this);
		}

		// movie info
		if (!havingSchedule) {
			// The info icon appears only with a schedule. Without one, the synopsis rows are shown
			// instead.
			headerHolder.movieInfoImage.setVisibility(View.GONE);
		} else {
			headerHolder.movieInfoImage.setVisibility(View.VISIBLE);
			headerHolder.movieInfoImage.setOnClickListener(this);
		}

		// The web icon is shown only for a non-empty homepage, so onClick can pass the homepage
		// straight to the web view.
		if (TextUtils.isEmpty(item.getMovie().getHomepage())) {
			headerHolder.webImage.setVisibility(View.GONE);
		} else {
			headerHolder.webImage.setVisibility(View.VISIBLE);
			headerHolder.webImage.setOnClickListener(this);
		}

		//share
		headerHolder.shareImage.setOnClickListener(this);

		return convertView;
	}

	class HeaderHolder {
		transient HorizontalScrollView languageScrollView;
		transient LinearLayout languageLayout;
		transient ImageView movieInfoImage;
		transient ImageView trailerImage;
		transient ImageView webImage;
		transient ImageView shareImage;
		transient TextView newsText;
		transient ThemeHorizontalLineView separationLine;
	}

	// --------------- Sticky Header Method [end] ---------------

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Like the header, each row is filled from item 0. The position only affects which
		// recycled view arrives.
		MovieDetailItem item = mList.get(0);
		ArrayList<Schedule> schedules = null;
		if (item.getMovieScheduleItem() != null) {
			schedules = item.getMovieScheduleItem().getSchedule();
		}

		View view;
		if (schedules != null) {
			ScheduleHolder scheduleHolder;
			// The instanceof check is needed because rows can switch between schedule and
			// synopsis. A recycled view of the other kind is not reused, and a new layout is
			// inflated instead.
			if (convertView == null || !(convertView.getTag() instanceof ScheduleHolder)) {
				scheduleHolder = new ScheduleHolder();
				view = mInflater.inflate(R.layout.holder_movie_detail_schedule, parent, false);
				scheduleHolder.scheduleContainer = (LinearLayout) view.findViewById(R.id.linearLayout);
				view.setTag(scheduleHolder);
			} else {
				view = convertView;
				scheduleHolder = (ScheduleHolder) view.getTag();
			}

			// Old rows are removed first, or a reused view would get a second copy of the grid.
			scheduleHolder.scheduleContainer.removeAllViews();

			addScheduleViews(schedules, scheduleHolder);
		} else {
			//show synopsis
			SynopsisHolder synopsisHolder;
			if (convertView == null || !(convertView.getTag() instanceof SynopsisHolder)) {
				synopsisHolder = new SynopsisHolder();
				view = mInflater.inflate(R.layout.holder_movie_synopsis, parent, false);
				synopsisHolder.artistTextView = (ThemeTextView) view.findViewById(R.id.artistTextView);
				synopsisHolder.categoryTextView = (ThemeTextView) view.findViewById(R.id.categoryTextView);
				synopsisHolder.directorTextView = (ThemeTextView) view.findViewById(R.id.directorTextView);
				synopsisHolder.durationTextView = (ThemeTextView) view.findViewById(R.id.durationTextView);
				synopsisHolder.languageTextView = (ThemeTextView) view.findViewById(R.id.languageTextView);
				synopsisHolder.storyTextView = (ThemeTextView) view.findViewById(R.id.storyTextView);
				synopsisHolder.subtitleTextView = (ThemeTextView) view.findViewById(R.id.subtitleTextView);
				synopsisHolder.releaseDateTextView = (ThemeTextView) view.findViewById(R.id.releaseDateTextView);
				view.setTag(synopsisHolder);
			} else {
				view = convertView;
				synopsisHolder = (SynopsisHolder) view.getTag();
			}

			Movie movie = item.getMovie();
			synopsisHolder.artistTextView.setText(movie.getArtist());
			synopsisHolder.categoryTextView.setText(movie.getCategory());
			synopsisHolder.directorTextView.setText(movie.getDirector());
			// Duration text is the number, a space and the text_min string resource.
			synopsisHolder.durationTextView.setText(movie.getDuration() + " " + mContext.getResources().getString(R.string.text_min));
			synopsisHolder.languageTextView.setText(movie.getMovieLang());
			synopsisHolder.storyTextView.setText(movie.getStory());
			synopsisHolder.subtitleTextView.setText(movie.getSubtitle());
			synopsisHolder.releaseDateTextView.setText(movie.getOpeningDate());
		}

		return view;
	}

	class ScheduleHolder {
		transient LinearLayout scheduleContainer;
	}


	/**
	 * Lookbehind pattern: a match starts right after a known YouTube URL marker, plain or
	 * percent-encoded, and runs up to a #, &, ? or newline. For example, a trailer containing
	 * watch?v=abc123&t=5 yields abc123.
	 */
	static final String YOUTUBE_LINK_REGEX = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

	/**
	 * Returns the first match, or null when no marker is found. The pattern is compiled on every
	 * call, and url must be non-null because Pattern.matcher throws on null.
	 */
	public String getYoutubeId(String url) {
		String vId = null;

		Pattern pattern = Pattern.compile(YOUTUBE_LINK_REGEX);

		Matcher matcher = pattern.matcher(url);

		if (matcher.find()) {
			vId = matcher.group();
		}

		return vId;
	}

	// ---------------Schedule Section Method [start] ---------------
	private void addScheduleViews(ArrayList<Schedule> schedules, ScheduleHolder scheduleHolder) {
		// scheduleLayout is the row being filled and dateText is its date label. Each schedule's
		// label is compared with dateText to detect a new day. An empty schedule list adds
		// nothing.
		LinearLayout scheduleLayout = null;
		String dateText = "";

		for (int i = 0; i < schedules.size(); i++) {
			final Schedule schedule = schedules.get(i);

			// The midnight flag chooses which label and weekday functions DateFormatUtil uses for
			// this show.
			boolean isMidNightShow = DateFormatUtil.isMidNightShow(schedule.getShowDate());

			// The first schedule always opens the first row with a visible date cell followed by
			// its time cell.
			if (i == 0) {
				if (isMidNightShow) {
					dateText = DateFormatUtil.getDisplayScheduleMidNightDate(mContext, schedule.getShowDate());
				} else {
					dateText = DateFormatUtil.getDisplayScheduleDate(mContext, schedule.getShowDate());
				}

				// open new row
				scheduleLayout = createScheduleRow();

				// add the first cell in the row with date
				scheduleLayout.addView(createDateView(schedule, dateText));
				// add time

				scheduleLayout.addView(createTimeView(schedule, isMidNightShow));
			} else if (!DateFormatUtil.getDisplayScheduleDate(mContext, schedule.getShowDate()).equals(dateText)
							&& (!isMidNightShow || (isMidNightShow && !DateFormatUtil.getDisplayScheduleMidNightDate(mContext, schedule.getShowDate())
									.equals(dateText)))) {
				// if date is changed

				if (!isMidNightShow) {
					// Reached when the schedule's regular label differs from dateText and, for a
					// midnight show, its midnight label differs too. dateText then takes the label
					// kind that matches the flag.
					dateText = DateFormatUtil.getDisplayScheduleDate(mContext, schedule.getShowDate());
				} else {
					dateText = DateFormatUtil.getDisplayScheduleMidNightDate(mContext, schedule.getShowDate());
				}

				// fill remaining cell for the previous row
				int cellCount = scheduleLayout.getChildCount();
				// The finished row is padded with invisible time cells up to four children, so its
				// columns line up with full rows.
				if (cellCount < 4) {
					for (int j = cellCount; j < 4; j++) {
						scheduleLayout.addView(createTimeView(null, isMidNightShow));
					}
				}

				// add the row to container
				scheduleHolder.scheduleContainer.addView(scheduleLayout);

				// open new row
				scheduleLayout = createScheduleRow();

				// add the first cell in the row with date
				scheduleLayout.addView(createDateView(schedule, dateText));
				// add time
				scheduleLayout.addView(createTimeView(schedule, isMidNightShow));
			} else {
				// no date changed
				int cellCount = scheduleLayout.getChildCount();
				// A row is full at four children, a date cell plus three times. Example: with five
				// shows on one day, the fourth opens a row that starts with an invisible date
				// cell, and the fifth joins it. The final padding then adds one placeholder.
				if (cellCount >= 4) {
					// row is full add this row to container

					// add the row to container
					scheduleHolder.scheduleContainer.addView(scheduleLayout);

					// open new row
					scheduleLayout = createScheduleRow();

					// add the first cell in the row with date
					scheduleLayout.addView(createDateView(null, dateText));
					// add time
					scheduleLayout.addView(createTimeView(schedule, isMidNightShow));

				} else {
					// row is not full
					// add time
					scheduleLayout.addView(createTimeView(schedule, isMidNightShow));
				}
			}
			// After the last schedule, the open row is padded and attached. Without this step the
			// final row would never reach the container.
			if (i == schedules.size() - 1 || schedules.size() == 1) {
				// last one
				// fill remaining cell for the previous row
				int cellCount = scheduleLayout.getChildCount();
				if (cellCount < 4) {
					for (int j = cellCount; j < 4; j++) {
						scheduleLayout.addView(createTimeView(null, isMidNightShow));
					}
				}

				// add the row to container
				scheduleHolder.scheduleContainer.addView(scheduleLayout);
			}
		}
	}

	/**
	 * A LinearLayout defaults to horizontal, so cells sit side by side. The padding values are in
	 * pixels.
	 */
	private LinearLayout createScheduleRow() {
		LinearLayout scheduleContainer = new LinearLayout(mContext);
		// set padding
		scheduleContainer.setPadding(10, 15, 10, 15);

		// set layout param
		scheduleContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		return scheduleContainer;
	}

	/**
	 * A null schedule gives an INVISIBLE placeholder, which unlike GONE keeps its weighted column.
	 * Real cells wrap the schedule in a ScheduleWithVersion, which onClick unwraps.
	 */
	private ScheduleTimeView createTimeView(Schedule schedule, boolean isMidNightShow) {
		ScheduleTimeView timeView = new ScheduleTimeView(mContext, isMidNightShow);

		if (schedule != null) {
			ScheduleWithVersion scheduleWithVersion = new ScheduleWithVersion(schedule);
			timeView.setSchedule(scheduleWithVersion);
			timeView.setTime(schedule.getShowDate())
					.setHouseName(schedule.getHouseDescShort())
					.setHouseStatus(schedule.getHouseStatus());
			timeView.setVisibility(View.VISIBLE);
			timeView.setOnClickListener(this);
		} else {
			timeView.setVisibility(View.INVISIBLE);
		}

		// A zero width with weights splits the row: each time cell gets 1.0 and the date cell 1.2,
		// so in a full row the date takes 1.2 of 4.2 parts.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		params.weight = 1.0f;
		timeView.setLayoutParams(params);

		return timeView;
	}

	private ScheduleDateView createDateView(Schedule schedule, String dateText) {
		ScheduleDateView dateView = new ScheduleDateView(mContext);

		if (schedule != null) {

			// The weekday text uses the midnight flag of this cell's own schedule, while the date
			// label arrives already chosen by the caller.
			boolean isMidNightShow = DateFormatUtil.isMidNightShow(schedule.getShowDate());

			if (isMidNightShow) {
				dateView.setDate(dateText, DateFormatUtil.getDisplayScheduleMidNightWeek(schedule.getShowDate()));
			} else {
				dateView.setDate(dateText, DateFormatUtil.getDisplayScheduleWeek(schedule.getShowDate()));
			}

			dateView.setVisibility(View.VISIBLE);
		} else {
			dateView.setVisibility(View.INVISIBLE);
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		params.weight = 1.2f;
		dateView.setLayoutParams(params);

		return dateView;
	}

	// ---------------Schedule Section Method [end] ---------------

	class SynopsisHolder {
		transient ThemeTextView storyTextView;
		transient ThemeTextView directorTextView;
		transient ThemeTextView artistTextView;
		transient ThemeTextView durationTextView;
		transient ThemeTextView categoryTextView;
		transient ThemeTextView languageTextView;
		transient ThemeTextView subtitleTextView;
		transient ThemeTextView releaseDateTextView;
	}

	// ---------------OnClick Listener [start]---------------
	@Override
	public void onClick(View v) {

		// Every chip's border is cleared before the tapped one gets its border back, so only the
		// tapped chip stays marked.
		if (v instanceof MovieLanguageTextView) {
			MovieLanguageTextView textView = (MovieLanguageTextView) v;

			for (MovieLanguageTextView languageTextView : movieLanguageViews) {
				languageTextView.hideBorder();
			}
			textView.showBorder();
			if (movieLanguageListener != null) {
				movieLanguageListener.onClickMovieLanguage(textView.getMovie());
			}
		} else if (v instanceof ScheduleTimeView) {
			// Only visible time cells have this adapter as their listener, so placeholders never
			// reach this branch.
			if (scheduleListener != null) {
				ScheduleTimeView timeView = (ScheduleTimeView) v;

				Schedule schedule = timeView.getSchedule().getSchedule();
				if (schedule != null) {
					scheduleListener.onClickSchedule(schedule);
				}
			}
		} else if (v.getId() == R.id.trailerImageView) {
			// The player starts only when an id can be pulled from the trailer URL. A URL without
			// a known marker does nothing.
			Movie movie = getList().get(0).getMovie();
			if (!TextUtils.isEmpty(movie.getTrailer())) {
				String youtubeId = getYoutubeId(movie.getTrailer());
				if (!TextUtils.isEmpty(youtubeId)) {
					YouTubePlayerActivity_.intent(mContext).youtubeId(youtubeId).start();

				}
			}
		} else if (v.getId() == R.id.movieInfoImageView) {
			// The info screen also needs a trailer id, so without a parsable trailer this tap does
			// nothing.
			Movie movie = getList().get(0).getMovie();
			if (!TextUtils.isEmpty(movie.getTrailer())) {
				String youtubeId = getYoutubeId(movie.getTrailer());
				if (!TextUtils.isEmpty(youtubeId)) {
					MovieInfoActivity_.intent(mContext).youtubeId(youtubeId).movie(movie).start();

				}
			}
		} else if (v.getId() == R.id.webImageView) {
			Movie movie = getList().get(0).getMovie();

			// The web icon is shown only when the homepage is non-empty, and the homepage URL is
			// passed as given.
			InAppWebViewActivity_.intent(mContext).url(movie.getHomepage()).start();

		} else if (v.getId() == R.id.shareImageView) {
			if (shareListener != null) {
				shareListener.onClickShare();
			}
		}
	}

	/**
	 * Called with the chip's movie after the border moves.
	 */
	public interface OnClickMovieLanguageListener {
		public void onClickMovieLanguage(Movie movie);
	}

	/**
	 * Called with the unwrapped schedule of the tapped time cell.
	 */
	public interface OnClickScheduleListener {
		public void onClickSchedule(Schedule schedule);
	}

	/**
	 * Called with no arguments when the share icon is tapped.
	 */
	public interface OnClickShareListener {
		public void onClickShare();
	}

	/**
	 * Listeners are read at click time, so they may be set before or after the list binds.
	 */
	public void setOnClickMovieLanguageListener(OnClickMovieLanguageListener listener) {
		movieLanguageListener = listener;
	}

	public void setOnClickScheduleListener(OnClickScheduleListener listener) {
		scheduleListener = listener;
	}

	public void setOnClickShareListener(OnClickShareListener listener) {
		shareListener = listener;
	}

	// ---------------OnClick Listener [end] ---------------
}
