/*
 * Holds the footer text view of the reminder-to-take list, plus the reminder method view model and
 * the footer item state. Both are set through abstract setters that a concrete subclass
 * implements. The static factories inflate layout item_state_reminder_to_take_footer_view.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel;
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.FooterItemState;

public abstract class ItemStateReminderToTakeFooterViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Public, mutable fields written by the concrete setters.
   */
  public ReminderMethodViewModel mViewModel;

  public FooterItemState mItemState;

  public ItemStateReminderToTakeFooterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable ReminderMethodViewModel viewModel);

  public abstract void setItemState(@Nullable FooterItemState itemState);

  @NonNull
  public static ItemStateReminderToTakeFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the four-argument form accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStateReminderToTakeFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its registered binding; root is nullable,
    // and attachToRoot has the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemStateReminderToTakeFooterViewBinding>inflateInternal(inflater, R.layout.item_state_reminder_to_take_footer_view, root, attachToRoot, component);
  }
}
