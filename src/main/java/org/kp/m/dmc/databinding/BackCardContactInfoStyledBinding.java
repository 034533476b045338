/*
 * Abstract binding for the styled back-card contact row: it exposes the layout's single TextView
 * plus the item state and view model that a subclass binds into it. Both inflate methods end in
 * inflateInternal on item_dmc_back_card_contact_info_styled, which creates the concrete binding
 * and returns it typed as this class.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.R;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public abstract class BackCardContactInfoStyledBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactInfoView;

  /**
   * Plain field: the subclass setter assigns it and also marks it dirty, so writing the field
   * directly schedules no rebind.
   */
  public BackCardItemState itemState;

  public BackCardViewModel viewModel;

  public BackCardContactInfoStyledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInfoView = contactInfoView;
  }

  @NonNull
  public static BackCardContactInfoStyledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackCardContactInfoStyledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackCardContactInfoStyledBinding>inflateInternal(inflater, R.layout.item_dmc_back_card_contact_info_styled, root, attachToRoot, component);
  }
}
