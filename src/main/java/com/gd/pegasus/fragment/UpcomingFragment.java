/*
 * Shows upcoming movies either as a pager or as a sticky-header list. After injection it sets the
 * action-bar title and marks movieListType as "coming". Once the views are bound it chooses the
 * mode from displayMode, updates the host's options menu and requests movies through UpcomingApi.
 * A successful response goes to the pager or the list according to getDisplayMode(). A failure
 * either reveals the coming-soon views for error code "404" or shows a general server-error
 * dialog.
 */
package com.gd.pegasus.fragment;

import android.app.ActionBar;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPagerAndListFragment;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.ticketing.UpcomingApi;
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

@EFragment(R.layout.fragment_upcoming)
public class UpcomingFragment extends AbsPagerAndListFragment
{
	// ================================================
    // UI Components
    // ================================================
	@ViewById(R.id.viewPager)
    protected transient ViewPager viewPager;
	
	@ViewById(R.id.stickyListHeadersListView)
    protected transient StickyListHeadersListView listView;
	
	@ViewById(R.id.comingSoonView)
	protected transient View comingSoonView;
	
	@ViewById(R.id.comingSoonTextView)
	protected transient View comingSoonTextView;
	
    // ================================================
    // Arguments
    // ================================================
    @FragmentArg
    protected transient int displayMode = -1;
    
    // ================================================
    // Lifecycle
    // ================================================
	@AfterInject
	protected void afterInject()
	{
		// The host is cast to MainActivity, so hosting this fragment in any other activity throws
		// ClassCastException.
		ActionBar actionBar = ((MainActivity)getActivity()).getActionBar();
		actionBar.setTitle(getString(R.string.text_coming_soon));
		
		// List Type
        movieListType = "coming";
	}
	
	@AfterViews
    protected void afterViews()
	{
        // Only 0 selects list mode. The default -1, used when no argument was given, and every
        // other value select pager mode.
        if(displayMode == 0)
        {	
            setListViewModeAndUpdateMenu();
        }
        else
        {
            setPagerModeAndUpdateMenu();
        }
        
        // Requests are sent on every afterViews call, so each newly created view issues its own
        // load.
        loadUpcomingMovies();
    }
    
    // ================================================
    // Menu
    // ================================================
    public void setListViewModeAndUpdateMenu()
    {
        // Does nothing when the list is unbound or the fragment is detached, because the mode
        // change and the menu update both need them.
        if(listView == null || getActivity() == null)
        {
            return;
        }
        
        setListViewMode(listView);
        
        // Update Menu
        MainActivity mainActivity = (MainActivity)getActivity();
        // List mode passes "upcoming_pager" and pager mode passes "upcoming_listview", so each key
        // names the other mode.
        mainActivity.updateOptionsMenu("upcoming_pager");
    }
    
    public void setPagerModeAndUpdateMenu()
    {
        // Returns early when the pager is not bound.
        if(viewPager == null)
        {
            return;
        }
        
        setPagerMode(viewPager);
        
        // Update Menu
        MainActivity mainActivity = (MainActivity)getActivity();
        mainActivity.updateOptionsMenu("upcoming_listview");
    }
    
    
    // ================================================
    // Upcoming Api
    // ================================================
    private void loadUpcomingMovies()
    {
        UpcomingApi upcomingAPI = new UpcomingApi(getActivity());
        upcomingAPI.load(new MyResponseListener<Movie[]>() {

            @Override
            public void firstResponse(Movie[] response) 
            {
                // The callback can arrive after the fragment has been removed. Returning early
                // avoids touching views, dialogs or resources of a detached fragment.
                if (isAdded() == false)
                {
                    return;
                }
                
                // Progress Dialog
                dismissLoadingDialog();

                DLog.d("", "callUpcomingApi()", "calling success");

                // Movie Lists
                if (response != null)
                {
                    DLog.d("", "callUpcomingApi()", "response length:" + response.length);

                    // Mode 1 fills the pager. Any other value, including list mode 0, fills the
                    // list.
                    if(getDisplayMode() == 1)
                    {
                        setMovieListToPager(response);	
                    }
                    else
                    {
                        setMovieListToListView(response);
                    }
                }
            }

            // Repeat deliveries are ignored, so only firstResponse changes the screen.
            @Override
            public void duplicatedResponse(Movie[] response, int token) {
            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // The parent's error handling runs first, even when the fragment is no longer
                // added.
                super.onErrorResponse(error);
                
                if (isAdded() == false)
                {
                    return;
                }
                
                // Progress Dialog
                dismissLoadingDialog();

                DLog.d("", "callUpcomingApi()", "calling fail");

                RestfulAPIException e = getRestfulAPIException(error);

                // Errors that convert to a RestfulAPIException change the screen only when the
                // code is "404", by showing both coming-soon views; other codes and a null error
                // model show nothing more here. Errors that do not convert get the general retry
                // dialog.
                if(e != null)
                {
                    com.gd.pegasus.volley.Error errorModel = e.getError();

                    if(errorModel != null)
                    {
                        String code = errorModel.getCode();
                        String message = errorModel.getMessage();

                        // "404".equals(code) gives false for a null code, so no separate null
                        // check is needed.
                        if("404".equals(code) && comingSoonView != null && comingSoonTextView != null)
                        {
                            comingSoonView.setVisibility(View.VISIBLE);
                            comingSoonTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else 
                {
                    // General error message
                    DialogUtil.showMessageDialog(UpcomingFragment.this.getActivity(),
                            getString(R.string.text_server_error),
                            getString(R.string.msg_please_try_again),
                            getString(R.string.text_ok));   
                }
            }

        }, TAG);
    }

}
