/*
 * Adds startup and view wiring to LoginFragment. onCreate reads the isBeforeBuyTicket argument and
 * registers this fragment with its own notifier. onCreateView inflates fragment_login when the
 * superclass returns no view. onViewCreated then fires the notifier, which calls onViewChanged.
 * That method looks up seven widgets, forwards their clicks to the superclass handlers and runs
 * afterViews. onDestroyView drops every view reference, and the nested builder packs arguments
 * into a Bundle before creating the fragment.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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

public final class LoginFragment_
    extends LoginFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment; onCreate makes it the current notifier so the static registration in
     * init_ lands here and not on another component's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs putBean/getBean, keyed by class; a class never put returns null.
     */
    private final Map<Class<?> , Object> onViewChangedNotifierListeners_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    public final static String IS_BEFORE_BUY_TICKET_ARG = "isBeforeBuyTicket";

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Must run while onViewChangedNotifier_ is the current notifier, which onCreate arranges.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments_();
    }

    /**
     * With no Bundle or no key, isBeforeBuyTicket keeps whatever value LoginFragment gives it.
     */
    private void readArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(IS_BEFORE_BUY_TICKET_ARG)) {
                isBeforeBuyTicket = args_.getBoolean(IS_BEFORE_BUY_TICKET_ARG);
            }
        }
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        return((T) onViewChangedNotifierListeners_.get(clazz));
    }

    /**
     * Returns null before onCreateView and after onDestroyView, since contentView_ is only set
     * between them.
     */
    @Override
    public<T   extends View >T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return((T)(contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, and it is restored once the
        // superclass onCreate has run so later components register on their own.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A superclass view takes priority; attachToRoot is false because the fragment framework
        // attaches the returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_login, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the stale widgets
        // are released here and onViewChanged sets them again for the next view.
        contentView_ = null;
        forgotPasswordTextView = null;
        registerTextView = null;
        emailEditText = null;
        passwordEditText = null;
        loginButton = null;
        facebookLoginButton = null;
        nonMemberLoginTextView = null;
    }

    /**
     * A widget missing from the layout comes back null and gets no listener. A widget of another
     * type makes the cast throw. afterViews runs last, so every click handler is attached by then.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        forgotPasswordTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.forgotPasswordTextView));
        registerTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.registerTextView));
        emailEditText = ((ThemeEditText) hasViews.internalFindViewById(R.id.emailEditText));
        passwordEditText = ((ThemeEditText) hasViews.internalFindViewById(R.id.passwordEditText));
        loginButton = ((ThemeButton) hasViews.internalFindViewById(R.id.loginButton));
        facebookLoginButton = ((ThemeTextView) hasViews.internalFindViewById(R.id.facebookLoginButton));
        nonMemberLoginTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.nonMemberLoginTextView));
        TextView view_forgotPasswordTextView = this.forgotPasswordTextView;
        if (view_forgotPasswordTextView!= null) {
            view_forgotPasswordTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onClickForgotPasswordTextView();
                }

            }
            );
        }
        TextView view_registerTextView = this.registerTextView;
        if (view_registerTextView!= null) {
            view_registerTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onClickRegisterTextView();
                }

            }
            );
        }
        TextView view_nonMemberLoginTextView = this.nonMemberLoginTextView;
        if (view_nonMemberLoginTextView!= null) {
            view_nonMemberLoginTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onClickNonMemberLoginTextView();
                }

            }
            );
        }
        Button view_loginButton = this.loginButton;
        if (view_loginButton!= null) {
            view_loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onClickLoginButton();
                }

            }
            );
        }
        TextView view_facebookLoginButton = this.facebookLoginButton;
        if (view_facebookLoginButton!= null) {
            view_facebookLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onClickFacebookLoginButton();
                }

            }
            );
        }
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered with this notifier, which includes this
        // fragment from init_, now that contentView_ can be searched.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        onViewChangedNotifierListeners_.put(clazz, bean);
    }

    /**
     * Collects fragment arguments in the inherited args Bundle; build must be called last.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LoginFragment>
    {


        /**
         * Returns this so calls can be chained before build.
         */
        public FragmentBuilder_ isBeforeBuyTicket(boolean isBeforeBuyTicket) {
            args.putBoolean(IS_BEFORE_BUY_TICKET_ARG, isBeforeBuyTicket);
            return this;
        }

        @Override
        public LoginFragment build() {
            // Always creates the subclass, so the argument reading and view wiring above run for
            // fragments made through the builder.
            LoginFragment_ fragment_ = new LoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
