/*
 * Shows news and events as a list. When it is hosted by MainActivity it sets the action bar title
 * and menu. After its views are bound it shows a loading dialog, requests the news list, and on
 * success fills the list through a NewsListAdapter. Tapping a row opens the detail screen with
 * that row's news item. Both network callbacks dismiss the loading dialog, and both return early
 * if the fragment was detached before the reply arrived.
 */
package com.gd.pegasus.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.adapter.NewsListAdapter;
import com.gd.pegasus.api.responseitem.News;
import com.gd.pegasus.api.ticketing.NewsListApi;
import com.gd.pegasus.fragmentactivity.MainActivity;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.fragmentactivity.NewsDetailActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.Arrays;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_news_list)
public class NewsListFragment extends AbsPegasusFragment implements AdapterView.OnItemClickListener {

    /*********component start********/
    @ViewById(R.id.listView)
    protected ListView listView;

    /*********component end********/

    /*********variable start********/
    protected NewsListAdapter adapter;
    /*********variable end********/

    /**************************************************************/
    /*************************    Init started    ***************/
    /**************************************************************/

    @AfterInject
    protected void afterInject(){
        // The title and menu change only when the host is MainActivity; in any other activity this
        // step is skipped.
        if (getActivity() instanceof MainActivity){
            ((MainActivity_) getActivity()).getActionBar().
                    setTitle(getResources().getString(R.string.text_news_n_events));
            ((MainActivity) getActivity()).updateOptionsMenu("inAppWebView");
        }
    }

    @AfterViews
    protected void afterViews(){
        // Removes the row dividers and makes this fragment receive row taps, before the data is
        // requested.
        listView.setDivider(null);
        listView.setOnItemClickListener(this);

        // The dialog is shown before the request so that either the success or the error callback
        // can dismiss it.
        showLoadingDialog();
        callNewsListApi();
    }

    /**************************************************************/
    /*************************    Init finished    ***************/
    /**************************************************************/

    /**************************************************************/
    /*********************   network callings   *******************/
    /**************************************************************/
    protected void callNewsListApi(){
        NewsListApi api = new NewsListApi(getActivity());

        api.load(new MyResponseListener<News[]>() {
            @Override
            public void firstResponse(News[] response) {
                // A reply can arrive after the fragment has left its activity; returning here
                // avoids touching getActivity and the list in that state.
                if (!isAdded())return;
                dismissLoadingDialog();
                if (response!=null) {
                    DLog.d("", "NewsListApi", "calling success");

                    // Each successful reply gets a fresh adapter built from the response array; a
                    // null response leaves the list without an adapter.
                    adapter = new NewsListAdapter(getActivity());
                    adapter.setList(Arrays.asList(response));

                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void duplicatedResponse(News[] response, int statusCode) {
            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The superclass handler runs first, before the isAdded check, so it runs even
                // when the fragment is gone.
                super.onErrorResponse(error);
                if (!isAdded())return;
                dismissLoadingDialog();
                DLog.d("", "NewsListApi", "calling fail");

                // A null RestfulAPIException is treated as a server error and reported in a
                // dialog; a non-null one shows nothing to the user here.
                RestfulAPIException e = getRestfulAPIException(error);

                if (e != null) { //error happen
                    com.gd.pegasus.volley.Error errorBody = e.getError();
                    if (errorBody != null) {
                        errorBody.getCode();
                        errorBody.getMessage();
                    }
                }else{ //RestfulAPIException is null, server error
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

    /**************************************************************/
    /********************     adapter item listeners    ***********/
    /**************************************************************/
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter is set only after a successful load, so rows, and therefore taps, exist only
        // once it is non-null. The item at the tapped position is passed to the detail activity's
        // intent builder.
        NewsDetailActivity_.intent(getActivity()).news(adapter.getItem(position)).start();
    }
    /**************************************************************/
    /********************     adapter item listeners    ***********/
    /**************************************************************/
}
