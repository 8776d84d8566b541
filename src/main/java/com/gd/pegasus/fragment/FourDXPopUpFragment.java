package com.gd.pegasus.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsDialogFragment;
import com.gd.pegasus.api.WebLink;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Pop-up shown over the seat plan of a 4DX show: the 4DX notice image, in the app's language, in a
 * web view, with a close button.
 */
@EFragment(R.layout.fragment_4dx_pop_up)
public class FourDXPopUpFragment extends AbsDialogFragment {

    @ViewById(R.id.closeImageView)
    protected ImageView closeImageView;

    @ViewById(R.id.webView)
    protected WebView webView;

    @AfterViews
    protected void afterViews() {
        // Only the layout shows, without the dialog's own frame. getDialog() is non-null because
        // the fragment is shown as a dialog.
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        webView.setBackgroundColor(Color.TRANSPARENT);
        // The image is scaled to the width of the view.
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.loadUrl(WebLink.get4DX());
    }

    @Click(R.id.closeImageView)
    protected void onClickCloseImageView() {
        getDialog().dismiss();
    }
}
