/*
 * Abstract binding for a draft message row. It holds the row's icon, title, date, status and
 * detail text views and a divider, plus the draft view model and item state. Static inflate
 * methods build the row from the item_message_list_drafts layout. The short form delegates to the
 * long one, passing the default binding component.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates.NewDraftMessageItemState;

public abstract class MessageDraftItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final android.view.View dividerView;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView detailText;
  /**
   * No setter is declared here, so these public fields hold whatever a concrete binding or caller
   * assigns, null until then.
   */
  public NewDraftMessageViewModel mViewModel;
  public NewDraftMessageItemState mItemState;

  public MessageDraftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextView titleText, View dividerView, TextView dateText,
      TextView statusText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.dateText = dateText;
    this.statusText = statusText;
    this.detailText = detailText;
  }

  @NonNull
  public static MessageDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the app-wide DataBindingComponent, which may be null when none
    // was set. The four-argument form accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data-binding library creates
    // for it, and the cast assumes that binding is this type. attachToRoot behaves as in
    // LayoutInflater.inflate: when false, root only supplies layout parameters.
    return (MessageDraftItemBinding)inflateInternal(inflater, R.layout.item_message_list_drafts, root, attachToRoot, component);
  }
}
