/*
 * Declares the typed view holder for the account-security user-id row: seven view references fixed
 * by the constructor and two variable slots, a UserIdItemState and an AccountSecurityViewModel.
 * Callers inflate R.layout.item_account_security_userid through the static methods. They then pass
 * data through the abstract setters, whose bodies live in a concrete subclass.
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
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel;
import org.kp.m.settings.accountsecurity.viewmodel.itemstate.UserIdItemState;

public abstract class ItemAccountSecurityUseridBinding extends ViewDataBinding {
  @NonNull public final Space topSpace;
  @NonNull public final Space bottomSpace;
  /**
   * The guidelines and spaces are layout anchors that carry no data of their own.
   */
  @NonNull public final Guideline startGuideline;
  @NonNull public final Guideline endGuideline;
  @NonNull public final TextView userIdLabel;
  @NonNull public final TextView userIdValue;
  @NonNull public final View divider;
  /**
   * Starts as null; setItemState is the declared way to supply a value.
   */
  public UserIdItemState mItemState;
  /**
   * Spelled mViewmodel, with setter setViewmodel, unlike the mViewModel of the other bindings
   * here, so callers must use this exact name.
   */
  public AccountSecurityViewModel mViewmodel;

  public ItemAccountSecurityUseridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space topSpace, Space bottomSpace, Guideline startGuideline,
      Guideline endGuideline, TextView userIdLabel, TextView userIdValue, View divider) {
    // _localFieldCount is the number of observable fields the base class may track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.userIdLabel = userIdLabel;
    this.userIdValue = userIdValue;
    this.divider = divider;
  }

  public abstract void setItemState(@Nullable UserIdItemState itemState);

  public abstract void setViewmodel(@Nullable AccountSecurityViewModel viewmodel);

  @NonNull
  public static ItemAccountSecurityUseridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountSecurityUseridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding class registered for this layout
    // id; attachToRoot true also adds the views to root.
    return (ItemAccountSecurityUseridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_account_security_userid, root, attachToRoot, component);
  }
}
