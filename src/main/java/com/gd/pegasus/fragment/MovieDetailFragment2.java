/*
 * Shows one movie's details and its showtimes grouped by cinema. afterViews fills the header from
 * the Movie argument, builds one CinemaScheduleItem per cinema and requests schedules for every
 * cinema, or only for the preselected one; other cinemas load when their group is first tapped.
 * Each response stores its schedules on the item, drops the item when there are none, and rebinds
 * ScheduleAdapter to the ExpandableListView. Showtime taps return through onClickSchedule to open
 * the seat plan, and selectedGroup, shared by afterViews, responses and the group click listener,
 * decides which groups expand.
 */
package com.gd.pegasus.fragment;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsFacebookShareFragment;
import com.gd.pegasus.adapter.ScheduleAdapter;
import com.gd.pegasus.api.WebLink;
import com.gd.pegasus.api.responseitem.Cinema;
import com.gd.pegasus.api.responseitem.CinemaScheduleItem;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.responseitem.ScheduleWithVersion;
import com.gd.pegasus.api.ticketing.MovieVersionGroupListApi;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.InAppWebViewActivity_;
import com.gd.pegasus.fragmentactivity.MovieInfoActivity_;
import com.gd.pegasus.fragmentactivity.SeatPlanActivity_;
import com.gd.pegasus.fragmentactivity.youtube.YouTubePlayerActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * MovieDetailFragment2_ builds this fragment, binds the views below and calls afterInject and
 * afterViews.
 */
@EFragment(R.layout.fragment2_movie_detail)
public class MovieDetailFragment2 extends AbsFacebookShareFragment implements ScheduleAdapter.OnClickScheduleListener {

    /**
     * Read from the fragment arguments before afterInject runs; when it is absent afterViews does
     * nothing.
     */
    @FragmentArg
    protected Movie movie;

    @ViewById(R.id.scheduleList)
    protected ExpandableListView listView;
    @ViewById(R.id.movieNewsTextView)
    protected TextView movieNewsTextView;

    @ViewById(R.id.landscapeRelativeLayout)
    protected RelativeLayout landscapeRelativeLayout;
    @ViewById(R.id.landscapeImage)
    protected ImageView landscapeImageView;
    @ViewById(R.id.landscapeMovieName)
    protected ThemeTextView landscapeMovieName;

    @ViewById(R.id.trailerImageView)
    protected ImageView trailerImageView;
    @ViewById(R.id.webImageView)
    protected ImageView webImageView;

    /**
     * Holds one entry per cinema, in the order of movie.getCinema(). Entries are removed when
     * their response has no schedules, so positions shift after each removal.
     */
    private List<CinemaScheduleItem> cinemaScheduleItems = new ArrayList<>();
    private ScheduleAdapter scheduleAdapter;

    /**
     * Index of the cinema matching movie.getCinemaIdSelected(), or -1 when none matches; group
     * clicks overwrite it. While it is -1, responses expand every group; otherwise they expand
     * only the responding item's group.
     */
    private int selectedGroup = -1;

    @AfterInject
    protected void afterInject() {
        // Created before afterViews so responses and group clicks always have an adapter to bind;
        // registering this fragment routes showtime taps to onClickSchedule.
        scheduleAdapter = new ScheduleAdapter(getActivity());
        scheduleAdapter.setOnClickScheduleListener(this);
    }

    @AfterViews
    protected void afterViews() {
        if (movie != null) {

            populateMovieInfo();

            // If several cinemas match the selected id, the last index wins because selectedGroup
            // is overwritten.
            for (int i = 0; i < movie.getCinema().size(); i++) {
                Cinema cinema = movie.getCinema().get(i);
                CinemaScheduleItem cinemaScheduleItem = new CinemaScheduleItem();
                cinemaScheduleItem.setId(cinema.getId());
                cinemaScheduleItem.setName(cinema.getName());
                cinemaScheduleItems.add(cinemaScheduleItem);

                if (movie.getCinemaIdSelected() != null && movie.getCinemaIdSelected().equals(cinema.getId())) {
                    selectedGroup = i;
                }
            }

            // With no preselected cinema every cinema is requested at once; with 3 cinemas, three
            // requests run and any that come back empty remove their row.
            if (selectedGroup == -1) {
                for (int i = 0; i < cinemaScheduleItems.size(); i++) {
                    loadSchedulesForGroup(i);
                }
            } else {
                // Only the chosen cinema loads now; the rest keep null schedules until the group
                // click listener requests them.
                loadSchedulesForGroup(selectedGroup);
            }
        }
    }

    private void loadSchedulesForGroup(int position) {
        // Version-group movies, and movie groups that carry a version group, are queried by
        // version group id; all others by movie id.
        if (movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP || movie.isMovieGroupWithVersionGroup()) {
            loadSchedulesByVersionGroup(movie.getMovieVersionGroupID(),
                    cinemaScheduleItems.get(position).getId(),
                    position);
        } else {
            loadSchedules(movie.getMovieID(),
                    cinemaScheduleItems.get(position).getId(),
                    position);
        }
    }

    private void loadSchedules(String movieId, String cinemaId, final int position) {
        // Each call opens the loading dialog, and every response or error dismisses it.
        showLoadingDialog();
        // The item object is captured rather than the index, because position may no longer point
        // at it when the response arrives.
        final CinemaScheduleItem item = cinemaScheduleItems.get(position);

        MovieVersionGroupListApi movieVersionGroupListApi = new MovieVersionGroupListApi(getActivity());
        movieVersionGroupListApi.load(movieId, cinemaId,
                new MyResponseListener<Movie[]>() {
                    @Override
                    public void firstResponse(Movie[] moviesArray) {

                        // Responses are dropped once the fragment is detached, so getActivity and
                        // the views are not used after it leaves its activity.
                        if (!isAdded()) {
                            return;
                        }

                        dismissLoadingDialog();

                        DLog.d("", "callMovieVersionGroupListApi()", "calling success");

                        if (moviesArray != null) {
                            DLog.d("", "callMovieVersionGroupListApi()", "response length:" + moviesArray.length);

                            List<Movie> movies = Arrays.asList(moviesArray);

                            // Items can be removed by earlier responses while this request is in
                            // flight, so the item's current index is looked up before use.
                            int index = cinemaScheduleItems.indexOf(item);
                            if (index >= 0) {
                                // Schedules built from the returned movies and the movies
                                // themselves are kept; onClickSchedule later looks the tapped
                                // movie up in these.
                                item.setSchedules(movies, getActivity());
                                item.setMovies(movies);

                                if (item.getSchedules().size() > 0) {
                                    scheduleAdapter.replaceList(cinemaScheduleItems);
                                    listView.setAdapter(scheduleAdapter);

                                    // When a cinema was preselected or clicked, only this item's
                                    // group expands; otherwise all groups expand, with animation
                                    // turned off by the false argument.
                                    if (selectedGroup != -1) {
                                        listView.expandGroup(index);
                                    } else {
                                        for (int j = 0; j < cinemaScheduleItems.size(); j++) {
                                            listView.expandGroup(j, false);
                                        }
                                    }
                                } else {
                                    // A cinema without showtimes is dropped and the adapter
                                    // rebound, which moves every later item up by one.
                                    cinemaScheduleItems.remove(index);
                                    scheduleAdapter.replaceList(cinemaScheduleItems);
                                    listView.setAdapter(scheduleAdapter);
                                }
                            }
                        }
                    }

                    // Nothing is done here, so only firstResponse updates the list.
                    @Override
                    public void duplicatedResponse(Movie[] response, int statusCode) {
                    }
                },
                new MyErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);

                        if (!isAdded()) {
                            return;
                        }

                        dismissLoadingDialog();

                        DLog.d("", "callMovieVersionGroupListApi()", "calling fail");

                        // When the error carries a parsed API error no dialog is shown; only
                        // errors without one bring up the generic server-error dialog.
                        RestfulAPIException resError = getRestfulAPIException(error);
                        if (resError != null) {
                            final com.gd.pegasus.volley.Error error2 = resError.getError();
                            if (error2 != null) {
                                String errorCode = error2.getCode();
                                error2.getMessage();

                                if ("404".equals(errorCode)) {
                                    // API errors are not shown to the user
                                }
                            }
                        } else {
                            DialogUtil.showMessageDialog(getActivity(),
                                    getString(R.string.text_server_error),
                                    getString(R.string.msg_please_try_again),
                                    getString(R.string.text_ok));
                        }
                    }
                },
                TAG
        );
    }

    private void loadSchedulesByVersionGroup(String movieId, String cinemaId, final int position) {
        // The version group id is sent with a "v" prefix through the same request path;
        // onClickShare builds its share id the same way.
        loadSchedules("v" + movieId, cinemaId, position);
    }

    public String getYoutubeId(String youtubeUrl) {
        String video_id = null;
        String expression = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
        CharSequence input = youtubeUrl;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            video_id = matcher.group();
        }

        return video_id;
    }

    @Click(R.id.movieInfoImageView)
    protected void onClickMovieInfo() {
        // The YouTube id is passed only when the trailer URL yields one; otherwise the info screen
        // opens with the movie alone.
        if (!TextUtils.isEmpty(movie.getTrailer())) {
            String youtubeId = getYoutubeId(movie.getTrailer());
            if (!TextUtils.isEmpty(youtubeId)) {
                MovieInfoActivity_.intent(getActivity()).youtubeId(youtubeId).movie(movie).start();
                return;
            }
        }

        MovieInfoActivity_.intent(getActivity()).movie(movie).start();
    }

    private void populateMovieInfo() {
        if (!TextUtils.isEmpty(movie.getMovieName())) {
            landscapeMovieName.setText(movie.getMovieName().toUpperCase());
        }

        if (!TextUtils.isEmpty(movie.getLandscapePoster())) {
            ImageUtil.loadLandscapeImage(getActivity(), movie.getLandscapePoster(), landscapeImageView);

            // Only when a landscape poster exists does a version-group movie show its group name
            // in place of the movie name, and only then is the custom typeface turned on.
            if (movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP) {
                landscapeMovieName.setText(movie.getMovieVersionGroupName().toUpperCase());
            }

            landscapeMovieName.setCustomTypeface(true);
        } else {
            // Without a poster the whole landscape header is hidden.
            landscapeRelativeLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(movie.getTrailer())) {
            trailerImageView.setVisibility(View.VISIBLE);
        } else {
            trailerImageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(movie.getHomepage())) {
            webImageView.setVisibility(View.VISIBLE);
        } else {
            webImageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(movie.getNews())) {
            movieNewsTextView.setVisibility(View.VISIBLE);
            // From Android N the two-argument fromHtml with compact mode is used; older versions
            // only offer the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                movieNewsTextView.setText(Html.fromHtml(movie.getNews(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                movieNewsTextView.setText(Html.fromHtml(movie.getNews()));
            }
        } else {
            movieNewsTextView.setVisibility(View.GONE);
        }

        // Returning true consumes the tap and stops the default expand or collapse; returning
        // false lets the list toggle the group itself.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView listView, View v, int groupPosition, long id) {
                if (!listView.isGroupExpanded(groupPosition)) {
                    // A collapsed group whose schedules were never loaded starts its request and
                    // consumes the tap; the response then expands it because selectedGroup is no
                    // longer -1. The size check rejects positions past the end after removals.
                    if (groupPosition < cinemaScheduleItems.size()
                            && cinemaScheduleItems.get(groupPosition).getSchedules() == null) {
                        if (movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP || movie.isMovieGroupWithVersionGroup()) {
                            loadSchedulesByVersionGroup(movie.getMovieVersionGroupID(),
                                    cinemaScheduleItems.get(groupPosition).getId(),
                                    groupPosition);
                        } else {
                            loadSchedules(movie.getMovieID(),
                                    cinemaScheduleItems.get(groupPosition).getId(),
                                    groupPosition);
                        }

                        selectedGroup = groupPosition;

                        return true;
                    } else {
                        // A collapsed, loaded group that is not selectedGroup is expanded here and
                        // becomes selected. If it already is selectedGroup, false is returned and
                        // the list expands it; expanded groups also reach false, so the list
                        // collapses them.
                        if (groupPosition != selectedGroup) {
                            listView.expandGroup(groupPosition);
                            selectedGroup = groupPosition;
                            return true;
                        }
                    }
                }

                return false;
            }
        });
    }

    @Override
    public void onClickSchedule(ScheduleWithVersion schedule, int groupPosition) {
        if (
                cinemaScheduleItems != null &&
                        cinemaScheduleItems.get(groupPosition) != null &&
                        cinemaScheduleItems.get(groupPosition).getMovies() != null
                ) {


            // The first movie whose id matches the schedule's movie id opens the seat plan with
            // the show id and the cinema's id and name; when none matches, nothing happens.
            for (Movie m : cinemaScheduleItems.get(groupPosition).getMovies()) {
                if (schedule.getMovieID().equals(m.getMovieID())) {
                    SeatPlanActivity_.intent(getActivity())
                            .showId(schedule.getSchedule().getShowID())
                            .cinemaId(cinemaScheduleItems.get(groupPosition).getId())
                            .cinemaName(cinemaScheduleItems.get(groupPosition).getName())
                            .movie(m)
                            .start();

                    break;
                }
            }
        }
    }

    @Click(R.id.trailerImageView)
    protected void onClickTrailer() {
        // Nothing opens when there is no trailer or no id can be extracted from it.
        if (!TextUtils.isEmpty(movie.getTrailer())) {
            String youtubeId = getYoutubeId(movie.getTrailer());
            if (!TextUtils.isEmpty(youtubeId)) {
                YouTubePlayerActivity_
                        .intent(getActivity())
                        .youtubeId(youtubeId)
                        .start();
            }
        }
    }

    @Click(R.id.webImageView)
    protected void onClickWebImage() {
        // The icon is visible only when the homepage is non-empty, as set in populateMovieInfo.
        InAppWebViewActivity_.intent(getActivity()).url(movie.getHomepage()).start();
    }

    @Click(R.id.shareImageView)
    protected void onClickShare() {
        String shareTitle;
        // Version-group movies share their group name alone; others use the movie name followed by
        // " - " and the app name.
        if (movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP) {
            shareTitle = movie.getMovieVersionGroupName();
        } else {
            shareTitle = movie.getMovieName() + " - " + getString(R.string.app_name);
        }

        String shareDescription = movie.getStory();
        // The "{id}" placeholder in the share link becomes "v" plus the version group id, or the
        // plain movie id, matching the ids used to load schedules.
        String shareUrl = WebLink.getShareMovie()
                .replace("{id}",
                        movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP ? "v" + movie.getMovieVersionGroupID() : movie.getMovieID());
        String shareImageUrl = ImageUtil.getPosterImagePath(movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP ?
                movie.getMovieVersionGroupPoster() : movie.getPhoto());
        if (movie != null) {
            // An analytics event "share"/"share_fb", labelled with the movie id and name, is sent
            // before the Facebook share starts.
            mGATracker.sendEvent("share", "share_fb", movie.getMovieID() + " - " + movie.getMovieName());
            shareToFacebook(shareTitle, shareDescription, shareUrl, shareImageUrl);
        }
    }
}
