/*
 * Shows an array of movies either as a poster ViewPager or as a sticky-header list, and routes
 * taps to detail, group, web or news screens. A subclass first calls setPagerMode or
 * setListViewMode with its view; this creates the matching adapter, records the display mode and
 * hides the other view. It then passes movies to setMovieListToPager or setMovieListToListView,
 * which group them by movie group ID through groupMovies and hand the result to the adapter.
 * Promotion banners carry an action URL that redirectMoviePromotionBannerType parses, and one of
 * its cases fetches movie details over the network before opening them.
 */
package com.gd.pegasus.abs.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.gd.pegasus.DeviceInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.adapter.PosterListAdapter;
import com.gd.pegasus.adapter.PosterPagerAdapter;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.ticketing.MovieDetailApi;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.gd.pegasus.custom.transforms.TabletTransformer;
import com.gd.pegasus.fragmentactivity.InAppWebViewActivity_;
import com.gd.pegasus.fragmentactivity.MainActivity;
import com.gd.pegasus.fragmentactivity.MovieDetailActivity_;
import com.gd.pegasus.fragmentactivity.MovieGroupActivity_;
import com.gd.pegasus.fragmentactivity.NewsDetailActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Presents a movie list in a fragment, either in pager mode or list view mode
 */
public abstract class AbsPagerAndListFragment extends AbsPegasusFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, StickyListHeadersListView.OnHeaderClickListener,
        StickyListHeadersListView.OnStickyHeaderChangedListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener {

    /**
     * Movie list type: now showing list
     */
    public static final String TYPE_NOW_SHOWING = "nowShowing";

    /**
     * Movie list type: coming soon list
     */
    public static final String TYPE_COMING = "coming";

    /**
     * Movie list type: promotion list
     */
    public static final String TYPE_PROMOTION = "promotion";

    /**
     * Movie list type: film festival list
     */
    public static final String TYPE_FILM_FESTIVAL = "filmFestival";

    /**
     * Plain int values stored by setDisplayMode and returned by getDisplayMode; only the two
     * set*Mode methods change the mode.
     */
    public class DisplayMode {
        public static final int LIST_VIEW = 0;
        public static final int PAGER = 1;
    }

    /**
     * The adapter and view pairs stay null until setPagerMode or setListViewMode runs, and until
     * then the setMovieListTo methods silently do nothing.
     */
    private PosterPagerAdapter posterPagerAdapter;
    private PosterListAdapter posterListAdapter;
    private ViewPager viewPager;
    private StickyListHeadersListView listView;

    /**
     * Set by subclasses. It must be non-null before a list item is tapped, since onItemClick calls
     * equalsIgnoreCase on it, and it is also passed to the list adapter.
     */
    protected String movieListType;

    /**
     * True while the pager is registered in MainActivity's ignored views, so adding and removing
     * happen once each as pages change.
     */
    private boolean ignoredViewAdded = false;
    /**
     * Defaults to PAGER even before any view is attached.
     */
    private int displayMode = DisplayMode.PAGER;

    /**
     * Load movie detail of the movie
     *
     * @param cinemaMovieId movie id
     */
    private void loadMovieDetail(String cinemaMovieId) {
        // redirectMoviePromotionBannerType shows the loading dialog before calling this, and both
        // callbacks below dismiss it.
        MovieDetailApi movieDetailApi = new MovieDetailApi(getActivity());
        movieDetailApi.load(cinemaMovieId, new MyResponseListener<Movie[]>() {
            @Override
            public void duplicatedResponse(Movie[] object, int count) {

            }

            @Override
            public void firstResponse(Movie[] object) {
                dismissLoadingDialog();
                DLog.d("", "callMovieDetailApi", "calling success");
                Movie[] movieDetails = object;
                // Only the first returned movie opens; a null or empty array closes the spinner
                // and opens nothing.
                if (movieDetails != null && movieDetails.length > 0) {
                    MovieDetailActivity_.intent(getActivity()).movie(movieDetails[0]).start();
                }
            }

        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                dismissLoadingDialog();
                DLog.d("", "callMovieDetailApi", "calling fail");
                RestfulAPIException restfulAPIException = this.getRestfulAPIException(error);
                if (restfulAPIException != null) {
                    com.gd.pegasus.volley.Error errorItem = restfulAPIException.getError();
                    if (errorItem != null) {
                        String errorCode = errorItem.getCode();
                        String errorMessage = errorItem.getMessage();


                    }
                } else {
                    // When the error can't be read as a RestfulAPIException, a generic server
                    // error dialog with an OK button is shown.
                    DialogUtil.showMessageDialog(getActivity(),
                            getString(R.string.text_server_error),
                            getString(R.string.msg_please_try_again),
                            getString(R.string.text_ok));
                }
            }
        }, TAG);
    }

    /**
     * Group movies
     *
     * @param movies    list of now showing/coming soon movies
     * @param forPager  true to show only first movie of a movie group, false otherwise
     * @param cinemaIds cinema ids
     */
    private ArrayList<Movie> groupMovies(Movie[] movies, boolean forPager, String cinemaIds) {
        List<Movie> movieList = Arrays.asList(movies);

        // A LinkedHashMap keeps groups in the order their ID first appears, so the output follows
        // group order, not input order.
        LinkedHashMap<String, ArrayList<Movie>> moviesMap = new LinkedHashMap<>();
        for (Movie movie : movieList) {
            // Input movies are changed in place: each is typed and tagged with cinemaIds, which
            // may be null.
            defineMovieType(movie);
            movie.setCinemaIdSelected(cinemaIds);
            String movieGroupID = movie.getMovieGroupID();

            ArrayList<Movie> movieList2;

            if (moviesMap.containsKey(movieGroupID)) {
                movieList2 = moviesMap.get(movieGroupID);
            } else {
                movieList2 = new ArrayList<>();
                moviesMap.put(movieGroupID, movieList2);
            }

            movieList2.add(movie);
        }

        // Only get the first movie of a movie group

        ArrayList<Movie> groupedMovies = new ArrayList<>();

        for (Map.Entry<String, ArrayList<Movie>> entry : moviesMap.entrySet()) {
            ArrayList<Movie> movieList2 = entry.getValue();

            // Worked example with group IDs a="5", b="", c="5", d="0": the groups are 5:[a,c],
            // "":[b] and 0:[d], so the pager gets a, b, d and the list gets a, c, b, d.
            if (forPager) {
                String movieGroupID = entry.getKey();
                Movie movie = movieList2.get(0);

                // Groups with an empty ID or a numeric ID of 1 or less keep all their movies; a
                // non-numeric ID throws NumberFormatException here.
                if (movieGroupID.isEmpty() || Integer.parseInt(movie.getMovieGroupID()) <= 1) {
                    groupedMovies.addAll(movieList2);
                } else {
                    groupedMovies.add(movieList2.get(0));
                }
            } else {
                groupedMovies.addAll(movieList2);
            }
        }

        return groupedMovies;
    }

    /**
     * Set movie list display mode
     *
     * @param displayMode {@link DisplayMode} values
     */
    private void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Get the display mode
     */
    protected int getDisplayMode() {
        return displayMode;
    }

    /**
     * Get movie list adapter
     */
    public PosterListAdapter getPosterListAdapter() {
        return posterListAdapter;
    }

    /**
     * Get movie pager adapter
     */
    public PosterPagerAdapter getPosterPagerAdapter() {
        return posterPagerAdapter;
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps are ignored until setListViewMode has created the adapter.
        if (posterListAdapter != null) {

            Movie movie = posterListAdapter.getItem(position);

            // Banners go to redirectMoviePromotionBannerType. In the promotion list a movie group
            // opens the group screen with display mode 0, and everything else opens movie details.
            if (movie.getMovieType() != Movie.MovieType.PROMOTION_BANNER) {
                if (movieListType.equalsIgnoreCase(TYPE_PROMOTION) && movie.getMovieType() == Movie.MovieType.MOVIE_GROUP) {
                    MovieGroupActivity_.intent(this.getActivity()).specifiedMovie(movie).displayMode(0).start();
                } else {
                    MovieDetailActivity_.intent(getActivity()).movie(movie).start();
                }
            } else {
                redirectMoviePromotionBannerType(movie);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs only when hosted by MainActivity. Any page past the first adds the pager to its
        // ignored views once, and returning to page 0 removes it.
        if (viewPager != null && (getActivity() != null && getActivity() instanceof MainActivity)) {
            if (position > 0) {
                if (!ignoredViewAdded) {
                    ((MainActivity) getActivity()).addIgnoredViewToResideMenu(viewPager);
                    ignoredViewAdded = true;
                }
            } else if (ignoredViewAdded) {
                ((MainActivity) getActivity()).removeIgnoredViewToResideMenu(viewPager);
                ignoredViewAdded = false;
            }
        }
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {

    }

    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {

    }

    protected void redirectMoviePromotionBannerType(Movie movie) {
        String actionUrl = movie.getActionURL();

        // A null or empty action URL does nothing, as does one that matches none of the branches
        // below.
        if (TextUtils.isEmpty(actionUrl)) {
            return;
        }

        // The "http" test comes first, so any URL containing it opens as a web page. IsNative "N"
        // uses an external ACTION_VIEW intent, and any other value uses the in-app web view titled
        // with the poster name.
        if (actionUrl.contains("http")) {

            if ("N".equals(movie.getIsNative())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl));
                startActivity(intent);
            } else {
                InAppWebViewActivity_.intent(getActivity()).title(movie.getPosterName()).url(actionUrl).start();
            }
        } else if (actionUrl.contains("cinemacityapp://movie?id=")) {
            actionUrl = actionUrl.replace("cinemacityapp://movie?id=", "");
            showLoadingDialog();
            loadMovieDetail(actionUrl);
        } else if (actionUrl.contains("cinemacityapp://movieVersionGroup?id=")) {
            actionUrl = actionUrl.replace("cinemacityapp://movieVersionGroup?id=", "");
            // A placeholder Movie carrying only the version group ID is typed by defineMovieType
            // and opened in the detail screen without a network call.
            Movie movieGroup = new Movie();
            movieGroup.setMovieVersionGroupID(actionUrl);
            defineMovieType(movieGroup);
            MovieDetailActivity_.intent(getActivity()).movie(movieGroup).start();
        } else if (actionUrl.contains("cinemacityapp://movieGroup?id=")) {
            actionUrl = actionUrl.replace("cinemacityapp://movieGroup?id=", "");
            // Same pattern for a movie group, which opens in the group screen with display mode 0.
            Movie movieGroup = new Movie();
            movieGroup.setMovieGroupID(actionUrl);
            defineMovieType(movieGroup);
            MovieGroupActivity_.intent(getActivity()).specifiedMovie(movieGroup).displayMode
                    (0).start();
        } else if (actionUrl.contains("cinemacityapp://promotion?id=")) {
            actionUrl = actionUrl.replace("cinemacityapp://promotion?id=", "");
            // Promotion IDs open the news detail screen.
            NewsDetailActivity_.intent(getActivity()).newsId(actionUrl).start();
        }
    }

    /**
     * Set list view mode of the movie list
     *
     * @param listView list view
     */
    protected void setListViewMode(StickyListHeadersListView listView) {
        // A new adapter is made on every call, replacing any set through setPosterListAdapter.
        posterListAdapter = new PosterListAdapter(this.getActivity());
        setDisplayMode(DisplayMode.LIST_VIEW);
        this.listView = listView;

        // Only one of the two views stays visible; the pager is hidden if it is already attached.
        listView.setVisibility(View.VISIBLE);
        if (viewPager != null) {
            viewPager.setVisibility(View.GONE);
        }

        // Set listener
        listView.setOnItemClickListener(this);
        listView.setOnHeaderClickListener(this);
        listView.setOnStickyHeaderChangedListener(this);
        listView.setOnStickyHeaderOffsetChangedListener(this);
        // Headers stay pinned and rows draw beneath them, with no divider between rows.
        listView.setDrawingListUnderStickyHeader(true);
        listView.setAreHeadersSticky(true);

        listView.setDivider(null);
    }

    /**
     * Set movie list in list view mode
     *
     * @param movies movie list
     */
    protected void setMovieListToListView(Movie[] movies) {
        // A null cinemaIds is passed on and stored on each movie.
        setMovieListToListView(movies, null);
    }

    /**
     * Set movie list in pager mode
     *
     * @param movies movie list
     */
    protected void setMovieListToPager(Movie[] movies) {
        setMovieListToPager(movies, null);
    }

    /**
     * Set pager display mode of the movie list
     *
     * @param viewPager pager
     */
    protected void setPagerMode(ViewPager viewPager) {
        // Uses the child fragment manager, so poster pages belong to this fragment; the new
        // adapter replaces any set through setPosterPagerAdapter.
        posterPagerAdapter = new PosterPagerAdapter(getChildFragmentManager(), getActivity());
        setDisplayMode(DisplayMode.PAGER);
        this.viewPager = viewPager;

        viewPager.setVisibility(View.VISIBLE);
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }

        // Set page transformer
        viewPager.setPageTransformer(false, new TabletTransformer());
        // The metrics below are only logged, except densityDpi, which sets the page margin.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                DLog.d("", "screenSize", "DENSITY_LOW");
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                DLog.d("", "screenSize", "DENSITY_MEDIUM");
                break;
            case DisplayMetrics.DENSITY_HIGH:
                DLog.d("", "screenSize", "DENSITY_HIGH");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                DLog.d("", "screenSize", "DENSITY_XHIGH");
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                DLog.d("", "screenSize", "DENSITY_XXHIGH");
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                DLog.d("", "screenSize", "DENSITY_XXXHIGH");
                break;
        }
        DLog.d("", "screenSize", "displayMetrics.densityDpi:" + displayMetrics.densityDpi);
        DLog.d("", "screenSize", "displayMetrics.widthPixels:" + displayMetrics.widthPixels);
        DLog.d("", "screenSize", "displayMetrics.density:" + (int) displayMetrics.density);
        DLog.d("", "screenSize", "displayMetrics.xdpi:" + (int) displayMetrics.xdpi);
        DLog.d("", "screenSize", "getScreenWidth():" + DeviceInfo.getInstance().getScreenWidth());
        DLog.d("", "screenSize", "getDensity():" + DeviceInfo.getInstance().getDensity());

        // DENSITY_XXHIGH is 480, so a 420 dpi screen gets -70 px and a 480 dpi screen gets -115
        // px; the negative margin makes neighbouring pages overlap the current one.
        if (displayMetrics.densityDpi < DisplayMetrics.DENSITY_XXHIGH) {
            viewPager.setPageMargin(-70);
        } else {
            viewPager.setPageMargin(-115);
        }

        viewPager.setHorizontalFadingEdgeEnabled(true);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        // Registers this fragment so that onPageSelected can manage the ignored view.
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Set movie list adapter
     *
     * @param posterListAdapter movie list adapter
     */
    public void setPosterListAdapter(PosterListAdapter posterListAdapter) {
        // setListViewMode overwrites this field, so an adapter set here before that call is lost.
        this.posterListAdapter = posterListAdapter;
    }

    /**
     * Set movie pager adapter
     *
     * @param posterPagerAdapter movie pager adapter
     */
    public void setPosterPagerAdapter(PosterPagerAdapter posterPagerAdapter) {
        // setPagerMode overwrites this field in the same way.
        this.posterPagerAdapter = posterPagerAdapter;
    }

    /**
     * Set movie list in list view mode
     *
     * @param movies    movie list
     * @param cinemaIds cinema ids
     */
    protected void setMovieListToListView(Movie[] movies, String cinemaIds) {
        // Does nothing unless movies is non-null and setListViewMode has run.
        if (movies != null) {
            if (posterListAdapter != null) {
                if (listView != null) {

                    // Passing false for forPager keeps every movie, in group order.
                    ArrayList<Movie> allList = groupMovies(movies, false, cinemaIds);
                    posterListAdapter.setList(allList);
                    posterListAdapter.setMovieListType(movieListType);

                    // The adapter is set again on every call, so the list is rebuilt from the new
                    // data.
                    listView.setAdapter(posterListAdapter);
                }
            }
        }
    }

    /**
     * Set movie list in pager mode
     *
     * @param movies    movie list
     * @param cinemaIds cinema ids
     */
    protected void setMovieListToPager(Movie[] movies, String cinemaIds) {
        if (movies != null) {
            if (posterPagerAdapter != null) {
                if (viewPager != null) {
                    // Passing true for forPager keeps only the first movie of each group whose ID
                    // is above 1.
                    ArrayList<Movie> movieList = groupMovies(movies, true, cinemaIds);
                    posterPagerAdapter.setList(movieList);
                    viewPager.setAdapter(posterPagerAdapter);
                }
            }
        }
    }
}
