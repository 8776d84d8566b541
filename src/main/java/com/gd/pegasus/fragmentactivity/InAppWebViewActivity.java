/*
 * Shows a web page inside the app through a fragment. If a url extra is present, that page loads
 * with the given title; otherwise the path of the launching intent's data URI picks one of two
 * fixed pages, with titles from string resources. afterInject blanks the action bar title, and the
 * title goes to the fragment instead.
 */
package com.gd.pegasus.fragmentactivity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.WebLink;
import com.gd.pegasus.fragment.InAppWebViewFragment_;
import com.gd.pegasus.util.debug.DLog;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_in_app_webview)
public class InAppWebViewActivity extends AbsPegasusActivity {

    /**
     * Both are filled from intent extras of the same name, and either may be null.
     */
    @Extra
    protected String title;
    @Extra
    protected String url;

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle("");
    }

    @AfterViews
    public void afterViews() {
        // TextUtils.isEmpty treats null and "" alike, so an empty url extra falls through to the
        // data URI branch.
        if (!TextUtils.isEmpty(url)) {
            setFragmentToContainer(R.id.fragmentContainer, InAppWebViewFragment_.builder()
                    .title(title)
                    .url(url)
                    .build());
        } else {
            Intent intent = getIntent();
            if (intent != null && intent.getData() != null) {
                Uri data = intent.getData();
                String scheme = data.getScheme();
                String hostName = data.getHost();
                String path = data.getPath();
                String encodedQuery = data.getEncodedQuery();
                // Logging only; the parts read here other than the path do not affect which page
                // loads.
                DLog.d("", "InAppWebView", "scheme:" + scheme + " hostName:" + hostName + " path:" + path + " encodedQuery:" + encodedQuery);

                // Only the exact paths "/tnc" and "/privacypolicy" match, and host and query are
                // ignored. Any other path, or an intent with no data URI, leaves the container
                // without a fragment.
                if ("/tnc".equals(path)) {
                    setFragmentToContainer(R.id.fragmentContainer, InAppWebViewFragment_.builder()
                            .title(getResources().getString(R.string.text_terms_and_conditions))
                            .url(WebLink.getTnc())
                            .build());
                } else if ("/privacypolicy".equals(path)) {
                    setFragmentToContainer(R.id.fragmentContainer, InAppWebViewFragment_.builder()
                            .title(getResources().getString(R.string.text_privacy_policy))
                            .url(WebLink.getPrivacyPolicy())
                            .build());
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes the activity directly instead of going through onBackPressed.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
