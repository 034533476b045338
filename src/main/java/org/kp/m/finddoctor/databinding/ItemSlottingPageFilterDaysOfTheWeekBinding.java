/*
 * Declares one CheckBox for a day-of-week row in item_slotting_page_filter_days_of_the_week, along
 * with a SlottingPageFilterDaysViewState and a SlottingPageFilterViewModel. setViewModel is
 * abstract and getViewModel reads the field; the static inflate methods create the subclass
 * through inflateInternal.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterDaysViewState;

public abstract class ItemSlottingPageFilterDaysOfTheWeekBinding extends ViewDataBinding {
  @NonNull
  @SuppressWarnings("unused")
  public final CheckBox dayCheckBox;

  /**
   * Holds the row's day view state; this class declares no setter for it.
   */
  public SlottingPageFilterDaysViewState mItemState;

  public SlottingPageFilterViewModel mViewModel;

  /**
   * Only the checkbox is passed in and stored.
   */
  public ItemSlottingPageFilterDaysOfTheWeekBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox dayCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayCheckBox = dayCheckBox;
  }

  /**
   * Abstract; the subclass stores the view model, which getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable SlottingPageFilterViewModel viewModel);

  @Nullable public SlottingPageFilterViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static ItemSlottingPageFilterDaysOfTheWeekBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to DataBindingUtil's default component before inflating the layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSlottingPageFilterDaysOfTheWeekBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSlottingPageFilterDaysOfTheWeekBinding>inflateInternal(inflater, R.layout.item_slotting_page_filter_days_of_the_week, parent, attachToParent, component);
  }
}
