/*
 * Declares the views of one click-to-chat intent option row and the ClickToChatIntentItemState
 * they display, along with factories that inflate the row layout.
 * ClickToChatIntentOptionBindingImpl fills these fields from the inflated views. It also
 * implements setItemState, which stores the state and schedules a rebind.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate.ClickToChatIntentItemState;

public abstract class ClickToChatIntentOptionBinding
  extends ViewDataBinding
{
  public final View accessibilityView;
  public final ImageView chevronImageView;
  public final TextView costDisclaimerTextView;
  public final View dividerView;
  public final TextView estimatedTimeTextView;
  public final TextView intentHeaderTextView;
  public final TextView intentSubHeaderTextView;
  public final TextView timingTextView;
  /**
   * Holds the state last given to setItemState. Each rebind reads its values from this field
   * again.
   */
  public ClickToChatIntentItemState itemState;
  
  /**
   * localFieldCount is passed on to ViewDataBinding. ClickToChatIntentOptionBindingImpl passes 0,
   * and its onFieldChange always returns false.
   */
  public ClickToChatIntentOptionBinding(Object bindingComponent, View root, int localFieldCount, View accessibilityView, ImageView chevronImageView, TextView costDisclaimerTextView, View dividerView, TextView estimatedTimeTextView, TextView intentHeaderTextView, TextView intentSubHeaderTextView, TextView timingTextView)
  {
    super(bindingComponent, root, localFieldCount);
    this.accessibilityView = accessibilityView;
    this.chevronImageView = chevronImageView;
    this.costDisclaimerTextView = costDisclaimerTextView;
    this.dividerView = dividerView;
    this.estimatedTimeTextView = estimatedTimeTextView;
    this.intentHeaderTextView = intentHeaderTextView;
    this.intentSubHeaderTextView = intentSubHeaderTextView;
    this.timingTextView = timingTextView;
  }
  
  @NonNull
  public static ClickToChatIntentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ClickToChatIntentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    // inflateInternal inflates the row layout and returns its binding. When parent is null, the
    // row comes back unattached.
    return (ClickToChatIntentOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_click_to_chat_intent_option, parent, attachToParent, component);
  }
  
  /**
   * In ClickToChatIntentOptionBindingImpl, a null state binds the row with null texts and false
   * visibility flags.
   */
  public abstract void setItemState(@Nullable ClickToChatIntentItemState itemState);

    @Nullable
    public ClickToChatIntentItemState getItemState() {
        // Returns the state last set, or null before any is set.
        return itemState;
    }
}
