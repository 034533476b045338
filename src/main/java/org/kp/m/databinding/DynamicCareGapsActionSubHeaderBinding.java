/*
 * Wraps the action sub-header item: one text view plus a state variable, created through static
 * inflate methods that inflate item_dynamic_care_gaps_action_sub_header. The three-argument form
 * supplies DataBindingUtil's default component and delegates to the four-argument one. mState has
 * no setter here and starts null, and assigning it directly does not request a rebind.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsActionSubHeaderItemState;

public abstract class DynamicCareGapsActionSubHeaderBinding extends ViewDataBinding {
  public final AppCompatTextView textView;

  public DynamicCareGapsActionSubHeaderItemState mState;

  public DynamicCareGapsActionSubHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static DynamicCareGapsActionSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot is passed through, so the caller decides whether the inflated
    // view is added to root or returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicCareGapsActionSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicCareGapsActionSubHeaderBinding>inflateInternal(inflater, R.layout.item_dynamic_care_gaps_action_sub_header, root, attachToRoot, component);
  }
}
