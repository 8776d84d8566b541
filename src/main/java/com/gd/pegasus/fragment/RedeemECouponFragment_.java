/*
 * Extends RedeemECouponFragment to inflate its layout, bind its four view fields and then call its
 * afterViews hook. During onCreate this instance's own notifier is made the current one, so init_
 * registers the fragment as that notifier's listener. onViewCreated then fires the notifier, which
 * runs onViewChanged to look up each view through internalFindViewById on the stored content view.
 * onDestroyView clears the content view and view fields, and the static builder creates instances
 * carrying an arguments bundle.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RedeemECouponFragment_
  extends RedeemECouponFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> loadedBeans = new HashMap<Class<?>, Object>();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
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
    // A view supplied by the superclass wins; only when it returns null is the fixed layout
    // inflated, unattached, because the fragment manager attaches the returned view to the
    // container itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_redeem_ecoupon, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Once the content view is null, internalFindViewById returns null. The view fields are also
    // dropped so the fragment instance, which can outlive its views, holds no detached views.
    contentView_ = null;
    recyclerView = null;
    confirmButton = null;
    emptyListText = null;
    listGroup = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup may yield null if the id is absent from the layout; afterViews runs only after
    // all four fields have been assigned.
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_ecoupon_redeem_list_rv) );
    confirmButton = ((ThemeButton) hasViews.internalFindViewById(R.id.fragment_ecoupon_redeem_list_confirm_button) );
    emptyListText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_redeem_ecoupon_list_empty_list) );
    listGroup = ((Group) hasViews.internalFindViewById(R.id.fragment_redeem_ecoupon_list_group) );
    afterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Super runs first, and the notification then triggers onViewChanged, so view binding and
    // afterViews happen once per created view.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    // Returns null for a class never stored with putBean; the cast is unchecked and relies on
    // putBean having stored a matching instance.
    return ((T) loadedBeans.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    loadedBeans.put(beanClass, bean);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // This is the state before onCreateView and after onDestroyView, when no lookup can succeed.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  public static RedeemECouponFragment_.FragmentBuilder_ builder() {
    return new RedeemECouponFragment_.FragmentBuilder_();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<RedeemECouponFragment_.FragmentBuilder_, RedeemECouponFragment>
  {


    @Override
    public RedeemECouponFragment build() {
      RedeemECouponFragment_ fragment_ = new RedeemECouponFragment_();
      // Args is the bundle kept by the base builder; this builder adds no keys of its own.
      fragment_.setArguments(args);
      return fragment_;
    }
  }

}
