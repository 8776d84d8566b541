/*
 * Shows one news item's title, description, date and image, taking the item from a fragment
 * argument or fetching it by ID. afterViews chooses the path: a supplied News is shown at once,
 * otherwise a loading dialog appears and NewsDetailApi is called, and its success callback stores
 * the first result in the news field before passing it to showNews. Tapping the displayed image
 * opens NewsImageFragment with that image's path.
 */
package com.gd.pegasus.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.responseitem.News;
import com.gd.pegasus.api.ticketing.NewsDetailApi;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.util.DateFormatUtil;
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
 *
 *  Note:
 *  When call NewsDetailFragment_.builder().newsId(xxx).build()
 *   * will call network api to get news detail
 * <p/>
 *  When call NewsDetailFragment_.builder().news(xxx).build()
 *   * will show News directly without call api
 */
@EFragment(R.layout.fragment_news_detail)
public class NewsDetailFragment extends AbsPegasusFragment {

    @ViewById(R.id.dateTextView)
    protected transient ThemeTextView dateTextView;

    @ViewById(R.id.titleTextView)
    protected transient ThemeTextView titleTextView;

    @ViewById(R.id.descriptionTextView)
    protected transient ThemeTextView descriptionTextView;

    @ViewById(R.id.imageView)
    protected transient ImageView imageView;

    @ViewById(R.id.landscapeImageView)
    protected transient ImageView landscapeImageView;

    /**
     * Read only when news is absent; it is the ID sent to NewsDetailApi.
     */
    @FragmentArg
    transient String newsId;

    /**
     * Holds the item being shown; the fetch path overwrites it with the first result.
     */
    @FragmentArg
    transient News news;

    @AfterViews
    protected void afterViews() {

        // When both arguments are given, the supplied News wins and no request is made.
        if (news != null) {
            showNews(news);
        } else {
            showLoadingDialog();
            callNewsDetailApi();
        }
    }

    /**
     * Assumes views are bound and the item has a non-null description, since replace is called on
     * it directly.
     */
    private void showNews(final News news) {
        titleTextView.setText(news.getName());
        titleTextView.setCustomTypeface(true);
        // Html.fromHtml treats raw newlines as whitespace, so they are turned into line-break tags
        // first to keep the text's line breaks.
        descriptionTextView.setText(Html.fromHtml(news.getDescription().replace("\n", "<br/>")));

        // The three patterns go to DateFormatUtil with the activity; whatever it returns is
        // uppercased, so month names display in capitals.
        String date = DateFormatUtil.convertDateFromatWithEngAndChi(getActivity(), news.getEventDate(),
                        "yyyy-MM-dd HH:mm:ss",
                        "d MMM yyy",
                        "yyy%yMMMd").toUpperCase();

        dateTextView.setText(date);

        // The landscape image takes priority; the portrait image is used only when no landscape
        // path exists, and with neither path both views keep their layout visibility and get no
        // click handler.
        if (!TextUtils.isEmpty(news.gethImagePath())) {
            landscapeImageView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            ImageUtil.loadLandscapeImage(getActivity(), news.gethImagePath(), landscapeImageView);
            landscapeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The raw path is passed on; NewsImageFragment fills in its size pattern
                    // itself.
                    NewsImageFragment_.builder()
                            .news(news.gethImagePath())
                            .build()
                            .show(getActivity().getSupportFragmentManager(), "NewsImageFragment");
                }
            });
        } else if (!TextUtils.isEmpty(news.getvImagePath())) {
            landscapeImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageUtil.loadPosterListImage(getActivity(), news.getvImagePath(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsImageFragment_.builder()
                            .news(news.getvImagePath())
                            .build()
                            .show(getActivity().getSupportFragmentManager(), "NewsImageFragment");
                }
            });
        }
    }

    protected void callNewsDetailApi() {

        new NewsDetailApi(getActivity()).load(newsId,

                new MyResponseListener<News[]>() {
                    @Override
                    public void firstResponse(News[] response) {

                        // Skips all view and activity work when the response lands after the
                        // fragment has left its activity.
                        if (!isAdded()) return;

                        dismissLoadingDialog();

                        // A null or empty array only dismisses the dialog, leaving the views as
                        // inflated; elements after the first are ignored.
                        if (response != null && response.length > 0) {
                            DLog.d("", "NewsDetailApi", "calling success");
                            news = response[0];
                            showNews(news);
                            // The action bar title is set only on this fetch path, not when the
                            // item came as an argument.
                            getActivity().getActionBar().setTitle(news.getName());
                        }
                    }

                    @Override
                    public void duplicatedResponse(News[] response, int delayTime) {

                    }
                },

                new MyErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);

                        // Checked after the superclass handler so that only this fragment's own UI
                        // work is skipped.
                        if (!isAdded()) return;

                        dismissLoadingDialog();

                        DLog.d("", "NewsDetailApi", "calling fail");
                        RestfulAPIException restfulAPIException = getRestfulAPIException(error);

                        // Only errors without a RestfulAPIException get the server-error dialog
                        // here; parsed API errors show nothing further.
                        if (restfulAPIException != null) {
                            com.gd.pegasus.volley.Error err = restfulAPIException.getError();
                            String responseCode;
                            String responseMessage;

                            if (err != null) {
                                responseCode = err.getCode();
                                responseMessage = err.getMessage();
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

    @AfterInject
    protected void afterInject() {

    }
}
