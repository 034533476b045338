/*
 * Declares the views and variables for one selectable option row: a radio button with title,
 * subtitle and description text. It also carries the days-of-supply view model and the per-row
 * state, which concrete subclasses set through the two abstract setters.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel;
import org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyItemState;

public abstract class BottomSheetOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Both variables are public, mutable fields; how they reach the views is left to the concrete
   * setters.
   */
  public PharmacySelectDaysOfSupplyViewModel mViewModel;

  public SelectDaysOfSupplyItemState mViewState;

  /**
   * The parameter order differs from the field order, with subtitleText coming before radioButton.
   * Callers must follow the signature, because the three TextViews share a type and a swap would
   * still compile.
   */
  public BottomSheetOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, TextView subtitleText, AppCompatRadioButton radioButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.radioButton = radioButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable PharmacySelectDaysOfSupplyViewModel viewModel);

  public abstract void setViewState(@Nullable SelectDaysOfSupplyItemState viewState);
}
