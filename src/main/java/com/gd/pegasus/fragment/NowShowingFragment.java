/*
 * Lists the movies now showing, either across all cinemas or for one cinema passed as a fragment
 * argument. afterInject sets the action bar title to the cinema's name in the chosen language, or
 * to a generic title, and sets the list type. afterViews picks list or pager mode from
 * displayMode, updates MainActivity's options menu and requests the movies. The reply goes to the
 * pager or the list view depending on the current display mode; a 404 error code shows the
 * coming-soon views instead.
 */
package com.gd.pegasus.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPagerAndListFragment;
import com.gd.pegasus.api.responseitem.CinemaListItem;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.ticketing.NowShowingApi;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.gd.pegasus.fragmentactivity.MainActivity;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_nowshowing)
public class NowShowingFragment extends AbsPagerAndListFragment {

    /*********component start********/
    @ViewById(R.id.viewPager)
    protected transient ViewPager viewPager;

    @ViewById(R.id.stickyListHeadersListView)
    protected transient StickyListHeadersListView listView;

    @ViewById(R.id.comingSoonView)
    protected transient View comingSoonView;

    @ViewById(R.id.comingSoonTextView)
    protected transient View comingSoonTextView;

    /*********component end********/

    /**********argument start********/
    @FragmentArg
    protected transient CinemaListItem cinemaListItem;

    @FragmentArg
    protected transient int displayMode = -1;
    /**********argument end********/

    /**************************************************************/
    /*************************    Init started    ***************/
    /**************************************************************/

    @AfterInject
    protected void afterInject() {
        if (cinemaListItem!=null) {
            // The English name is used only when the stored language preference equals "eng"; any
            // other value falls back to the Chinese name.
            String cinemaName = App.getPref().language().get().equals("eng") ? cinemaListItem.getEngName() : cinemaListItem.getChiName();
            ((MainActivity) getActivity()).getActionBar().setTitle(cinemaName);
        }else
            ((MainActivity) getActivity()).getActionBar().setTitle(getString(R.string.text_now_showing));
        // The inherited movieListType is set here, before afterViews runs.
        movieListType = "nowShowing";
    }

    @AfterViews
    protected void afterViews() {
        // 0 is list view mode, anything else shows the pager
        if (displayMode == DisplayMode.LIST_VIEW)
            setListViewModeAndUpdateMenu();
        else
            setPagerModeAndUpdateMenu();
            // This call is not part of the else branch, so movies are requested in both list mode
            // and pager mode.
            loadMovies();
    }

    public void setListViewModeAndUpdateMenu(){
        // Returns without changing mode when the list view is not bound or the fragment has no
        // activity.
        if (listView==null || getActivity()==null)return;
        setListViewMode(listView);
        // The menu key depends only on whether a cinema was given.
        if (cinemaListItem!=null)
            ((MainActivity) getActivity()).updateOptionsMenu("now_showing_cinema_pager");
        else
            ((MainActivity) getActivity()).updateOptionsMenu("now_showing_pager");
    }

    public void setPagerModeAndUpdateMenu(){
        // Returns without changing mode when the pager is not bound; here too, the menu key
        // depends on whether a cinema was given.
        if (viewPager==null)return;
        setPagerMode(viewPager);
        if (cinemaListItem!=null)
            ((MainActivity) getActivity()).updateOptionsMenu("now_showing_cinema_listview");
        else
            ((MainActivity) getActivity()).updateOptionsMenu("now_showing_listview");
    }

    /**************************************************************/
    /*************************    Init finished    ***************/
    /**************************************************************/

    /**************************************************************/
    /*********************   network callings   *******************/
    /**************************************************************/
    private void loadMovies(){
        NowShowingApi nowShowingApi = new NowShowingApi(getActivity());
        // Null when showing all cinemas. It is final so the success callback can pass it along
        // with the movies.
        final String cinemaIDValue = cinemaListItem!=null?cinemaListItem.getCinemaID():null;
        nowShowingApi.load(cinemaIDValue ,new MyResponseListener<Movie[]>() {
            @Override
            public void firstResponse(Movie[] response) {
                // Returns early if the fragment was detached before the reply arrived, which
                // avoids calls that need an activity.
                if (!isAdded()) return;
                dismissLoadingDialog();
                DLog.d("", "callNowShowingApi()", "calling success");

                if (response != null) {
                    DLog.d("", "callNowShowingApi()", "response length:" + response.length);
                    // 1 is pager mode
                    if (getDisplayMode() == DisplayMode.PAGER) {
                        setMovieListToPager(response , cinemaIDValue);
                    }else {
                        setMovieListToListView(response , cinemaIDValue);
                    }
                }
            }

            @Override
            public void duplicatedResponse(Movie[] response, int statusCode) {}
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) return;
                dismissLoadingDialog();
                DLog.d("", "callPromotionMovieApi()", "calling fail");

                RestfulAPIException e = getRestfulAPIException(error);

                if (e != null) { //error happen
                    com.gd.pegasus.volley.Error errorBody = e.getError();
                    if (errorBody != null) {
                        String errorCode = errorBody.getCode();
                        errorBody.getMessage();

                        // Example: an error body with code "404" shows both coming-soon views,
                        // provided both were bound; other codes leave the screen unchanged.
                        if ("404".equals(errorCode) && comingSoonView != null && comingSoonTextView != null) {
                            comingSoonView.setVisibility(View.VISIBLE);
                            comingSoonTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }else{ //RestfulAPIException is null, server error
                    // A missing RestfulAPIException is treated as a server error and shown in a
                    // dialog.
                    DialogUtil.showMessageDialog(getActivity(),
                            getString(R.string.text_server_error),
                            getString(R.string.msg_please_try_again),
                            getString(R.string.text_ok));
                }
            }
        }, TAG);
    }
    /**************************************************************/
    /*********************   network callings   *******************/
    /**************************************************************/
}
