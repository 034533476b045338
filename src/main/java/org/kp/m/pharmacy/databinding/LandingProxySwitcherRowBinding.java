package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ProxySwitcherItemState;

/**
 * Binding for the landing screen's proxy switcher row.
 */
public abstract class LandingProxySwitcherRowBinding extends ViewDataBinding {

  /**
   * This is a nested binding for an included layout, not a View. Its views are reached through its
   * own fields.
   */
  @NonNull public final ProxyPickerBinding switcher;

  public LandingScreenViewModel viewModel;
  public ProxySwitcherItemState itemState;

  public LandingProxySwitcherRowBinding(
      Object _bindingComponent, View _root, int _localFieldCount, ProxyPickerBinding switcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switcher = switcher;
  }

  /**
   * Both setters accept null. What a null value shows is decided by the concrete binding.
   */
  public abstract void setViewModel(@Nullable LandingScreenViewModel viewModel);

  public abstract void setItemState(@Nullable ProxySwitcherItemState itemState);


  @NonNull
  public static LandingProxySwitcherRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
   *                LandingProxySwitcherRowBinding as its LayoutParams if attachToParent is true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated LandingProxySwitcherRowBinding.
   */
  @Deprecated
  @NonNull
  public static LandingProxySwitcherRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false yields a detached view.
    return ViewDataBinding.<LandingProxySwitcherRowBinding>inflateInternal(inflater, R.layout.item_landing_screen_proxy_switcher_row, root, attachToRoot, bindingComponent);
  }
}
