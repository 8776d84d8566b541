/*
 * Extends RedeemECouponTokenSuccessFragment to read its redemption argument, inflate its layout,
 * bind its five view fields and call afterViews. In onCreate this instance's notifier is made
 * current so init_ can register the fragment with it, and readArguments fills redeemResult from
 * the arguments bundle. onViewCreated then fires the notifier, and onViewChanged looks up each
 * view through internalFindViewById before calling afterViews. The nested builder stores the
 * result under REDEEM_E_COUPON_WITH_TOKEN_ARG, the same key readArguments reads.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.RedeemECouponWithToken;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RedeemECouponTokenSuccessFragment_
  extends RedeemECouponTokenSuccessFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> loadedBeans = new HashMap<Class<?>, Object>();
  private View contentView_;
  /**
   * The single bundle key shared by the builder setter and readArguments; both must use this same
   * key.
   */
  public final static String REDEEM_E_COUPON_WITH_TOKEN_ARG = "redeemECouponWithToken";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so only registrations made while
    // this fragment is being created attach to its notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Reading arguments in onCreate, before any view exists, guarantees redeemResult is set by the
    // time afterViews uses it.
    readArguments();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflated unattached, since the fragment manager adds the returned view to the container.
      contentView_ = inflater.inflate(R.layout.fragment_success_redeem_ecoupon, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Clearing these and contentView_ stops lookups from reaching views after they are destroyed,
    // while the fragment instance may still exist.
    newPointBalanceText = null;
    previousPointBalanceText = null;
    requiredPointText = null;
    checkECouponButton = null;
    couponListView = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any id missing from the layout leaves its field null; afterViews is called only after all
    // five are assigned.
    newPointBalanceText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_ecoupon_redeem_success_new_point_balance) );
    previousPointBalanceText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_ecoupon_redeem_success_previous_point_balance) );
    requiredPointText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_ecoupon_redeem_success_required_point) );
    checkECouponButton = ((ThemeButton) hasViews.internalFindViewById(R.id.fragment_ecoupon_redeem_success_check_ecoupon) );
    couponListView = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_ecoupon_redeem_success_coupon_list) );
    afterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must come after super; this notification is what runs onViewChanged and so afterViews.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    // Returns null for a class that was never stored.
    return ((T) loadedBeans.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    loadedBeans.put(beanClass, bean);
  }

  private void readArguments() {
    // With no bundle or no key, redeemResult keeps its current value, which is null on a new
    // instance.
    Bundle args_ = getArguments();
    if (args_!= null) {
      if (args_.containsKey(REDEEM_E_COUPON_WITH_TOKEN_ARG)) {
        // The stored value is read back by cast; a value of another type under this key would
        // throw ClassCastException here.
        redeemResult = ((RedeemECouponWithToken) args_.getSerializable(REDEEM_E_COUPON_WITH_TOKEN_ARG));
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView or after onDestroyView there is no view, so every lookup returns null.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  public static RedeemECouponTokenSuccessFragment_.FragmentBuilder_ builder() {
    return new RedeemECouponTokenSuccessFragment_.FragmentBuilder_();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<RedeemECouponTokenSuccessFragment_.FragmentBuilder_, RedeemECouponTokenSuccessFragment>
  {


    public RedeemECouponTokenSuccessFragment_.FragmentBuilder_ redeemECouponWithToken(RedeemECouponWithToken redeemECouponWithToken) {
      // putSerializable requires the result type to be Serializable; the value is kept in the
      // arguments bundle and read back in onCreate.
      args.putSerializable(REDEEM_E_COUPON_WITH_TOKEN_ARG, redeemECouponWithToken);
      return this;
    }

    @Override
    public RedeemECouponTokenSuccessFragment build() {
      RedeemECouponTokenSuccessFragment_ fragment_ = new RedeemECouponTokenSuccessFragment_();
      // The bundle filled by the setter above becomes the fragment's arguments, where
      // readArguments finds it.
      fragment_.setArguments(args);
      return fragment_;
    }
  }

}
