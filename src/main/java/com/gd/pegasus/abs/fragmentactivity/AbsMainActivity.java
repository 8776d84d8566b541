/*
 * Shared behavior for the main screens, built on the loading dialog and locale handling inherited
 * from AbsPegasusActivity. Banner links are sent by prefix to a web view, to a movie fetched from
 * the API, or to version-group, movie-group or promotion screens. Back press asks before ending
 * the process. The language picker saves the choice, applies the locale and then restarts the
 * activity.
 */
package com.gd.pegasus.abs.fragmentactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.ticketing.MovieDetailApi;
import com.gd.pegasus.fragmentactivity.InAppWebViewActivity_;
import com.gd.pegasus.fragmentactivity.MovieDetailActivity_;
import com.gd.pegasus.fragmentactivity.MovieGroupActivity_;
import com.gd.pegasus.fragmentactivity.NewsDetailActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

public abstract class AbsMainActivity extends AbsPegasusActivity {

    /**
     * Only reached from bannerRedirectBySchemeLink after showLoadingDialog, so both the success
     * and the error callback must dismiss the dialog.
     */
    private void loadMovieDetail(String movieURL) {
        new MovieDetailApi(this).load(movieURL, new MyResponseListener<Movie[]>() {

            public void firstResponse(Movie[] responseArr) {

                dismissLoadingDialog();

                DLog.d("", "callMovieDetailApi", "calling success");

                // Only the first movie is used; a null or empty result just closes the dialog and
                // stays on this screen.
                if (responseArr != null && responseArr.length > 0) {
                    Movie movie = responseArr[0];
                    MovieDetailActivity_.intent(AbsMainActivity.this).movie(movie).start();
                }
            }

            @Override
            public void duplicatedResponse(Movie[] mLastSuccessResponse, int keepTime) {
            }

        }, new MyErrorListener(this) {

            // When the error parses into a RestfulAPIException no dialog is shown; a user-facing
            // message appears only when parsing yields null.
            @Override
            public void onErrorResponse(VolleyError error) {

                super.onErrorResponse(error);

                dismissLoadingDialog();
                DLog.d("", "callMovieDetailApi", "calling fail");

                RestfulAPIException errorResponse = getRestfulAPIException(error);
                if (errorResponse != null) {
                    com.gd.pegasus.volley.Error err = errorResponse.getError();
                    if (err != null) {
                        err.getCode();
                        err.getMessage();
                    }
                } else {
                    String okBtn = getString(R.string.text_ok);
                    DialogUtil.showMessageDialog(AbsMainActivity.this, getString(R.string.text_server_error), getString(R.string.msg_please_try_again), okBtn);
                }
            }
        }, TAG);
    }

    public void bannerRedirectBySchemeLink(String link) {

        if (TextUtils.isEmpty(link)) {
            return;
        }

        // Checks run in order using contains, so any link with "http" anywhere goes to the web
        // view before the custom-scheme prefixes are tried; a link matching no branch does
        // nothing.
        if (link.contains("http")) {
            InAppWebViewActivity_.intent(this).url(link).start();
        } else if (link.contains("cinemacityapp://movie?id=")) {
            showLoadingDialog();
            // The ID is taken by deleting the prefix, so the prefix followed by "123" yields
            // "123"; any text before the prefix stays in the ID.
            loadMovieDetail(link.replace("cinemacityapp://movie?id=", ""));
        } else if (link.contains("cinemacityapp://movieVersionGroup?id=")) {
            // Only the version group ID and type are set on this new Movie before it is passed to
            // the detail screen.
            Movie movie = new Movie();
            movie.setMovieVersionGroupID(link.replace("cinemacityapp://movieVersionGroup?id=", ""));
            movie.setMovieType(Movie.MovieType.MOVIE_VERSION_GROUP);
            MovieDetailActivity_.intent(this).movie(movie).start();
        } else if (link.contains("cinemacityapp://movieGroup?id=")) {
            Movie movie = new Movie();
            movie.setMovieGroupID(link.replace("cinemacityapp://movieGroup?id=", ""));
            movie.setMovieType(Movie.MovieType.MOVIE_GROUP);

            // Display mode 0 is passed unchanged to MovieGroupActivity_.
            MovieGroupActivity_.intent(this).specifiedMovie(movie).displayMode(0).start();
        } else if (link.contains("cinemacityapp://promotion?id=")) {
            NewsDetailActivity_.intent(this).newsId(link.replace("cinemacityapp://promotion?id=", "")).start();
        }
    }

    /**
     * Replaces the default back navigation: OK ends the whole process, Cancel only closes the
     * dialog and keeps the screen.
     */
    public void onBackPressed() {

        DialogUtil.showOptionalDialog(this, getString(R.string.text_error_msg), getString(R.string.text_quit_app), getString(R.string.text_ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        }, getString(R.string.text_cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
    }


    protected void showLanguageDialog() {

        // Preselection assumes English is item 1 of lang_arrays; any stored code not starting with
        // "eng" selects item 0.
        int defaultSelectItemIndex = 0;

        String language = App.pref.language().get();
        if (language.startsWith("eng")) {
            defaultSelectItemIndex = 1;
        } else {
            defaultSelectItemIndex = 0;
        }

        AlertDialog.Builder dialogBuilder;
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.text_language);

        dialogBuilder.setSingleChoiceItems(getResources().getTextArray(R.array.lang_arrays), defaultSelectItemIndex, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {

                // lang_arrays, lang_code_arrays and lang_system_arrays must list languages in the
                // same order, because one index picks from all three.
                String LANGCODE = (String) getResources().getTextArray(R.array.lang_code_arrays)[item];
                String LANG = (String) getResources().getTextArray(R.array.lang_system_arrays)[item];

                App.pref.edit().language().put(LANGCODE).apply();
                App.pref.edit().UILanguage().put(LANG).apply();

                changeUILanguage(LANG);

                // updateConfiguration does not redraw views that already exist, so the activity is
                // finished and relaunched with the same intent to inflate its text in the new
                // language.
                finish();
                startActivity(getIntent());

                dialog.dismiss();
            }
        }).setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        DialogUtil.brandAlertDialog(dialog);
    }
}
