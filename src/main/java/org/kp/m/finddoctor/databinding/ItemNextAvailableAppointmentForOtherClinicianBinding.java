/*
 * Declares the view references for a card row in the
 * item_next_avaialable_appointment_for_other_clinician layout (date, time, icon, card, divider and
 * arrow) plus an item state and a HowCanWeHelpYouViewModel. setViewModel is abstract and
 * getViewModel reads the stored field; the static inflate methods create the subclass via
 * inflateInternal.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentOtherClinicianItemState;

public abstract class ItemNextAvailableAppointmentForOtherClinicianBinding extends ViewDataBinding {
  @NonNull
  @SuppressWarnings("unused")
  public final ImageView arrowImage;

  @NonNull
  @SuppressWarnings("unused")
  public final ConstraintLayout cardLayout;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView dateText;

  @NonNull
  @SuppressWarnings("unused")
  public final View divider;

  @NonNull
  @SuppressWarnings("unused")
  public final ImageView iconImage;

  /**
   * Holds the row's NextAvailableAppointmentOtherClinicianItemState; this class declares no setter
   * for it.
   */
  public NextAvailableAppointmentOtherClinicianItemState mItemState;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView timeText;

  /**
   * Stored by the subclass's setViewModel and read back by getViewModel.
   */
  public HowCanWeHelpYouViewModel mViewModel;

  /**
   * dateText and timeText are both TextView, and iconImage and arrowImage are both ImageView, so
   * their argument order must match this signature.
   */
  public ItemNextAvailableAppointmentForOtherClinicianBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView dateText, TextView timeText, ImageView iconImage,
      ConstraintLayout cardLayout, View divider, ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.timeText = timeText;
    this.iconImage = iconImage;
    this.cardLayout = cardLayout;
    this.divider = divider;
    this.arrowImage = arrowImage;
  }

  public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

  /**
   * Null until a subclass stores a view model.
   */
  @Nullable public HowCanWeHelpYouViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static ItemNextAvailableAppointmentForOtherClinicianBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNextAvailableAppointmentForOtherClinicianBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Passes the layout id to inflateInternal; the component argument comes from the deprecated
    // overload's caller.
    return ViewDataBinding.<ItemNextAvailableAppointmentForOtherClinicianBinding>inflateInternal(inflater, R.layout.item_next_avaialable_appointment_for_other_clinician, parent, attachToParent, component);
  }
}
