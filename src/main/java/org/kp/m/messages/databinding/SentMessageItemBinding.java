/*
 * Declares the base binding for a sent-message list row, R.layout.item_message_list_sent. It
 * exposes the row's arrow icon, attachment and new-message labels, divider, and sender and unread
 * text views, together with a NewSendMessageItemState and a NewSendMessageViewModel for binding.
 * The three-argument inflate forwards to the four-argument one with the default binding component,
 * and that overload hands the layout id to inflateInternal.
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
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel;
import org.kp.m.messages.newSendMessageFlow.viewmodel.itemstates.NewSendMessageItemState;

public abstract class SentMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final TextView attachmentTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView newMessageTextView;

  @NonNull
  public final TextView senderTextView;

  @NonNull
  public final TextView unreadTextView;

  /**
   * The row's item state and the view model are separate variables; both start null and are set
   * through the concrete binding.
   */
  public NewSendMessageItemState mDataModel;

  public NewSendMessageViewModel mViewModel;

  public SentMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowImageView, TextView attachmentTextView, View dividerView,
      TextView newMessageTextView, TextView senderTextView, TextView unreadTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.attachmentTextView = attachmentTextView;
    this.dividerView = dividerView;
    this.newMessageTextView = newMessageTextView;
    this.senderTextView = senderTextView;
    this.unreadTextView = unreadTextView;
  }

  @NonNull
  public static SentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument is what inflateInternal returns the created binding as, so this layout id
    // must produce a SentMessageItemBinding subclass.
    return ViewDataBinding.<SentMessageItemBinding>inflateInternal(inflater, R.layout.item_message_list_sent, root, attachToRoot, component);
  }
}
