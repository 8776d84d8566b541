/*
 * Loads film-festival movie groups from the server and shows them in a view pager or a
 * sticky-header list, optionally narrowed to the group of one given movie. afterViews picks the
 * display mode, shows a loading dialog and starts loadMovieGroups, whose success and error
 * callbacks both dismiss that dialog. The success path orders the movies, optionally filters them,
 * hands them to the parent's pager or list setter and, when not filtering, updates the host
 * activity's menu and title. Empty results, an empty filter or a 404 error reveal the coming-soon
 * views.
 */
package com.gd.pegasus.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPagerAndListFragment;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.ticketing.MovieGroupApi;
import com.gd.pegasus.custom.ThemeTextView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.gd.pegasus.fragmentactivity.MainActivity;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_movie_group)
public class MovieGroupFragment extends AbsPagerAndListFragment {

    /**
     * Stays -1 when the argument is absent; afterViews treats every value other than
     * DisplayMode.LIST_VIEW, including -1, as pager mode.
     */
    @FragmentArg
    protected transient int displayMode = -1;

    /**
     * When set, only movies sharing its movie group ID are shown, and its group name may be filled
     * in from the response.
     */
    @FragmentArg
    public transient Movie specifiedMovie;

    @ViewById(R.id.stickyListHeadersListView)
    protected transient StickyListHeadersListView listView;

    @ViewById(R.id.viewPager)
    protected transient ViewPager viewPager;

    @ViewById(R.id.comingSoonView)
    protected transient View comingSoonView;

    @ViewById(R.id.comingSoonTextView)
    protected transient ThemeTextView comingSoonTextView;

    /**
     * Issues one MovieGroupApi request tagged with TAG; results arrive only through the two
     * listeners below, so callers must show the loading dialog first, as afterViews does.
     */
    private void loadMovieGroups() {
        new MovieGroupApi(getActivity()).load(new MyResponseListener<Movie[] >() {
                    @Override
                    public void firstResponse(Movie[] response) {

                        // The callback can arrive after the fragment is detached; returning here
                        // keeps it from touching views, resources or a missing activity.
                        if (!isAdded()) return;

                        dismissLoadingDialog();

                        DLog.d("", "callMovieGroupApi()", "calling success");

                        if (response != null) {
                            DLog.d("", "callMovieGroupApi()", "response length:" + response.length);

                            // An empty array still flows through the steps below, so the pager or
                            // list is given an empty array while the coming-soon views are
                            // visible.
                            if (response.length == 0) {
                                comingSoonView.setVisibility(View.VISIBLE);
                                comingSoonTextView.setVisibility(View.VISIBLE);
                            }

                            // Arrays.asList wraps the response without copying, so sorting this
                            // list also reorders the response array.
                            List movieGroupList = Arrays.asList(response);

                            for (Movie movie : (List<Movie>)movieGroupList) {
                                defineMovieType(movie);
                            }

                            // Both sequence fields are parsed as integers, so a non-numeric value
                            // throws NumberFormatException from inside the callback.
                            Collections.sort(movieGroupList, new Comparator<Movie>() {
                                @Override
                                public int compare(Movie lhs, Movie rhs) {
                                    return Integer.parseInt(lhs.getSeq()) - Integer.parseInt(rhs.getSeq());
                                }
                            });

                            // Collections.sort is stable, so this second pass orders by group
                            // sequence while keeping the first pass's seq order inside each group;
                            // for example seq/group pairs (2,1),(1,2),(1,1) end as
                            // (1,1),(2,1),(1,2).
                            Collections.sort(movieGroupList, new Comparator<Movie>() {
                                @Override
                                public int compare(Movie lhs, Movie rhs) {
                                    return Integer.parseInt(lhs.getMovieGroupSeq()) - Integer.parseInt(rhs.getMovieGroupSeq());
                                }
                            });

                            if (specifiedMovie != null) {
                                List<Movie> movieGroupListForSpecifiedGroup = new ArrayList<Movie>();

                                for (Movie movie : (List<Movie>) movieGroupList) {
                                    // Matching calls equals on the specified movie's group ID, so
                                    // that ID must be non-null; kept movies stay in the sorted
                                    // order.
                                    if (specifiedMovie.getMovieGroupID().equals(movie.getMovieGroupID())) {
                                        movieGroupListForSpecifiedGroup.add(movie);
                                        // Once a match supplies a non-empty group name, storing it
                                        // on specifiedMovie makes this test fail for the remaining
                                        // matches, so the title comes from the first such movie.
                                        if (TextUtils.isEmpty(specifiedMovie.getMovieGroupName())) {
                                            getActivity().getActionBar().setTitle(movie.getMovieGroupName());
                                            specifiedMovie.setMovieGroupName(movie.getMovieGroupName());
                                        }
                                    }
                                }

                                // No movie in the response belongs to the requested group; the
                                // empty array is still passed on below.
                                if (movieGroupListForSpecifiedGroup.size() == 0) {
                                    comingSoonView.setVisibility(View.VISIBLE);
                                    comingSoonTextView.setVisibility(View.VISIBLE);
                                }

                                if (getDisplayMode() == DisplayMode.PAGER) {
                                    setMovieListToPager(movieGroupListForSpecifiedGroup.toArray(new Movie[movieGroupListForSpecifiedGroup.size()]));
                                } else {
                                    setMovieListToListView(movieGroupListForSpecifiedGroup.toArray(new Movie[movieGroupListForSpecifiedGroup.size()]));
                                }
                            } else {
                                if (getDisplayMode() == DisplayMode.PAGER) {
                                    setMovieListToPager((Movie[]) movieGroupList.toArray(new Movie[movieGroupList.size()]));
                                } else {
                                    setMovieListToListView((Movie[]) movieGroupList.toArray(new Movie[movieGroupList.size()]));
                                }

                                // The festival menu and title are set only in the unfiltered case
                                // and only when hosted by MainActivity.
                                if (getActivity() instanceof MainActivity) {
                                    if (getDisplayMode() == DisplayMode.LIST_VIEW) {
                                        ((MainActivity) getActivity()).updateOptionsMenu("filmFestival_pager");
                                    } else {
                                        ((MainActivity) getActivity()).updateOptionsMenu("filmFestival_listview");
                                    }
                                    ((MainActivity) getActivity()).getActionBar().setTitle(getString(R.string.text_film_festivals));
                                }
                            }
                        }
                    }

                    // Repeat deliveries are ignored, so the list is built once, from
                    // firstResponse.
                    @Override
                    public void duplicatedResponse(Movie[] response, int delayTime) {

                    }
                },

                new MyErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The superclass handler runs before the attachment check, so its handling
                        // happens even when this fragment is already gone.
                        super.onErrorResponse(error);

                        if (!isAdded()) return;

                        dismissLoadingDialog();

                        DLog.d("", "callMovieGroupApi()", "calling fail");
                        // A non-null result carries an Error with a code and message; null leads
                        // to the generic server-error dialog below.
                        RestfulAPIException restfulAPIException = getRestfulAPIException(error);

                        if (restfulAPIException != null) {
                            com.gd.pegasus.volley.Error err = restfulAPIException.getError();
                            String responseCode = null;
                            String responseMessage = null;

                            if (err != null) {
                                responseCode = err.getCode();
                                responseMessage = err.getMessage();

                                if (getActivity() instanceof MainActivity) {
                                    if (getDisplayMode() == DisplayMode.LIST_VIEW) {
                                        ((MainActivity) getActivity()).updateOptionsMenu("filmFestival_pager");
                                    } else {
                                        ((MainActivity) getActivity()).updateOptionsMenu("filmFestival_listview");
                                    }
                                    ((MainActivity) getActivity()).getActionBar().setTitle(getString(R.string.text_film_festivals));
                                }

                                // Only code 404 reveals the coming-soon views; other codes leave
                                // the content empty apart from the menu and title update.
                                if ("404".equals(responseCode)) {
                                    comingSoonView.setVisibility(View.VISIBLE);
                                    comingSoonTextView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {

                            DialogUtil.showMessageDialog(getActivity(),
                                    getString(R.string.text_server_error),
                                    getString(R.string.msg_please_try_again),
                                    getString(R.string.text_ok));
                        }
                    }
                }

                , TAG);
    }

    @AfterViews
    protected void afterViews() {
        movieListType = "filmFestival";
        if (displayMode == DisplayMode.LIST_VIEW) {
            setListViewModeAndUpdateMenu();
        } else {
            setPagerModeAndUpdateMenu();
        }

        // Whichever listener runs dismisses this dialog, unless the fragment is no longer added by
        // then.
        showLoadingDialog();
        loadMovieGroups();
    }

    public void setListViewModeAndUpdateMenu() {
        // Views are nulled in onDestroyView and this method is public, so the guard makes a call
        // without a live view or activity do nothing.
        if (listView != null && getActivity() != null) {
            setListViewMode(listView);
        }
    }

    public void setPagerModeAndUpdateMenu() {
        if (viewPager != null) {
            setPagerMode(viewPager);
        }
    }

    @AfterInject
    protected void afterInject() {

    }
}
