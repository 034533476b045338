/*
 * Base binding for a pharmacy phone number label row. It holds one TextView plus fields for the
 * label's item state and the pharmacy detail view model. Both inflate overloads inflate
 * item_state_pharmacy_detail_phone_number_label, and the shorter one uses the default binding
 * component.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public abstract class PharmacyPhoneLabelBinding extends ViewDataBinding {
  public final TextView labelText;

  /**
   * No setter for this field or for mPharmacyDetailViewModel is declared at this level.
   */
  public org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyPhoneNumberLabelItemState mPhoneNumberItemState;

  public org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel mPharmacyDetailViewModel;

  public PharmacyPhoneLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  @NonNull
  public static PharmacyPhoneLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, passing root with attachToRoot false gives the row root's layout params
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyPhoneLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the result to this class.
    return ViewDataBinding.<PharmacyPhoneLabelBinding>inflateInternal(inflater, R.layout.item_state_pharmacy_detail_phone_number_label, root, attachToRoot, component);
  }
}
