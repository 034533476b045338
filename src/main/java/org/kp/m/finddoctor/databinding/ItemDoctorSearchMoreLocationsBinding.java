/*
 * Declares the view references for the item_doctor_search_more_locations layout (a text view and a
 * guideline) plus a DoctorSearchResultViewModel field. It leaves setItemState abstract, so storing
 * the item state and rebinding is left to the subclass that inflateInternal returns from the
 * static inflate methods.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchItemState;

public abstract class ItemDoctorSearchMoreLocationsBinding extends ViewDataBinding {
  @NonNull
  @SuppressWarnings("unused")
  public final Guideline guideline;

  @NonNull
  @SuppressWarnings("unused")
  public final AppCompatTextView moreLocationsText;

  /**
   * Public and non-final, set by the subclass; this class declares no setter for it.
   */
  public DoctorSearchResultViewModel mViewModel;

  /**
   * The text view comes before the guideline here, the reverse of the field order.
   */
  public ItemDoctorSearchMoreLocationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView moreLocationsText, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreLocationsText = moreLocationsText;
    this.guideline = guideline;
  }

  public abstract void setItemState(@Nullable DoctorSearchItemState itemState);

  @NonNull
  public static ItemDoctorSearchMoreLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to DataBindingUtil's default component and then inflates
    // item_doctor_search_more_locations through the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoctorSearchMoreLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDoctorSearchMoreLocationsBinding>inflateInternal(inflater, R.layout.item_doctor_search_more_locations, parent, attachToParent, component);
  }
}
