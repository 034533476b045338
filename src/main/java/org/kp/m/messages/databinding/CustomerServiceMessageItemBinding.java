/*
 * Declares the button and the two text views of the customer-service message item layout, and
 * inflates that layout. The three-argument inflate fills in the default binding component and
 * hands off to the four-argument form. That form inflates item_my_chart_customer_service_messages
 * through ViewDataBinding.inflateInternal.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

public abstract class CustomerServiceMessageItemBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final TextView dateTextview;

  public final TextView titleTextview;

  /**
   * Holds the view-model variable for the layout. This class only declares it.
   */
  public MessageCenterMailboxViewModel mViewModel;

  public CustomerServiceMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, TextView dateTextview,
      TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.dateTextview = dateTextview;
    this.titleTextview = titleTextview;
  }

  @NonNull
  public static CustomerServiceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerServiceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the inflated view is added to root, and
    // root may be null when attachToRoot is false.
    return ViewDataBinding.<CustomerServiceMessageItemBinding>inflateInternal(inflater, R.layout.item_my_chart_customer_service_messages, root, attachToRoot, component);
  }
}
