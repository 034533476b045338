/*
 * Declares the views of one intent option item in the connect flow, together with two bound
 * variables: an OptionItemState and a ConnectViewModel. It also provides factories that inflate
 * the item layout. Both setters are abstract, so a caller can set the row state and the view model
 * through this type without knowing the concrete binding class.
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
import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel;
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.OptionItemState;

public abstract class IntentOptionBinding
  extends ViewDataBinding
{
  public final View accessibilityView;
  public final View contactusDividerView;
  public final View dividerView;
  public final TextView titleText;
  public final ImageView iconImage;
  public final TextView subtitleText;
  public final View separatorView;
  /**
   * Both variables start null and change only through the abstract setters, whose implementations
   * decide when the views are redrawn.
   */
  public OptionItemState itemState;
  public ConnectViewModel viewModel;
  
  public IntentOptionBinding(Object bindingComponent, View root, int localFieldCount, View accessibilityView, View contactusDividerView, View dividerView, TextView titleText, ImageView iconImage, TextView subtitleText, View separatorView)
  {
    super(bindingComponent, root, localFieldCount);
    this.accessibilityView = accessibilityView;
    this.contactusDividerView = contactusDividerView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.separatorView = separatorView;
  }
  
  @NonNull
  public static IntentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static IntentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    // inflateInternal inflates the item layout and returns its binding. The cast assumes that
    // layout's binding is of this type.
    return (IntentOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_intent_option, parent, attachToParent, component);
  }
  
  public abstract void setItemState(@Nullable OptionItemState itemState);

    @Nullable
    public OptionItemState getItemState() {
        // Returns the item state last set, or null before any is set.
        return itemState;
    }
  
  public abstract void setViewModel(@Nullable ConnectViewModel viewModel);

    @Nullable
    public ConnectViewModel getViewModel() {
        // Returns the view model last set, or null before any is set.
        return viewModel;
    }
}
