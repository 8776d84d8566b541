/*
 * Shows one movie in a sticky-header list: an optional landscape header, then a single
 * MovieDetailItem holding the selected version, all versions and their schedule. For a version
 * group, afterViews chains two requests: the group's versions, then the schedule of the first
 * version. Any other movie goes straight to a schedule request. Each success or 404 reply places
 * movieDetailItem as the only entry in the adapter. Adapter callbacks reload schedules for another
 * version, open the seat plan for a showtime or share to Facebook.
 */
package com.gd.pegasus.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsFacebookShareFragment;
import com.gd.pegasus.adapter.MovieDetailAdapter;
import com.gd.pegasus.api.WebLink;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.responseitem.MovieDetailItem;
import com.gd.pegasus.api.responseitem.MovieScheduleItem;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.ticketing.MovieScheduleApi;
import com.gd.pegasus.api.ticketing.MovieVersionGroupListApi;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.custom.ThemeTextView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.gd.pegasus.fragmentactivity.MovieDetailActivity;
import com.gd.pegasus.fragmentactivity.SeatPlanActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_movie_detail)
public class MovieDetailFragment extends AbsFacebookShareFragment implements AdapterView.OnItemClickListener, StickyListHeadersListView.OnStickyHeaderChangedListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener, StickyListHeadersListView.OnHeaderClickListener, MovieDetailAdapter.OnClickMovieLanguageListener, MovieDetailAdapter.OnClickScheduleListener, MovieDetailAdapter.OnClickShareListener {

    /**
     * Filled from the fragment arguments and read throughout; afterViews dereferences it before
     * its own null check.
     */
    @FragmentArg
    protected Movie movie;

    @ViewById(R.id.stickyListHeadersListView)
    protected StickyListHeadersListView listView;

    /**
     * Inflated once in afterViews and reused by the version-group response, which may fill it and
     * add it to the list later.
     */
    protected View headerView;
    private ImageView landscapeImage;
    private MovieDetailAdapter movieDetailAdapter;
    /**
     * Shared state across the load callbacks and click handlers; created only in afterViews when
     * movie is non-null, so the callbacks test it for null.
     */
    private MovieDetailItem movieDetailItem;

    /**
     * Runs before views exist, so the adapter is ready when afterViews attaches listeners and sets
     * it on the list.
     */
    @AfterInject
    protected void afterInject() {
        movieDetailAdapter = new MovieDetailAdapter(getActivity());
    }

    @AfterViews
    protected void afterViews() {
        listView.setOnItemClickListener(this);
        listView.setOnHeaderClickListener(this);
        listView.setOnStickyHeaderChangedListener(this);
        listView.setOnStickyHeaderOffsetChangedListener(this);

        // Inflated with no parent because the list view takes ownership when it is added as a
        // header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.holder_movie_detail_landscape_image, null);
        landscapeImage = (ImageView) headerView.findViewById(R.id.landscapeImage);
        ThemeTextView movieNameTextView = (ThemeTextView) headerView.findViewById(R.id.landscapeMovieName);

        // An empty name leaves the layout's default text in the header.
        if (!TextUtils.isEmpty(movie.getMovieName())) {
            movieNameTextView.setText(movie.getMovieName().toUpperCase());
        }
        // The header is added only when a landscape poster exists; otherwise
        // loadMovieVersionGroups may add it once the first version supplies one.
        if (!TextUtils.isEmpty(movie.getLandscapePoster())) {
            ImageUtil.loadLandscapeImage(getActivity(), movie.getLandscapePoster(), landscapeImage);
            // For a version group the group name replaces the movie name set just above.
            if (movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP) {
                movieNameTextView.setText(movie.getMovieVersionGroupName().toUpperCase());
            }
            movieNameTextView.setCustomTypeface(true);
            listView.addHeaderView(headerView);
        }
        listView.setDrawingListUnderStickyHeader(false);
        listView.setAreHeadersSticky(true);

        movieDetailAdapter.setOnClickMovieLanguageListener(this);
        movieDetailAdapter.setOnClickScheduleListener(this);
        movieDetailAdapter.setOnClickShareListener(this);
        listView.setAdapter(movieDetailAdapter);

        if (movie != null) {
            movieDetailItem = new MovieDetailItem();
            // Group movies start with an empty item and a group lookup that fills the selected
            // movie and version list. Other movies fill both now from the movie itself.
            if (movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP || movie.isMovieGroupWithVersionGroup()) {
                showLoadingDialog();
                loadMovieVersionGroups(movie.getMovieVersionGroupID());
            } else {
                movieDetailItem.setMovie(movie);
                // A one-element version list, so the adapter sees the movie as its own only
                // version.
                List<Movie> movieVersionList = new ArrayList<Movie>();
                movieVersionList.add(movie);
                movieDetailItem.setMovieVersionList(movieVersionList);
                showLoadingDialog();
                loadMovieSchedule(movie.getMovieID());
            }
        }
    }

    /**
     * Keeps the version list and swaps only the selected version; the adapter is refreshed when
     * the new schedule arrives.
     */
    @Override
    public void onClickMovieLanguage(Movie movie) {
        showLoadingDialog();
        movieDetailItem.setMovie(movie);
        loadMovieSchedule(movie.getMovieID());
    }

    @Override
    public void onClickSchedule(Schedule schedule) {
        // Passes the schedule of the most recent load, which is null after a 404 from the schedule
        // request.
        SeatPlanActivity_.intent(getActivity()).showId(schedule.getShowID()).movieScheduleItem(movieDetailItem.getMovieScheduleItem()).start();
    }

    @Override
    public void onClickShare() {
        // The ternary binds tighter than the concatenation. For a group, the title is just the
        // group name; otherwise it is the movie name, then " - ", then the app name string.
        String shareTitle = movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP ? movie.getMovieVersionGroupName() : movie.getMovieName() + " - " + getString(R.string.app_name);
        String shareDescription = movie.getStory();
        // The "{id}" placeholder gets "v" plus the group id for a group (group "12" gives "v12"),
        // or the plain movie id otherwise.
        String url = WebLink.getShareMovie().replace("{id}", movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP ? "v" + movie.getMovieVersionGroupID() : movie.getMovieID());
        String shareImageUrl = ImageUtil.getPosterImagePath(movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP ? movie.getMovieVersionGroupPoster() : movie.getPhoto());
        if (movie != null) {
            // Records an analytics event labelled with the movie id and name before opening the
            // share flow.
            mGATracker.sendEvent("share", "share_fb", movie.getMovieID() + " - " + movie.getMovieName());
            shareToFacebook(shareTitle, shareDescription, url, shareImageUrl);
        }
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        // Logging only; the change itself is handled by the list view.
        DLog.d("", "onStickyHeaderOffsetChanged", "onStickyHeaderChanged itemPosition:" + itemPosition);
    }

    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
        DLog.d("", "onStickyHeaderOffsetChanged", "offset:" + offset);
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {}

    /**
     * Runs only for group movies and ends, on success, by starting loadMovieSchedule, so the
     * loading dialog shows twice in sequence.
     */
    private void loadMovieVersionGroups(String movieVersionGroupId) {
        MovieVersionGroupListApi api = new MovieVersionGroupListApi(getActivity());
        api.load(movieVersionGroupId, new MyResponseListener<Movie[]>() {
            @Override
            public void firstResponse(Movie[] obj) {
                // The reply can arrive after the fragment is detached, when getActivity and
                // getString are no longer usable, so it is dropped.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog();
                DLog.d("", "callMovieVersionGroupListApi()", "calling success");
                // A null or empty array only dismisses the dialog; the list stays without a detail
                // item.
                if (obj != null && obj.length > 0) {
                    DLog.d("", "callMovieVersionGroupListApi()", "response length:" + obj.length);
                    if (movieDetailItem != null) {
                        // The first returned version becomes the selected one, and all versions
                        // form the language choices.
                        List<Movie> movieVersions = Arrays.asList(obj);
                        movieDetailItem.setMovie(movieVersions.get(0));
                        movieDetailItem.setMovieVersionList(movieVersions);

                        // When the passed movie carries no group name, the header and activity
                        // title are filled from the first version, marked as a version group so
                        // the title logic treats it as one.
                        if (TextUtils.isEmpty(movie.getMovieVersionGroupName())) {
                            movieVersions.get(0).setMovieType(Movie.MovieType.MOVIE_VERSION_GROUP);
                            ((MovieDetailActivity) getActivity()).setTitleAndBackgroundImage(movieVersions.get(0));
                            landscapeImage = (ImageView) headerView.findViewById(R.id.landscapeImage);
                            ImageUtil.loadLandscapeImage(getActivity(), movieVersions.get(0).getLandscapePoster(), landscapeImage);
                            ThemeTextView movieNameTextView = (ThemeTextView) headerView.findViewById(R.id.landscapeMovieName);
                            movieNameTextView.setText(movieVersions.get(0).getMovieVersionGroupName().toUpperCase());
                            movieNameTextView.setCustomTypeface(true);
                            // No poster at startup means afterViews never added the header. The
                            // adapter is detached while the header is added, then set again so the
                            // list rebuilds with it.
                            if (TextUtils.isEmpty(movie.getLandscapePoster())) {
                                listView.setAdapter(null);
                                listView.addHeaderView(headerView);
                                listView.setAdapter(movieDetailAdapter);
                            }
                        }
                        showLoadingDialog();
                        loadMovieSchedule(movieVersions.get(0).getMovieID());
                    }
                }
            }

            @Override
            public void duplicatedResponse(Movie[] obj, int flag) {}
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog();
                DLog.d("", "callMovieVersionGroupListApi()", "calling fail");
                // Errors not parsed into a RestfulAPIException show a generic server-error dialog;
                // parsed errors other than 404 only dismiss the loading dialog.
                RestfulAPIException rAPIException = getRestfulAPIException(error);
                if (rAPIException != null) {
                    com.gd.pegasus.volley.Error objError = rAPIException.getError();
                    if (objError != null) {
                        String errorCode = objError.getCode();
                        String errorMessage = objError.getMessage();
                        // 404: no version group information, show the movie on its own
                        if ("404".equals(errorCode)) {
                            if (movieDetailItem != null) {
                                DLog.d("", "callMovieVersionGroupListApi()", "calling fail 404 no movieVersionGroup information");
                                // Uses the same single-version setup as non-group movies but loads
                                // no schedule, so the item is shown without showtimes.
                                movieDetailItem.setMovie(movie);
                                List<Movie> movieVersionList = new ArrayList<Movie>();
                                movieVersionList.add(movie);
                                movieDetailItem.setMovieVersionList(movieVersionList);
                                List<MovieDetailItem> list = new ArrayList<MovieDetailItem>();
                                list.add(movieDetailItem);
                                movieDetailAdapter.setList(list);
                            }
                        }
                    }
                } else {
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                }
            }
        }, TAG);
    }

    /**
     * Called at startup, after a group load and on each language click; each success replaces the
     * adapter contents with the one shared item.
     */
    private void loadMovieSchedule(String movieId) {
        MovieScheduleApi api = new MovieScheduleApi(getActivity());
        api.load(movieId, new MyResponseListener<MovieScheduleItem>() {
            @Override
            public void firstResponse(MovieScheduleItem obj) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog();
                DLog.d("", "callMovieScheduleApi()", "calling success");
                // A null body changes nothing on screen.
                if (obj != null) {
                    if (movieDetailItem != null) {
                        // A new one-element list each time, so the adapter only ever shows this
                        // one detail item.
                        movieDetailItem.setMovieScheduleItem(obj);
                        List<MovieDetailItem> list = new ArrayList<MovieDetailItem>();
                        list.add(movieDetailItem);
                        movieDetailAdapter.setList(list);
                    }
                }
            }

            @Override
            public void duplicatedResponse(MovieScheduleItem obj, int flag) {}
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog();
                DLog.d("", "callMovieScheduleApi()", "calling fail");
                RestfulAPIException rAPIException = getRestfulAPIException(error);
                if (rAPIException != null) {
                    com.gd.pegasus.volley.Error objError = rAPIException.getError();
                    if (objError != null) {
                        String errorCode = objError.getCode();
                        String errorMessage = objError.getMessage();
                        // 404: no schedule information, show the movie without schedules
                        if ("404".equals(errorCode)) {
                            if (movieDetailItem != null) {
                                DLog.d("", "callMovieScheduleApi()", "calling fail 404 no scdule information");
                                // Clears any schedule left from a previously selected version, so
                                // a language switch to a version without showtimes shows none.
                                movieDetailItem.setMovieScheduleItem(null);
                                List<MovieDetailItem> list = new ArrayList<MovieDetailItem>();
                                list.add(movieDetailItem);
                                movieDetailAdapter.setList(list);
                            }
                        }
                    }
                } else {
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                }
            }
        }, TAG);
    }
}
