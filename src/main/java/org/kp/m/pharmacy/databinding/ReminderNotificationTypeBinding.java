package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel;
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.NotificationItemState;

/**
 * Binding for the reminder notification type row, built around a single switch.
 */
public abstract class ReminderNotificationTypeBinding extends ViewDataBinding {

  /**
   * A Material switch. Its checked state and listener are set through this reference or the
   * layout.
   */
  @NonNull public final SwitchMaterial notificationSwitch;

  public NotificationItemState itemState;
  public ReminderMethodViewModel viewModel;

  public ReminderNotificationTypeBinding(
      Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial notificationSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationSwitch = notificationSwitch;
  }

  /**
   * Both setters accept null. The concrete binding schedules the rebind.
   */
  public abstract void setItemState(@Nullable NotificationItemState itemState);

  public abstract void setViewModel(@Nullable ReminderMethodViewModel viewModel);


  @NonNull
  public static ReminderNotificationTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use <code>DataBindingUtil#getDefaultComponent()</code>
   * from the binding library to get the default component. e.g. <code>
   * MyLayoutBinding.inflate(layoutInflater, parent, attachToParent,
   * DataBindingUtil.getDefaultComponent())
   * </code>
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param root An optional view whose LayoutParams should be used by the
   *                ReminderNotificationTypeBinding as its LayoutParams if attachToParent is true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated ReminderNotificationTypeBinding.
   */
  @Deprecated
  @NonNull
  public static ReminderNotificationTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached view.
    return ViewDataBinding.<ReminderNotificationTypeBinding>inflateInternal(inflater, R.layout.item_state_reminder_to_take_notification_type, root, attachToRoot, bindingComponent);
  }
}
