/*
 * Gives access to the footer text view of the set-up-autorefill section footer row and inflates
 * that row's layout into a binding, with a field for the row's item state.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillSectionFooterItemState;

public abstract class ItemSetupAutorefillSectionFooterBinding extends ViewDataBinding {
  @NonNull public final AppCompatTextView footerText;

  /**
   * This class has no setter for the item state, so it is assigned directly or by a subclass.
   */
  public SetUpAutoRefillSectionFooterItemState mItemState;

  public ItemSetupAutorefillSectionFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  @NonNull
  public static ItemSetupAutorefillSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetupAutorefillSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_setup_autorefill_section_footer with root as parent and
    // returns its binding; when attachToRoot is true the new view is also added to root.
    return ViewDataBinding.<ItemSetupAutorefillSectionFooterBinding>inflateInternal(inflater, R.layout.item_setup_autorefill_section_footer, root, attachToRoot, component);
  }
}
