/*
 * Screen that shows one news item by placing a news detail fragment in its container, built either
 * from a full News object or from just an id.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.ActionBar;
import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.News;
import com.gd.pegasus.fragment.NewsDetailFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_news_detail)
public class NewsDetailActivity extends AbsPegasusActivity {

    @Extra
    protected News news;

    @Extra
    protected String newsId;

    /**
     * Runs before the layout exists, so it only adjusts the action bar and shows the up arrow that
     * onOptionsItemSelected handles.
     */
    @AfterInject
    public void afterInject() {
        setActionBarTransparent();

        final ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @AfterViews
    public void afterViews() {
        // A passed News takes priority over newsId; without it the fragment receives only newsId,
        // which is null if the launcher supplied neither, and the title is left unchanged.
        if (news != null) {
            getActionBar().setTitle(news.getName());
            setFragmentToContainer(R.id.fragmentContainer, NewsDetailFragment_.builder().news(news).build());
        } else {
            setFragmentToContainer(R.id.fragmentContainer, NewsDetailFragment_.builder().newsId(newsId).build());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen rather than navigating to a parent; the item is still
        // passed to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
