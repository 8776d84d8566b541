/*
 * Shared base for the app's fragments: it validates form input, shows one reusable loading dialog,
 * maps movie data to display values, and detects card brands. onCreate creates the analytics
 * tracker and reports a screen named after the concrete subclass. Form checks return either an
 * empty string or one message line, so a caller can join the results for several fields into a
 * single error text. Within one fragment, the loading dialog field links showLoadingDialog and
 * dismissLoadingDialog.
 */
package com.gd.pegasus.abs.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.GATracker;
import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.custom.ThemeDialogTextView;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.util.DialogUtil;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class AbsPegasusFragment extends AbsFragment implements CreditCardInfo {

    /**
     * getClass() is resolved at runtime, so this holds the concrete subclass's simple name, not
     * "AbsPegasusFragment".
     */
    protected final String TAG = getClass().getSimpleName();

    private ProgressDialog loadingDialog;
    protected GATracker mGATracker;

    /**
     * Returns "" when the field is filled, otherwise the required-field message with "%@" replaced
     * by the field's hint plus "\n"; the field must have a hint or getHint().toString() fails.
     */
    protected String CheckEditTextEmpty(ThemeEditText e) {
        if (TextUtils.isEmpty(e.getText().toString())) {
            return getString(R.string.msg_field_require).replace("%@", e.getHint().toString()) + "\n";
        }
        return "";
    }


    protected String CheckTextViewEmpty(ThemeDialogTextView e) {
        if (TextUtils.isEmpty(e.getText().toString())) {
            return getString(R.string.msg_field_require).replace("%@", e.getHint().toString()) + "\n";
        }
        return "";
    }


    public static boolean isEmailValid(String str) {
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern inputStr = Pattern.compile(expression);
        return inputStr.matcher(str).matches();
    }

    /**
     * Both lookaheads must pass and the whole string must be 8+ chars: "abcd1234" is valid,
     * "abcdefgh" (no digit) and "abc123" (too short) are not.
     */
    public boolean isPasswordValid(String name) {
        String regex = "^(?=.*[0-9])(?=.*[a-zA-Z]).{8,}$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(name).matches();
    }

    protected void showLoadingDialog() {
        try {
            // A new dialog is created only when none is on screen, so repeated calls never stack
            // dialogs; a dismissed dialog is replaced by a fresh one.
            if ((loadingDialog == null) || (!loadingDialog.isShowing())) {
                loadingDialog = android.app.ProgressDialog.show(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.text_loading), true);
                DialogUtil.brandAlertDialog(loadingDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Literal-first equals makes null safe; null or an unlisted category such as "II" falls
     * through to the transparent color resource.
     */
    public int getMovieCategoryResourceId(String movieCategory) {
        if ("IIA".equals(movieCategory)) {
            return R.drawable.movie_category_iia;
        } else if ("IIB".equals(movieCategory)) {
            return R.drawable.movie_category_iib;
        } else if ("III".equals(movieCategory)) {
            return R.drawable.movie_category_iii;
        } else if ("I".equals(movieCategory)) {
            return R.drawable.movie_category_i;
        }
        return R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGATracker = new GATracker(getActivity());
        mGATracker.sendScreen(TAG);
    }

    protected void startActivity(Class targetActivity) {
        Intent intent = new Intent(getActivity(), targetActivity);
        getActivity().startActivity(intent);
    }

    protected void startToMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity_.class);
        getActivity().startActivity(intent);
    }

    protected void defineMovieType(Movie movie) {
        if (movie == null) {
            return;
        }

        String movieGroupId = movie.getMovieGroupID();
        String movieVersionGroupId = movie.getMovieVersionGroupID();
        String moviePosterName = movie.getPosterName();

        // Order decides the type: a group ID above 1 wins even if a version group ID is set, e.g.
        // group "3" and version "2" gives MOVIE_GROUP with the version-group flag, group "1" and
        // version "2" gives MOVIE_VERSION_GROUP. Non-empty IDs must be numeric or parseInt throws.
        if (!TextUtils.isEmpty(movieGroupId) && Integer.parseInt(movieGroupId) > 1) {
            movie.setMovieType(Movie.MovieType.MOVIE_GROUP);
            if (!TextUtils.isEmpty(movieVersionGroupId) && Integer.parseInt(movieVersionGroupId) > 0) {
                movie.setIsMovieGroupWithVersionGroup(true);
            }
        } else if (!TextUtils.isEmpty(movieVersionGroupId) && Integer.parseInt(movieVersionGroupId) > 0) {
            movie.setMovieType(Movie.MovieType.MOVIE_VERSION_GROUP);
        } else if (!TextUtils.isEmpty(moviePosterName)) {
            movie.setMovieType(Movie.MovieType.PROMOTION_BANNER);
        } else {
            movie.setMovieType(Movie.MovieType.SINGLE_MOVIE);
        }
    }

    /**
     * The two arrays are parallel: the code's position in codeArrayId picks the text at the same
     * position. A code not in the array gives indexOf -1 and the array access throws.
     */
    protected String getDisplayTextFromCodeArray(String code, int translatedStringArrayId, int codeArrayId) {
        CharSequence[] displayText = getResources().getTextArray(translatedStringArrayId);
        CharSequence[] codeText = getResources().getTextArray(codeArrayId);

        List<CharSequence> codeList = Arrays.asList(codeText);
        int index = codeList.indexOf(code);

        return (String) displayText[index];
    }

    public void setPegasusWebSetting(WebSettings settings){
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLightTouchEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
    }

    /**
     * Brands are told apart by their leading digits, so the check order never changes the result:
     * "4111111111111111" gives VISA, "371449635398431" gives AMEX. Input with spaces fails the
     * Visa and Amex patterns and falls back to "UNKNOWN".
     */
    public String getCardType(String cardNumber) {

        Pattern regexVisa = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$");
        // The first branch is 51–55 plus 14 more chars (16 in all); the second is 2221–2720 plus
        // 12 more chars.
        Pattern regexMasterCard = Pattern.compile("^5[1-5].{14}$|^(222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720).{12}$");
        Pattern regexAMX = Pattern.compile("^3[47][0-9]{13}$");
        String type = "UNKNOWN";

        if (regexVisa.matcher(cardNumber).matches()) {
            type = "VISA";
        } else if (regexMasterCard.matcher(cardNumber).matches()) {
            type = "MASTER";
        } else if (regexAMX.matcher(cardNumber).matches()) {
            type = "AMEX";
        }
        return type;
    }
}
