/*
 * A screen that lists promotion movies, either as a pager or as a list with sticky headers. After
 * injection it sets the action bar title and the inherited movie list type. After views it chooses
 * list mode when the displayMode argument equals DisplayMode.LIST_VIEW and pager mode otherwise,
 * and updates the host activity's options menu. It then loads movies through PromotionMovieApi. A
 * reply goes to the pager or list according to the current display mode. A 404 error shows the
 * coming-soon views, and an error with no parsed API exception shows a retry message. Both
 * callbacks return early once the fragment is no longer added.
 */
package com.gd.pegasus.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPagerAndListFragment;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.ticketing.PromotionMovieApi;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.gd.pegasus.fragmentactivity.MainActivity;
import com.gd.pegasus.fragmentactivity.MainActivity_;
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

/**
 * To handle promotionMovie
 */
@EFragment(R.layout.fragment_promotion)
public class PromotionFragment extends AbsPagerAndListFragment {

    @ViewById(R.id.viewPager)
    protected transient ViewPager viewPager;

    @ViewById(R.id.stickyListHeadersListView)
    protected transient StickyListHeadersListView listView;

    @ViewById(R.id.comingSoonView)
    protected transient View comingSoonView;

    @ViewById(R.id.comingSoonTextView)
    protected transient View comingSoonTextView;

    /**
     * With no argument the value stays -1, which afterViews treats as pager mode.
     */
    @FragmentArg
    protected transient int displayMode = -1;

    /*
     *=============================================================================================
     *
     * lifecycle
     *
     *=============================================================================================
     */

    /**
     * called before view injection
     */
    @AfterInject
    public void afterInject() {
        // Runs from onCreate, before any view exists. It casts the host to MainActivity_, so the
        // fragment only works inside that activity.
        DLog.d("", "PomotionFragment", "afterInject()");
        ((MainActivity_) this.getActivity()).getActionBar().setTitle(
                getResources().getString(R.string.text_promotions)
        );
        // Sets the inherited movieListType so shared list and pager code uses the promotion list.
        movieListType = "promotion";
    }

    /**
     * called after view injection
     */
    @AfterViews
    public void afterViews() {
        DLog.d("", "PomotionFragment", "afterViews()");

        // Any value other than LIST_VIEW, including the default -1, selects the pager.
        if (displayMode == DisplayMode.LIST_VIEW) {
            setListViewModeAndUpdateMenu();
        } else {
            setPagerModeAndUpdateMenu();

        }

        // Called whichever mode setter ran, even if that setter returned early.
        loadMovies();
    }



    /*=============================================================================================
     *
     * options menu methods
     *
     *=============================================================================================*/
    public void setListViewModeAndUpdateMenu() {

        // Skips the switch when the list view is not bound or the fragment is not attached to its
        // activity.
        if (listView == null || this.getActivity() == null || !isAdded()) {
            return;
        }

        // In list mode the menu is updated with the "promotion_pager" key. Pager mode below uses
        // "promotion_listview".
        setListViewMode(listView);

        ((MainActivity) this.getActivity()).updateOptionsMenu("promotion_pager");
    }

    public void setPagerModeAndUpdateMenu() {

        // Unlike the list variant, this does not check getActivity, only isAdded.
        if (viewPager == null || !isAdded()) {
            return;
        }

        setPagerMode(viewPager);

        ((MainActivity) getActivity()).updateOptionsMenu("promotion_listview");
    }

    /*
     *=============================================================================================
     *
     * api call methods
     *
     *=============================================================================================
     */
    /**
     * call PromotionMovieApi to load Movie
     */
    private void loadMovies() {

        // The API is created with the current activity and the request is tagged with TAG.
        PromotionMovieApi promotionMovieApi = new PromotionMovieApi(this.getActivity());

        promotionMovieApi.load(new MyResponseListener<Movie[]>() {

            @Override
            public void firstResponse(Movie[] responseAry) {
                // The reply may arrive after the fragment was removed, when its views and
                // resources must not be used.
                if (PromotionFragment.this.isAdded() == false) {
                    return;
                }
                dismissLoadingDialog();
                DLog.d("", "callPromotionMovieApi()", "calling success");

                // A null reply leaves the screen unchanged apart from closing the loading dialog.
                if (responseAry != null) {
                    DLog.d("", "callPromotionMovieApi()", "response length:" + (responseAry.length));
                    // Uses the mode current when the reply arrives, which may differ from the
                    // displayMode argument if the user switched modes meanwhile.
                    if (getDisplayMode() == DisplayMode.PAGER) {
                        setMovieListToPager(responseAry);
                    } else {
                        setMovieListToListView(responseAry);
                    }
                }
            }


            /**
             * called when a duplicated response is returned; ignored
             */
            @Override
            public void duplicatedResponse(Movie[] responseObj, int localPageNum) {
            }

        }, new MyErrorListener(this.getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The parent listener runs first, before the check for a detached fragment.
                super.onErrorResponse(error);
                if (PromotionFragment.this.isAdded() == false) {
                    return;
                }

                dismissLoadingDialog();

                DLog.d("", "callPromotionMovieApi()", "calling fail");
                RestfulAPIException ex = getRestfulAPIException(error);
                if (ex != null) {
                    // custom error displayed
                    // in super class
                    com.gd.pegasus.volley.Error e = ex.getError();
                    if (e != null) {
                        String code = e.getCode();
                        String message = e.getMessage();

                        // Only code "404" is handled here. It shows the coming-soon placeholder,
                        // and other codes add nothing beyond what the parent listener did.
                        if ("404".equals(code)) {
                            comingSoonView.setVisibility(View.VISIBLE);
                            comingSoonTextView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // With no parsed API exception, a generic server error dialog asks the user to
                    // try again.
                    DialogUtil.showMessageDialog(getActivity(),
                            getString(R.string.text_server_error),
                            getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                }
            }

        }, TAG);
    }

}
