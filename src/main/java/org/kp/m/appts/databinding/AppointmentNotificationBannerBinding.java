/*
 * Holds typed references to the views of the item_appointment_notification_banner layout and
 * inflates that layout through the data binding library. Both static inflate methods end in
 * ViewDataBinding.inflateInternal, and the result is cast to this abstract type, so what comes
 * back is always an instance of a concrete subclass. The seven view references are fixed at
 * construction. The item state and view model fields are public, non-final and left null by the
 * constructor.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentUpdateNotificationBannerItemState;

public abstract class AppointmentNotificationBannerBinding
  extends ViewDataBinding
{
  public final Button actionButton;
  public AppointmentUpdateNotificationBannerItemState bannerItemState;
  public final CardView bannerCard;
  public final ImageView bannerIcon;
  public final TextView bannerMessage;
  public final TextView bannerTitle;
  public final Button dismissButton;
  public final ConstraintLayout rootLayout;
  public AppointmentListViewModel viewModel;
  
  /**
   * The views arrive in a different order from the field declarations: icon, message, action
   * button, root, card, title, then dismiss. Anyone calling this constructor positionally must
   * follow this signature, not the field list.
   */
  public AppointmentNotificationBannerBinding(Object bindingComponent, View root, int localFieldCount, ImageView bannerIcon, TextView bannerMessage, Button actionButton, ConstraintLayout rootLayout, CardView bannerCard, TextView bannerTitle, Button dismissButton)
  {
    super(bindingComponent, root, localFieldCount);
    this.bannerIcon = bannerIcon;
    this.bannerMessage = bannerMessage;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.bannerCard = bannerCard;
    this.bannerTitle = bannerTitle;
    this.dismissButton = dismissButton;
  }
  
  @NonNull
  public static AppointmentNotificationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Passes DataBindingUtil.getDefaultComponent(), so any binding component the app registered as
    // its default is used without the caller naming it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static AppointmentNotificationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    // The cast relies on the layout id resolving to a binding of this type. Pointing it at another
    // layout would fail at the cast.
    return (AppointmentNotificationBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_appointment_notification_banner, parent, attachToParent, component);
  }
}
