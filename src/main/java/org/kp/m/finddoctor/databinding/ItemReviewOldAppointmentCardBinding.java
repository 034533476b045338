/*
 * Declares the view references for an old-appointment card in item_review_old_appointment_card
 * (date, time, divider, location and provider) plus an OldAppointmentDetailsItemState and a
 * ReviewAndBookViewModel. setViewModel is abstract and getViewModel returns the stored field; the
 * static inflate methods produce the subclass via inflateInternal.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.OldAppointmentDetailsItemState;

public abstract class ItemReviewOldAppointmentCardBinding extends ViewDataBinding {
  @NonNull
  @SuppressWarnings("unused")
  public final TextView dateText;

  @NonNull
  @SuppressWarnings("unused")
  public final View divider;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView locationText;

  /**
   * Holds the card's old appointment details; this class declares no setter for it.
   */
  public OldAppointmentDetailsItemState mItemState;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView providerText;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView timeText;

  public ReviewAndBookViewModel mViewModel;

  /**
   * Four of the five views are TextView, so the caller must keep date, time, location and provider
   * in this exact order or text lands in the wrong view.
   */
  public ItemReviewOldAppointmentCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateText, TextView timeText, View divider,
      TextView locationText, TextView providerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.timeText = timeText;
    this.divider = divider;
    this.locationText = locationText;
    this.providerText = providerText;
  }

  @Nullable
  public ReviewAndBookViewModel getViewModel() {
    // Null until the subclass's setViewModel stores one.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ReviewAndBookViewModel viewModel);

  @NonNull
  public static ItemReviewOldAppointmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewOldAppointmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_review_old_appointment_card and returns it typed as this binding.
    return ViewDataBinding.<ItemReviewOldAppointmentCardBinding>inflateInternal(inflater, R.layout.item_review_old_appointment_card, parent, attachToParent, component);
  }
}
