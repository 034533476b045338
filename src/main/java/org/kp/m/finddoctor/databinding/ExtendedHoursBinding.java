/*
 * Abstract binding for the item_extended_hours layout, holding a day label, a container, open,
 * close and extra time texts, status, holiday and detail texts, and a divider. It also exposes a
 * ProviderDetailViewModel and an ExtendedHoursItemState as public variables with no setters
 * declared here. The inflate methods build a binding for the layout.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;

public abstract class ExtendedHoursBinding extends ViewDataBinding {
  /**
   * Starts null and is never read in this class; any subclass that binds it must allow for null.
   */
  public org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel viewModel;

  public org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ExtendedHoursItemState itemState;

  @NonNull
  public final AppCompatTextView dayLabel;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView openTimeText;

  @NonNull
  public final AppCompatTextView closeTimeText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView extraTimeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView holidayText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Nine views are assigned positionally. Swapping two arguments of the same type, such as
   * openTimeText and closeTimeText, compiles but wires the wrong view to the field.
   */
  public ExtendedHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dayLabel, ConstraintLayout containerLayout, AppCompatTextView openTimeText,
      AppCompatTextView closeTimeText, View divider, AppCompatTextView extraTimeText,
      AppCompatTextView statusText, AppCompatTextView holidayText, AppCompatTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLabel = dayLabel;
    this.containerLayout = containerLayout;
    this.openTimeText = openTimeText;
    this.closeTimeText = closeTimeText;
    this.divider = divider;
    this.extraTimeText = extraTimeText;
    this.statusText = statusText;
    this.holidayText = holidayText;
    this.detailText = detailText;
  }

  @NonNull
  public static ExtendedHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object; use the other inflate method instead.
   */
  @Deprecated
  @NonNull
  public static ExtendedHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_extended_hours and attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<ExtendedHoursBinding>inflateInternal(inflater, R.layout.item_extended_hours, root, attachToRoot, component);
  }
}
