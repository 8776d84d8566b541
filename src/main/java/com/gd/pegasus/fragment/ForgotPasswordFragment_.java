/*
 * Subclass of ForgotPasswordFragment that binds its four views and three click handlers through
 * the AndroidAnnotations view-change notifier. onCreate makes this instance's notifier current
 * around the superclass's onCreate, so init_ registers the fragment with it. onCreateView inflates
 * fragment_forgot_password when the superclass returns no view. onViewCreated fires onViewChanged,
 * which fills the fields, routes clicks to the @Click methods and calls afterViews. onDestroyView
 * clears rootView and every view field, and FragmentBuilder_ creates instances with arguments.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgotPasswordFragment_ extends ForgotPasswordFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects only the listeners registered while onCreate holds it as the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Non-null only between onCreateView and onDestroyView; internalFindViewById returns null
     * outside that span.
     */
    private View rootView;
    /**
     * Type-keyed store: a second putBean for the same class replaces the first, and getBean
     * returns null for an unknown class.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    public ForgotPasswordFragment_()
    {
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    private void init_(Bundle bundle)
    {
        // Lands on onViewChangedNotifier_ only because onCreate made it current before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public <T> T getBean(Class<T> type)
    {
        return (T) beans.get(type);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    public void onCreate(Bundle bundle)
    {
        // Swapping back to the previous notifier after super.onCreate confines registration to
        // this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        rootView = super.onCreateView(inflater, container, bundle);
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        if(rootView == null)
            rootView = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        return rootView;
    }

    public void onDestroyView()
    {
        // Fields are cleared after the superclass runs, so no reference to the destroyed views
        // remains.
        super.onDestroyView();
        rootView = null;
        loginTextView = null;
        registerTextView = null;
        resetPasswordButton = null;
        emailEditText = null;
    }

    public void onViewChanged(HasViews views)
    {
        loginTextView = (ThemeTextView)views.internalFindViewById(R.id.loginTextView);
        registerTextView = (ThemeTextView)views.internalFindViewById(R.id.registerTextView);
        resetPasswordButton = (ThemeButton)views.internalFindViewById(R.id.resetPasswordButton);
        emailEditText = (ThemeEditText)views.internalFindViewById(R.id.emailEditText);
        // Missing views leave null fields, and their listeners are skipped rather than set on
        // null.
        if(loginTextView != null)
            loginTextView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickLoginTextView();
                }

            });
        if(registerTextView != null)
            registerTextView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickRegisterTextView();
                }

            });
        if(resetPasswordButton != null)
            resetPasswordButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickResetPasswordButton();
                }

            });
        // afterViews runs after all fields and listeners are in place.
        afterViews();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // rootView is already set when this fires, so the lookups succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> type, T bean)
    {
        beans.put(type, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ForgotPasswordFragment>
    {

        public ForgotPasswordFragment build()
        {
            // Sets the builder's argument bundle on a new subclass instance and returns it as the
            // base type.
            ForgotPasswordFragment fragment = new ForgotPasswordFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder_()
        {
        }
    }

}
