/*
 * Wraps the quick filter row of the medication list: a view-all button, filter and sort texts, an
 * available-to-fill text, a spacer and a layout barrier. A quick filter item state and the
 * medication list view model supply the row's data through abstract setters that a concrete
 * subclass implements. inflate builds the row from its layout resource.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.QuickFilterItemState;

public abstract class QuickFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton viewAllButton;

  /**
   * A ConstraintLayout Barrier is an invisible helper that other views can be constrained against.
   * Its position follows the edge of the views it references, and it draws nothing.
   */
  @NonNull
  public final Barrier filterBarrier;

  @NonNull
  public final AppCompatTextView filterText;

  @NonNull
  public final AppCompatTextView sortText;

  /**
   * Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView availableToFillText;

  /**
   * This field is public, but setItemState is the declared way in.
   */
  public QuickFilterItemState itemState;

  public MedicationListViewModel viewModel;

  public QuickFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewAllButton, Barrier filterBarrier, AppCompatTextView filterText,
      AppCompatTextView sortText, Space spacer, AppCompatTextView availableToFillText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAllButton = viewAllButton;
    this.filterBarrier = filterBarrier;
    this.filterText = filterText;
    this.sortText = sortText;
    this.spacer = spacer;
    this.availableToFillText = availableToFillText;
  }

  /**
   * Accepts null.
   */
  public abstract void setItemState(@Nullable QuickFilterItemState itemState);

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable MedicationListViewModel viewModel);

  @NonNull
  public static QuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal casts the layout's binding to this class. If attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<QuickFilterBinding>inflateInternal(inflater, R.layout.item_medication_list_quick_filter_row, root, attachToRoot, bindingComponent);
  }
}
