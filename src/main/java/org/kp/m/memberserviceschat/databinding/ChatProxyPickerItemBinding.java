/*
 * Declares the views and bound variables of one proxy picker list item, and creates instances by
 * inflating the item layout through the data binding library. The abstract setItemState is where a
 * subclass records the row's ChatProxyViewState and schedules the redraw of its name and checked
 * description.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyPickerViewModel;
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyViewState;
import org.kp.m.widget.CheckableConstraintLayout;

public abstract class ChatProxyPickerItemBinding
  extends ViewDataBinding
{
  public final View accessibilityView;
  public final CheckableConstraintLayout proxyItemLayout;
  public final AppCompatCheckedTextView proxyNameTextView;
  public final View separatorView;
  public ChatProxyPickerViewModel viewModel;
  public ChatProxyViewState itemState;
  
  public ChatProxyPickerItemBinding(Object bindingComponent, View root, int localFieldCount, View accessibilityView, CheckableConstraintLayout proxyItemLayout, AppCompatCheckedTextView proxyNameTextView, View separatorView)
  {
    super(bindingComponent, root, localFieldCount);
    this.accessibilityView = accessibilityView;
    this.proxyItemLayout = proxyItemLayout;
    this.proxyNameTextView = proxyNameTextView;
    this.separatorView = separatorView;
  }
  
  @NonNull
  public static ChatProxyPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ChatProxyPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    // inflateInternal inflates the given layout and returns the binding created for it. The cast
    // assumes that layout's binding is of this type.
    return (ChatProxyPickerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_proxy_picker, parent, attachToParent, component);
  }
  
  /**
   * In ChatProxyPickerItemBindingImpl, passing null binds a row with a null name and the
   * not-selected description.
   */
  public abstract void setItemState(@Nullable ChatProxyViewState itemState);

    @Nullable
    public ChatProxyViewState getItemState() {
        // Returns the state last passed to setItemState, or null before any is set.
        return itemState;
    }
}
