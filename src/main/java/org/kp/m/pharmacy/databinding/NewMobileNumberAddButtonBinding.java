/*
 * Abstract binding for the add button item of the new mobile number screen. It holds the
 * AppCompatButton and two bound variables: a SaveButtonItemState and the NewMobileNumberViewModel.
 * Subclasses implement the two abstract setters, and the static inflate methods build the binding
 * from item_state_new_mobile_number_add_button_view.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel;
import org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate.SaveButtonItemState;

public abstract class NewMobileNumberAddButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addButton;

  public SaveButtonItemState mItemState;

  /**
   * Both variable fields are public. Writing one directly skips whatever the subclass's setter
   * does.
   */
  public NewMobileNumberViewModel mViewModel;

  public NewMobileNumberAddButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
  }

  @NonNull
  public static NewMobileNumberAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMobileNumberAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id must map to a binding of this class.
    return (NewMobileNumberAddButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_state_new_mobile_number_add_button_view, root, attachToRoot, component);
  }

  /**
   * Both setters accept null; how a null value shows up is left to the implementing subclass.
   */
  public abstract void setItemState(@Nullable SaveButtonItemState itemState);

  public abstract void setViewModel(@Nullable NewMobileNumberViewModel viewModel);
}
