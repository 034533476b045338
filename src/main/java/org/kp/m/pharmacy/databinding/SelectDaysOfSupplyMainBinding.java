package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel;
import org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyItemState;

/**
 * Binding for the days-of-supply bottom sheet item. It exposes no view fields, only two variables.
 */
public abstract class SelectDaysOfSupplyMainBinding extends ViewDataBinding {

  /**
   * Both start null. No setter is declared here.
   */
  public SelectDaysOfSupplyItemState itemState;
  public PharmacySelectDaysOfSupplyViewModel bottomSheetViewModel;

  /**
   * Takes no view references because the binding exposes none.
   */
  public SelectDaysOfSupplyMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }


  @NonNull
  public static SelectDaysOfSupplyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use <code>DataBindingUtil#getDefaultComponent()</code>
   * from the binding library to get the default component. e.g. <code>
   * MyLayoutBinding.inflate(layoutInflater, parent, attachToParent,
   * DataBindingUtil.getDefaultComponent())
   * </code>
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param root An optional view whose LayoutParams should be used by the
   *                SelectDaysOfSupplyMainBinding as its LayoutParams if attachToParent is true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated SelectDaysOfSupplyMainBinding.
   */
  @Deprecated
  @NonNull
  public static SelectDaysOfSupplyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A null root with attachToRoot false yields a detached view.
    return ViewDataBinding.<SelectDaysOfSupplyMainBinding>inflateInternal(inflater, R.layout.item_select_days_of_supply_main, root, attachToRoot, bindingComponent);
  }
}
