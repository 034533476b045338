/*
 * Holds the views of an estimated cost row in prescription details: label, cost, total,
 * deductible, copay, coinsurance and footnote text, an info icon, a divider, and start and end
 * guidelines. The item state and the prescription detail view model arrive through the abstract
 * setters, which a concrete subclass implements to fill these views. The static factories inflate
 * layout item_prescription_detail_estimated_cost.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.EstimatedCostDetailItemState;

public abstract class ItemPrescriptionDetailEstimatedCostBinding extends ViewDataBinding {
  @NonNull
  public final TextView deductibleText;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView copayText;

  @NonNull
  public final TextView coinsuranceText;

  /**
   * Guidelines carry no content of their own.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView footnoteText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView totalText;

  public EstimatedCostDetailItemState mItemState;

  public PrescriptionDetailViewModel mViewModel;

  /**
   * The parameter order (deductible, divider, the two guidelines, cost, icon, copay, coinsurance,
   * label, total, footnote) does not follow the field order. Seven TextViews and two Guidelines
   * share types, so passing them in the wrong order compiles and silently puts the wrong view in a
   * field.
   */
  public ItemPrescriptionDetailEstimatedCostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deductibleText, View divider, Guideline endGuideline,
      Guideline startGuideline, TextView costText, ImageView infoIcon, TextView copayText,
      TextView coinsuranceText, TextView labelText, TextView totalText,
      AppCompatTextView footnoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deductibleText = deductibleText;
    this.costText = costText;
    this.copayText = copayText;
    this.coinsuranceText = coinsuranceText;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.footnoteText = footnoteText;
    this.infoIcon = infoIcon;
    this.labelText = labelText;
    this.divider = divider;
    this.totalText = totalText;
  }

  public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);

  public abstract void setItemState(@Nullable EstimatedCostDetailItemState itemState);

  @NonNull
  public static ItemPrescriptionDetailEstimatedCostBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the four-argument form accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionDetailEstimatedCostBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its registered binding; root is nullable,
    // and attachToRoot has the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemPrescriptionDetailEstimatedCostBinding>inflateInternal(inflater, R.layout.item_prescription_detail_estimated_cost, root, attachToRoot, component);
  }
}
