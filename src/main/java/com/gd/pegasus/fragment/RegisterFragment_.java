/*
 * Extends RegisterFragment to inflate its layout, bind its seven view fields, attach its two click
 * handlers and call afterViews. In onCreate this instance's notifier is made current so init_ can
 * register the fragment with it; onViewCreated fires that notifier, which runs onViewChanged.
 * Views are found through internalFindViewById on the stored content view, which onDestroyView
 * clears together with every view field. The builder creates instances with an arguments bundle.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeCheckBox;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterFragment_
  extends RegisterFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> loadedBeans = new HashMap<Class<?>, Object>();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this fragment's notifier makes the registration in init_ attach here; the old
    // one is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflated unattached, because the fragment manager attaches the returned view.
      contentView_ = inflater.inflate(R.layout.fragment_register, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulling the content view makes later lookups return null, and the view fields are released
    // along with it.
    contentView_ = null;
    agreementCheckBox1 = null;
    agreementCheckBox2 = null;
    emailEditText = null;
    passwordEditText = null;
    confirmPasswordEditText = null;
    nameEditText = null;
    secondAgreementTextView = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A missing id leaves the matching field null, and afterViews at the end of this method reads
    // secondAgreementTextView.
    agreementCheckBox1 = ((ThemeCheckBox) hasViews.internalFindViewById(R.id.agreementCheckBox1) );
    agreementCheckBox2 = ((ThemeCheckBox) hasViews.internalFindViewById(R.id.agreementCheckBox2) );
    emailEditText = ((ThemeEditText) hasViews.internalFindViewById(R.id.emailEditText) );
    passwordEditText = ((ThemeEditText) hasViews.internalFindViewById(R.id.passwordEditText) );
    confirmPasswordEditText = ((ThemeEditText) hasViews.internalFindViewById(R.id.confirmPasswordEditText) );
    nameEditText = ((ThemeEditText) hasViews.internalFindViewById(R.id.nameEditText) );
    secondAgreementTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.secondAgreementTextView) );
    // These two views are only needed for their listeners, so they are held locally instead of in
    // fields.
    View view_loginTextView = hasViews.internalFindViewById(R.id.loginTextView);
    View view_registerForFreeButton = hasViews.internalFindViewById(R.id.registerForFreeButton);
    // The null check means a layout without this id simply gets no listener instead of failing.
    if (view_loginTextView!= null) {
      view_loginTextView.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onClickLoginTextView();
        }
      }
      );
    }
    // A tap on this button runs the full validation in onClickRegisterForFreeButton.
    if (view_registerForFreeButton!= null) {
      view_registerForFreeButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onClickRegisterForFreeButton();
        }
      }
      );
    }
    // Called last so that every field and listener is in place before afterViews runs.
    afterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super and triggers onViewChanged once for each created view.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    // Returns null for a class never passed to putBean.
    return ((T) loadedBeans.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    loadedBeans.put(beanClass, bean);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // No view exists before onCreateView or after onDestroyView.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  public static RegisterFragment_.FragmentBuilder_ builder() {
    return new RegisterFragment_.FragmentBuilder_();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<RegisterFragment_.FragmentBuilder_, RegisterFragment>
  {


    @Override
    public RegisterFragment build() {
      RegisterFragment_ fragment_ = new RegisterFragment_();
      // Only the builder's own arguments bundle is attached; this builder adds no keys.
      fragment_.setArguments(args);
      return fragment_;
    }
  }

}
