/*
 * Declares the typed view holder for the contact-info email-address row. It keeps ten view
 * references fixed at construction: label, value, secondaryValue and footer texts, a divider,
 * spaces and three guidelines. It also holds slots for an EmailItemState and a
 * ContactInfoViewModel. Instances come from the static inflate methods on
 * R.layout.item_email_address, and data then arrives through the abstract setters that a subclass
 * implements.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel;
import org.kp.m.settings.contactinfo.viewmodel.itemstate.EmailItemState;

public abstract class ItemEmailAddressBinding extends ViewDataBinding {
  @NonNull public final Space topSpace;
  @NonNull public final Space bottomSpace;
  @NonNull public final View divider;
  @NonNull public final TextView label;
  @NonNull public final Guideline startGuideline;
  @NonNull public final TextView value;
  @NonNull public final Guideline endGuideline;
  @NonNull public final Guideline centerGuideline;
  @NonNull public final TextView secondaryValue;
  @NonNull public final TextView footer;
  /**
   * Null until a value is supplied; unlike the view fields it is public and non-final.
   */
  public EmailItemState mItemState;
  public ContactInfoViewModel mViewModel;

  public ItemEmailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space topSpace, Space bottomSpace, View divider, TextView label, Guideline startGuideline,
      TextView value, Guideline endGuideline, Guideline centerGuideline, TextView secondaryValue,
      TextView footer) {
    // _localFieldCount is the number of observable fields the base class may track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.divider = divider;
    this.label = label;
    this.startGuideline = startGuideline;
    this.value = value;
    this.endGuideline = endGuideline;
    this.centerGuideline = centerGuideline;
    this.secondaryValue = secondaryValue;
    this.footer = footer;
  }

  public abstract void setItemState(@Nullable EmailItemState itemState);

  public abstract void setViewModel(@Nullable ContactInfoViewModel viewModel);

  @NonNull
  public static ItemEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding created for this layout id; with
    // attachToRoot true the views are also added to root.
    return (ItemEmailAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_email_address, root, attachToRoot, component);
  }
}
