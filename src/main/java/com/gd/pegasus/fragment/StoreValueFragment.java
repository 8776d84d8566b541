/*
 * Shows a confirm button whose click is forwarded to the host activity through
 * OnDigitalWalletFragmentInteractionListener, and switches the host MainActivity's options menu to
 * the profile set once views are bound.
 */
package com.gd.pegasus.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsFragment;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.fragmentactivity.MainActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_store_value)
public class StoreValueFragment extends AbsFragment {

  @ViewById(R.id.fragment_store_value_confirm_button)
  ThemeButton confirmButton;

  private OnDigitalWalletFragmentInteractionListener listener;

  public interface OnDigitalWalletFragmentInteractionListener {
    void onConfirmPasswordClick();
  }

  /**
   * The host must be a MainActivity, or the cast throws ClassCastException.
   */
  @AfterViews
  protected void afterViews() {
    ((MainActivity) requireActivity()).updateOptionsMenu("profile");

    confirmButton.setOnClickListener(v -> listener.onConfirmPasswordClick());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    // The listener is set only when the host implements the interface; otherwise it stays null
    // until detach.
    if (context instanceof OnDigitalWalletFragmentInteractionListener) {
      try {
        listener = (OnDigitalWalletFragmentInteractionListener) context;
      } catch (ClassCastException e) {
        throw new ClassCastException(context.toString() + " must implement OnDigitalWalletFragmentInteractionListener");
      }
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();

    listener = null;
  }
}
