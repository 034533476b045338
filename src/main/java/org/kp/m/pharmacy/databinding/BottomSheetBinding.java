/*
 * Declares the view references and two variables for a bottom sheet: a days-of-supply view model
 * and view state. The sheet has a close button, a list, a submit button, a title and two
 * guidelines. A concrete subclass resolves the views and passes them through the constructor. It
 * also implements the two abstract setters that feed the variables into the layout. No inflate
 * method is offered here.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel;
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewState;

public abstract class BottomSheetBinding extends ViewDataBinding {
  public final View sheetView;

  public final AppCompatButton closeButton;

  public final RecyclerView itemsList;

  public final Button submitButton;

  public final TextView titleText;

  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public PharmacySelectDaysOfSupplyViewModel mViewModel;

  public PharmacySelectDaysOfSupplyViewState mViewState;

  public BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View sheetView, AppCompatButton closeButton, RecyclerView itemsList, Button submitButton,
      TextView titleText, Guideline topGuideline, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetView = sheetView;
    this.closeButton = closeButton;
    this.itemsList = itemsList;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
  }

  /**
   * Callers assign the view model and the view state only through these setters. How a new or null
   * value reaches the views is decided by the implementing subclass.
   */
  public abstract void setViewModel(@Nullable PharmacySelectDaysOfSupplyViewModel viewModel);

  public abstract void setViewState(@Nullable PharmacySelectDaysOfSupplyViewState viewState);
}
