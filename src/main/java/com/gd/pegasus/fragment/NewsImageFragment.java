/*
 * Dialog that displays one news image in a zoomable view, loaded from the URL template given as
 * the news argument, with a close button that dismisses it.
 */
package com.gd.pegasus.fragment;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsDialogFragment;
import com.gd.pegasus.custom.ImageUtil;
import com.jsibbold.zoomage.ZoomageView;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_news_image)
public class NewsImageFragment extends AbsDialogFragment {

    @ViewById(R.id.imageView)
    protected ZoomageView imageView;

    @ViewById(R.id.closeImageView)
    protected ImageView closeImageView;

    @FragmentArg
    protected String news;

    @AfterViews
    protected void afterViews() {

        // A zero color is fully transparent, so the window shows no dialog background behind the
        // image.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        if (!TextUtils.isEmpty(news)) {
            // The {pattern} placeholder becomes height/width/far from the poster size constants,
            // each truncated to int; an empty or null path loads nothing.
            news = news.replace("{pattern}", (int) (ImageUtil.PosterImage.HEIGHT * 1.0F) + "/" +
                    (int)(ImageUtil.PosterImage.WIDTH * 1.0F) + "/far");
            Glide.with(getActivity())
                    .load(news)
                    .into(imageView);
        }
    }

    @AfterInject
    protected void afterInject() {

    }

    @Click(R.id.closeImageView)
    protected void onClickCloseImageView() {

        getDialog().dismiss();
    }
}
