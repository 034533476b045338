/*
 * Abstract binding for the phone-number heading layout. It holds the layout's two barriers and
 * three text views as final fields, along with the ContactInfoViewModel and HeaderItemState the
 * layout binds. inflate builds an instance from R.layout.item_heading_phone_number. The two
 * abstract setters are left to a concrete binding that turns those values into view updates.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel;
import org.kp.m.settings.contactinfo.viewmodel.itemstate.HeaderItemState;

public abstract class ItemHeadingPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierEdit;

  /**
   * A TextView rather than a Button, used as the done control.
   */
  @NonNull
  public final TextView doneButton;

  @NonNull
  public final Barrier headingBarrier;

  @NonNull
  public final TextView mobileNumberCount;

  @NonNull
  public final TextView reorderButton;

  /**
   * The concrete binding reads this when a button is pressed, so it must be set before a click can
   * reach the view model.
   */
  public ContactInfoViewModel mViewModel;

  /**
   * Null until setItemState runs; in the concrete binding a null state leaves the row's controls
   * hidden.
   */
  public HeaderItemState mItemState;

  public ItemHeadingPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEdit, TextView doneButton, Barrier headingBarrier,
      TextView mobileNumberCount, TextView reorderButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEdit = barrierEdit;
    this.doneButton = doneButton;
    this.headingBarrier = headingBarrier;
    this.mobileNumberCount = mobileNumberCount;
    this.reorderButton = reorderButton;
  }

  public abstract void setViewModel(@Nullable ContactInfoViewModel viewModel);

  public abstract void setItemState(@Nullable HeaderItemState itemState);

  @NonNull
  public static ItemHeadingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadingPhoneNumberBinding>inflateInternal(inflater, R.layout.item_heading_phone_number, root, attachToRoot, component);
  }
}
