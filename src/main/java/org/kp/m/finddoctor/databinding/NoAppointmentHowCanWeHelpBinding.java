/*
 * Abstract binding for the no-appointment card on the how-can-we-help screen. It combines an icon,
 * five text views, a background and a divider with two nested bindings for included layouts. It
 * carries a HowWeCanHelpYouNoAppointmentItemState field and an abstract setViewModel for
 * HowCanWeHelpYouViewModel. The inflate pair loads item_how_can_we_help_you_no_appointment.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowWeCanHelpYouNoAppointmentItemState;

public abstract class NoAppointmentHowCanWeHelpBinding extends ViewDataBinding {

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View background;

  /**
   * This is a nested binding for an included layout, not a view; the included views are reached
   * through its own fields.
   */
  @NonNull
  public final ProxyInfoBinding helpBinding;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  /**
   * The second included layout's binding, of the HowCanWeHelpYouBinding type that
   * PhysicianCardBindingImpl2 also nests.
   */
  @NonNull
  public final HowCanWeHelpYouBinding unavailableBinding;

  /**
   * No setter for this field is declared here, so assigning it schedules no view update.
   */
  public HowWeCanHelpYouNoAppointmentItemState itemState;

  public HowCanWeHelpYouViewModel viewModel;

  /**
   * The parameter order starts with background, topDivider, actionText and helpBinding and does
   * not follow field order. Several TextView parameters sit side by side, so swapping two compiles
   * but puts text in the wrong view.
   */
  public NoAppointmentHowCanWeHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, View topDivider, TextView actionText,
      ProxyInfoBinding helpBinding, TextView primaryText, TextView secondaryText,
      ImageView iconImage, TextView subtitleText, TextView titleText,
      HowCanWeHelpYouBinding unavailableBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.background = background;
    this.helpBinding = helpBinding;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.unavailableBinding = unavailableBinding;
  }

  public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

  @NonNull
  public static NoAppointmentHowCanWeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoAppointmentHowCanWeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoAppointmentHowCanWeHelpBinding>inflateInternal(inflater, R.layout.item_how_can_we_help_you_no_appointment, root, attachToRoot, component);
  }
}
