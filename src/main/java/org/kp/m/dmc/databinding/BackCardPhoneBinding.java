/*
 * Declares the view holder for the phone row on the back of a member card: two final text views
 * for title and value, plus two nullable slots for a back-card item state and a back-card view
 * model that callers assign directly. Both static inflate methods end in one
 * ViewDataBinding.inflateInternal call with the same layout resource.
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

public abstract class BackCardPhoneBinding extends ViewDataBinding {
  @NonNull
  @Deprecated
  public static BackCardPhoneBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2, @Nullable Object arg3) {
    // The result becomes this type through the generic return of inflateInternal. The fourth
    // argument is the binding component that the inflated binding receives.
    return ViewDataBinding.inflateInternal(arg0, R.layout.item_dmc_back_card_phone, arg1, arg2, arg3);
  }

  @NonNull
  public static BackCardPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BackCardItemState cardItemViewModel;

  @Nullable
  public BackCardViewModel cardViewModel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  public BackCardPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
