package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.WebLink;
import com.gd.pegasus.fragment.InAppWebViewFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Shows the terms of redeeming points, opened from the redemption page, as the app's
 * other terms pages are shown: the terms web page in InAppWebViewFragment_, under the terms
 * title.
 */
@EActivity(R.layout.activity_in_app_webview)
public class CitiPwpRedemptionTNCActivity extends AbsPegasusActivity {

	@AfterInject
	public void afterInject() {
		setActionBarTransparent();
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("");
	}

	@AfterViews
	public void afterViews() {
		setFragmentToContainer(R.id.fragmentContainer, InAppWebViewFragment_.builder()
				.title(getResources().getString(R.string.text_terms_and_conditions))
				.url(WebLink.getTnc())
				.build());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up returns to the page that opened the terms.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
