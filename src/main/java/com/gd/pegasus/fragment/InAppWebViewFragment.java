/*
 * Shows a given URL in an in-app WebView, with the title from the fragment arguments in the action
 * bar. It logs load, HTTP, SSL and login-request events and otherwise keeps the default WebView
 * handling. It answers HTTP auth challenges with fixed credentials only for the page's own host.
 * It turns links with a custom image scheme into a NewsImageFragment dialog. afterInject runs
 * before the view exists, so it only sets the title; afterViews configures and loads the WebView.
 */
package com.gd.pegasus.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.fragmentactivity.MainActivity;
import com.gd.pegasus.util.debug.DLog;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.fragment_in_app_webview)
public class InAppWebViewFragment extends AbsPegasusFragment {
	@FragmentArg
	protected String title;
	@ViewById(value = R.id.webView)
	protected WebView webView;
	@FragmentArg
	protected String url;
	
	@AfterInject
	protected void afterInject() {
		// A missing or empty title clears the action bar title instead of keeping the previous
		// screen's title.
		if (TextUtils.isEmpty(title)) {
			getActivity().getActionBar().setTitle("");
		} else {
			getActivity().getActionBar().setTitle(title);
		}
	}

	@AfterViews
	protected void afterViews() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The mixed-content setting exists only from Lollipop on, so older devices keep their
			// default.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				DLog.d("","InAppWebViewFragment","onReceivedError="+error.toString());
				super.onReceivedError(view, request, error);
			}

			@Override
			public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
				DLog.d("","InAppWebViewFragment","onReceivedHttpAuthRequest host="+host+",realm="+realm);
				// Credentials are sent only when the challenge comes from the same host as the
				// loaded url; any other host gets the default handling.
				if (isPageHost(host)) {
					handler.proceed("HTTP_AUTH_USER_PLACEHOLDER","HTTP_AUTH_PASSWORD_PLACEHOLDER");
				} else {
					super.onReceivedHttpAuthRequest(view, handler, host, realm);
				}
			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				DLog.d("","InAppWebViewFragment","onReceivedHttpError="+errorResponse.toString());
				super.onReceivedHttpError(view, request, errorResponse);
			}

			@Override
			public void onReceivedLoginRequest(WebView view, String realm, @Nullable String account, String args) {
				DLog.d("","InAppWebViewFragment","onReceivedLoginRequest realm="+realm+",account="+account+",args="+args);
				super.onReceivedLoginRequest(view, realm, account, args);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				DLog.d("","InAppWebViewFragment","onReceivedSslError="+error.toString());
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
				DLog.d("", "InAppWebViewFragment", "shouldOverrideUrlLoading:" + urlStr);

				if (urlStr.startsWith("cinemacity://image?")) {
					String newsLink = urlStr.replace("cinemacity://image?url=", "");
					NewsImageFragment_.builder().news(newsLink).build().show(getActivity().getSupportFragmentManager(), "NewsImageFragment");
					return true;
				}

				// Every other URL is loaded by the WebView itself.
				return false;
			}
		});
		// The shared Pegasus settings are applied after the client is set and before loadUrl, so
		// the first load already uses them.
		setPegasusWebSetting(webView.getSettings());
		webView.setBackgroundColor(Color.TRANSPARENT);

		webView.loadUrl(url);
		DLog.d("", "InAppWebViewFragment", "url:" + url);


		// Only MainActivity has the options menu for this screen; other host activities are left
		// alone.
		if (getActivity() instanceof MainActivity) {
			MainActivity activity = (MainActivity) getActivity();
			activity.updateOptionsMenu("inAppWebView");
		}
	}

	private boolean isPageHost(String host) {
		// With no url or host there is nothing to match, so no credentials are given.
		if (url == null || host == null) {
			return false;
		}
		// The comparison ignores case. If the url has no host, Uri returns null and the check is
		// false.
		return host.equalsIgnoreCase(Uri.parse(url).getHost());
	}
}
