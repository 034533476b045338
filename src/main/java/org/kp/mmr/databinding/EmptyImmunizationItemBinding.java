/*
 * Base binding for the empty immunization item layout. Inflating
 * R.layout.item_empty_immunization_item returns a subclass instance whose icon view is fixed when
 * it is constructed. mEmptyUiModel and mItemState hold the bound variables, which a subclass sets
 * and reads when it rebinds.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewState;
import org.kp.m.mmr.immunization.viewmodel.itemstate.EmptyUiModel;

public abstract class EmptyImmunizationItemBinding extends ViewDataBinding {
  /**
   * In ImmunizationEmptyLoadBinding, this model's emptyMsg is the text resource bound into the
   * layout.
   */
  public EmptyUiModel mEmptyUiModel;
  public final ImageView icon;

  public ImmunizationViewState mItemState;

  public EmptyImmunizationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static EmptyImmunizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyImmunizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyImmunizationItemBinding>inflateInternal(inflater, R.layout.item_empty_immunization_item, root, attachToRoot, component);
  }
}
