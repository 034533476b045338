/*
 * Declares the typed view holder for the phone-number options row of the mismatch flow. It holds
 * two radio buttons and their RadioGroup, a label, a submit button, two dividers and a spacer, all
 * fixed at construction. It also holds slots for a PhoneNumberOptionsItemState and a
 * PhoneNumberMismatchViewModel, supplied through abstract setters that a subclass implements.
 * Instances come from the static inflate methods on R.layout.item_phone_number_options.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel;
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.PhoneNumberOptionsItemState;

public abstract class ItemPhoneNumberOptionsBinding extends ViewDataBinding {
  @NonNull public final Button submitButton;
  @NonNull public final View topDivider;
  @NonNull public final TextView label;
  @NonNull public final View bottomDivider;
  @NonNull public final RadioButton firstRadioButton;
  @NonNull public final RadioButton secondRadioButton;
  @NonNull public final RadioGroup radioGroup;
  @NonNull public final View spacer;
  /**
   * Both variable slots start as null and are public and non-final, unlike the view fields.
   */
  public PhoneNumberOptionsItemState mItemState;
  public PhoneNumberMismatchViewModel mViewModel;

  public ItemPhoneNumberOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, View topDivider, TextView label,
      View bottomDivider, RadioButton firstRadioButton, RadioButton secondRadioButton,
      RadioGroup radioGroup, View spacer) {
    // _localFieldCount is the number of observable fields the base class may track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.topDivider = topDivider;
    this.label = label;
    this.bottomDivider = bottomDivider;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.spacer = spacer;
  }

  public abstract void setItemState(@Nullable PhoneNumberOptionsItemState itemState);

  public abstract void setViewModel(@Nullable PhoneNumberMismatchViewModel viewModel);

  @NonNull
  public static ItemPhoneNumberOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneNumberOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding created for this layout id; with
    // attachToRoot true the views are also added to root.
    return (ItemPhoneNumberOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_number_options, root, attachToRoot, component);
  }
}
