/*
 * Dialog that shows one banner image and reports display and click events to the tracker. The
 * banner arrives as a fragment argument, and afterInject builds the tracker before any view
 * exists. afterViews picks the Chinese or English image source by App.isChinese, loads it only
 * when it is non-empty and logs a display event. Tapping the image logs a clickthrough and, when
 * the host is MainActivity, dismisses the dialog and hands the URL in the same language to
 * bannerRedirectBySchemeLink; the close icon only dismisses.
 */
package com.gd.pegasus.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.gd.pegasus.App;
import com.gd.pegasus.GATracker;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsDialogFragment;
import com.gd.pegasus.api.responseitem.Banner;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.fragmentactivity.MainActivity;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_crazy_ads)
public class CrazyAdsFragment extends AbsDialogFragment {

    @FragmentArg
    protected Banner banner;

    @ViewById(R.id.crazyAds)
    protected NetworkImageView crazyAds;

    @ViewById(R.id.closeImageView)
    protected ImageView closeImageView;

    protected GATracker mGATracker;

    @AfterInject
    protected void afterInject() {
        this.mGATracker = new GATracker(getActivity());
    }

    @AfterViews
    protected void afterViews() {
        // A transparent window background means only the layout's own content shows around the
        // image.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String crazyAdsImgSrc = App.isChinese() ? banner.getChiImageSrc() : banner.getEngImageSrc();

        if (!TextUtils.isEmpty(crazyAdsImgSrc))
            ImageUtil.loadPosterImage(getActivity(), crazyAdsImgSrc, crazyAds);

        // The event label joins the id and name with " - ", so id 7 and name Promo give "7 -
        // Promo"; the clickthrough event uses the same label.
        mGATracker.sendEvent("crazyad", "crazyad_display", banner.getId() + " - " + banner.getBannerName());
    }

    @Click(R.id.closeImageView)
    protected void onClickCloseImageView() {
        getDialog().dismiss();
    }

    @Click(R.id.crazyAds)
    protected void onClickCrazyAds() {
        mGATracker.sendEvent("crazyad", "crazyad_clickthrough", banner.getId() + " - " + banner.getBannerName());
        // The instanceof test guards the cast below, so any other host activity gets only the
        // tracking event and the dialog stays open.
        if (getActivity() != null && getActivity() instanceof MainActivity && banner != null) {
            String url = App.isChinese() ? banner.getChiURL() : banner.getEngURL();
            dismiss();
            ((MainActivity) getActivity()).bannerRedirectBySchemeLink(url);
        }

    }

}
