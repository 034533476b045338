/*
 * Abstract binding for the pharmacy-on item of the notification takeover screen. It holds a single
 * AppCompatButton plus the item state and view model it is bound to. Subclasses implement
 * setItemstate and setViewModel to accept new values, either of which may be null. The
 * three-argument inflate passes DataBindingUtil's default component to the four-argument overload,
 * which inflates R.layout.item_notification_take_over_pharmacy_on and casts the result.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel;
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverPharmacyOnItemState;

public abstract class NotificationTakeOverPharmacyOnBinding extends ViewDataBinding {
  public final AppCompatButton button;

  public NotificationTakeOverPharmacyOnItemState itemstate;

  public NotificationTakeOverViewModel viewModel;

  public NotificationTakeOverPharmacyOnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * A null item state is an accepted input, so implementations must handle it when binding.
   */
  public abstract void setItemstate(@Nullable NotificationTakeOverPharmacyOnItemState itemstate);

  public abstract void setViewModel(@Nullable NotificationTakeOverViewModel viewModel);

  @NonNull
  public static NotificationTakeOverPharmacyOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static NotificationTakeOverPharmacyOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NotificationTakeOverPharmacyOnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_take_over_pharmacy_on, root, attachToRoot, component);
  }
}
