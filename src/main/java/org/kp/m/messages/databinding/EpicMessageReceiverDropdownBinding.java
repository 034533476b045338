/*
 * Declares the base binding for the receiver dropdown bottom-sheet layout. It holds the close
 * button, the receiver list and the bound ComposeEpicMessageViewModel. Its inflate helpers create
 * the concrete binding from R.layout.fragment_msg_epic_receiver_dropdown_bottomsheet; the
 * three-argument overload forwards to the four-argument one with the default binding component, so
 * both paths end in inflateInternal.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.R;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel;

public abstract class EpicMessageReceiverDropdownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final RecyclerView receiverRecyclerView;

  /**
   * Assigned by the subclass setter, which also schedules a rebind; the close-button click handler
   * reads this field at click time.
   */
  public ComposeEpicMessageViewModel mEpicReceiverViewModel;

  public EpicMessageReceiverDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton closeButton, RecyclerView receiverRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.receiverRecyclerView = receiverRecyclerView;
  }

  @NonNull
  public static EpicMessageReceiverDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpicMessageReceiverDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpicMessageReceiverDropdownBinding>inflateInternal(inflater, R.layout.fragment_msg_epic_receiver_dropdown_bottomsheet, root, attachToRoot, component);
  }
}
