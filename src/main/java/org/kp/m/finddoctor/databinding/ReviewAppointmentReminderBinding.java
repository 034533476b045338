/*
 * Holds the avatar, description and title views of the appointment-reminder item on the
 * review-and-book screen, together with its view model, and inflates
 * item_review_and_book_appointment_reminder. A subclass implements setViewModel, while
 * getViewModel returns the stored field. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the shorter one supplies the default binding component.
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
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;

public abstract class ReviewAppointmentReminderBinding extends ViewDataBinding {

  // variables
  public ReviewAndBookViewModel mViewModel;

  // views
  @NonNull
  public final CircleImageView avatarImage;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView titleText;

  /**
   * Stores the avatar, description and title views in the order given and passes the rest to
   * ViewDataBinding.
   */
  public ReviewAppointmentReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, TextView descriptionText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /**
   * Abstract, so the subclass decides whether a new view model marks anything dirty.
   */
  public abstract void setViewModel(@Nullable ReviewAndBookViewModel ViewModel);

  @Nullable public ReviewAndBookViewModel getViewModel() { return mViewModel; }

  @NonNull
  @Deprecated
  public static ReviewAppointmentReminderBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast holds only if the layout is bound to this type or a subclass.
    return (ReviewAppointmentReminderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_review_and_book_appointment_reminder, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ReviewAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
