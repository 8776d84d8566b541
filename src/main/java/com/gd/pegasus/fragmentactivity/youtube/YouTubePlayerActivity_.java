/*
 * Builds the intent for the trailer player and sets that screen up when it is created.
 * IntentBuilder_ stores the video id under YOUTUBE_ID_EXTRA and starts the activity from a
 * context, a framework fragment or a support fragment. On creation, init_ reads the id back into
 * youtubeId and runs afterInject(). Each setContentView override then fires
 * onViewChangedNotifier_, and onViewChanged() answers by running afterViews(), which starts the
 * player.
 */
package com.gd.pegasus.fragmentactivity.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of YouTubePlayerActivity that loads youtubeId and runs afterInject() and afterViews()
 * at fixed points in the lifecycle. The base sets its own content view, so none is set here.
 */
@SuppressWarnings("all")
public final class YouTubePlayerActivity_
    extends YouTubePlayerActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key shared by IntentBuilder_ and loadExtras_().
     */
    public final static String YOUTUBE_ID_EXTRA = "youtubeId";
    /**
     * The notifier this activity owns. It is installed during onCreate so that init_ registers
     * this activity on it rather than on whichever notifier was current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class. getBean returns null for a class that was never put, and a
     * second putBean for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

    /**
     * The extra is loaded before afterInject(). No view exists yet.
     */
    private void init_(Bundle savedInstanceState) {
        loadExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    /**
     * An absent key, or no extras at all, leaves youtubeId as it was.
     */
    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(YOUTUBE_ID_EXTRA)) {
                youtubeId = extras_.getString(YOUTUBE_ID_EXTRA);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register with this activity's notifier. The base onCreate sets the
        // content view, which notifies the listener, so afterViews() runs inside super.onCreate().
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back, so registrations made after this activity's creation do
        // not land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T>T getBean(Class<T> clazz) {
        // The cast is unchecked. It matches only because putBean stores each bean under its own
        // class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T>void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static YouTubePlayerActivity_.IntentBuilder_ intent(Context context) {
        return new YouTubePlayerActivity_.IntentBuilder_(context);
    }

    public static YouTubePlayerActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new YouTubePlayerActivity_.IntentBuilder_(fragment);
    }

    public static YouTubePlayerActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new YouTubePlayerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The base onCreate sets the content view once, so afterViews() runs once per creation.
        // Any later setContentView call would run it again and initialize the player a second
        // time.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads the extra for the new intent, but afterViews() is not repeated.
        loadExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<YouTubePlayerActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, YouTubePlayerActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity supplies the context. The fragment itself is kept so that
            // startForResult can send the result back to it instead.
            super(fragment.getActivity(), YouTubePlayerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), YouTubePlayerActivity_.class);
            supportFragment_ = fragment;
        }

        public YouTubePlayerActivity_.IntentBuilder_ youtubeId(String youtubeId) {
            // A null id is still stored under the key. Bundle.containsKey is then true, so
            // loadExtras_ sets youtubeId to null rather than leaving it unchanged.
            return super.extra(YOUTUBE_ID_EXTRA, youtubeId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the starter in this order: the support fragment, then the framework
            // fragment, then an Activity context, then any other context. The support fragment
            // call does not pass lastOptions. A context that is not an Activity uses plain
            // startActivity, so requestCode is dropped and no result comes back.
            if (supportFragment_ != null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
