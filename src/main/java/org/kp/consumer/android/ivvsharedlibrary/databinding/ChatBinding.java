/*
 * Holds typed references to the views of the fragment_chat layout, so callers can reach the chat
 * header, message lists, private picker, input box and send button without looking each view up.
 * The constructor receives every view already resolved and stores it in a final field, so the
 * references are fixed once the binding exists. The static bind methods turn an already inflated
 * view tree into an instance by handing the layout id to the data binding library; the concrete
 * subclass does the actual mapping of views to fields.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView callInUserInfoBanner;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView chatMessagesList;

  @NonNull
  public final TextView chatParticipantHeader;

  @NonNull
  public final FrameLayout clearFocusView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final LinearLayout messageInputLayout;

  @NonNull
  public final RecyclerView participantChatList;

  @NonNull
  public final FrameLayout participantChatListLayout;

  @NonNull
  public final LinearLayout privatePicker;

  @NonNull
  public final LinearLayout privatePickerLayout;

  @NonNull
  public final TextView privateSelector;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView toText;

  /**
   * Views arrive in a fixed parameter order. Several parameters share a type, such as the two
   * RecyclerViews, the two FrameLayouts and three LinearLayouts, so swapping two of them would
   * still compile but wire the wrong view to a field.
   */
  public ChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callInUserInfoBanner, RelativeLayout rootLayout,
      RecyclerView chatMessagesList, TextView chatParticipantHeader, FrameLayout clearFocusView,
      EditText messageInput, LinearLayout messageInputLayout, RecyclerView participantChatList,
      FrameLayout participantChatListLayout, LinearLayout privatePicker,
      LinearLayout privatePickerLayout, TextView privateSelector, Button sendButton, TextView toText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callInUserInfoBanner = callInUserInfoBanner;
    this.rootLayout = rootLayout;
    this.chatMessagesList = chatMessagesList;
    this.chatParticipantHeader = chatParticipantHeader;
    this.clearFocusView = clearFocusView;
    this.messageInput = messageInput;
    this.messageInputLayout = messageInputLayout;
    this.participantChatList = participantChatList;
    this.participantChatListLayout = participantChatListLayout;
    this.privatePicker = privatePicker;
    this.privatePickerLayout = privatePickerLayout;
    this.privateSelector = privateSelector;
    this.sendButton = sendButton;
    this.toText = toText;
  }

  @NonNull
  public static ChatBinding bind(@NonNull View view) {
    // Uses the default binding component, so most callers pass only the root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_chat layout, and the library's
    // result is cast down to this type.
    return (ChatBinding) ViewDataBinding.bind(component, view, org.kp.consumer.android.ivvsharedlibrary.R.layout.fragment_chat);
  }
}
