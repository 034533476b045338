/*
 * Holds typed references to the views of one incoming chat message row and inflates that row
 * layout through ViewDataBinding.inflateInternal. A concrete subclass supplies the resolved views
 * to the constructor and implements setItemState, which stores an IncomingItemState and schedules
 * a rebind. getItemState returns the stored state, null until set.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingItemState;

public abstract class ItemChatIncomingMessageBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView timeStampTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView agentNameTextView;

  /**
   * A plain View whose background the subclass swaps depending on the item state.
   */
  @NonNull
  public final View intentBackground;

  public IncomingItemState mItemState;

  /**
   * Views arrive positionally from the subclass, so this parameter order must match its casts.
   */
  public ItemChatIncomingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView timeStampTextView, TextView messageTextView,
      TextView agentNameTextView, View intentBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.timeStampTextView = timeStampTextView;
    this.messageTextView = messageTextView;
    this.agentNameTextView = agentNameTextView;
    this.intentBackground = intentBackground;
  }

  public abstract void setItemState(@Nullable IncomingItemState itemState);

    @Nullable
    public IncomingItemState getItemState() {
        return mItemState;
    }

  @NonNull
  public static ItemChatIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, which is the usual case when
    // a list adapter creates rows.
    return ViewDataBinding.<ItemChatIncomingMessageBinding>inflateInternal(inflater, R.layout.item_chat_incoming_message, root, attachToRoot, component);
  }
}
