/*
 * Binds the item_reminder_notification_header_view layout, exposing its single title TextView and
 * a HeaderItemState slot. inflate goes through ViewDataBinding.inflateInternal and casts to this
 * abstract type. setItemState is abstract, so the concrete subclass decides how a new state
 * reaches the title.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.notifications.viewmodel.itemstate.HeaderItemState;

public abstract class ReminderNotificationHeaderBinding
  extends ViewDataBinding
{
  public HeaderItemState itemState;
  public final TextView titleText;
  
  public ReminderNotificationHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText)
  {
    super(bindingComponent, root, localFieldCount);
    // Only the title view is captured. Any other view in the layout has no field here.
    this.titleText = titleText;
  }
  
  @NonNull
  public static ReminderNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Fills in the default binding component before delegating.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ReminderNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    return (ReminderNotificationHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_reminder_notification_header_view, parent, attachToParent, component);
  }
  
  /**
   * Nullable, so a header can be bound without any item state.
   */
  public abstract void setItemState(@Nullable HeaderItemState headerItemState);
}
