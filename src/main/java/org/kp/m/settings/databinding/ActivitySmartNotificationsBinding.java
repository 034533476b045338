/*
 * Abstract binding for the smart-notifications screen. It exposes the screen's RecyclerView, the
 * binding of an included header layout as a nested PushNotificationItemBinding, and the
 * PushNotificationViewModel the layout binds. Instances come from inflate, which inflates
 * R.layout.activity_smart_notifications.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel;

public abstract class ActivitySmartNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding rather than a view, so the header's own views and variables are
   * reached through it.
   */
  @NonNull
  public final PushNotificationItemBinding includedHeader;

  /**
   * Null until something assigns it; this class never writes it.
   */
  public PushNotificationViewModel mViewModel;

  public ActivitySmartNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView,
      PushNotificationItemBinding includedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.includedHeader = includedHeader;
  }

  public abstract void setViewModel(@Nullable PushNotificationViewModel viewModel);

  @NonNull
  public static ActivitySmartNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartNotificationsBinding>inflateInternal(inflater, R.layout.activity_smart_notifications, root, attachToRoot, component);
  }
}
