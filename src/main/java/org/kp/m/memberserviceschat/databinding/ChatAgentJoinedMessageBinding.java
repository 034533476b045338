/*
 * Declares the binding contract for the agent-joined chat row: two text views, messageText and
 * timeStamp, and one ParticipantEventItemState variable. Inflation passes the
 * item_chat_agent_joined_message layout to inflateInternal. The concrete subclass implements
 * setItemState and copies the state's text into the two views.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;

public abstract class ChatAgentJoinedMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView timeStamp;
    /**
     * Holds the state last passed to setItemState and is null until then. getItemState returns it,
     * and the subclass reads it when bindings run.
     */
    public org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantEventItemState mItemState;

    public ChatAgentJoinedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageText
        , TextView timeStamp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.timeStamp = timeStamp;
    }
    public abstract void setItemState(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantEventItemState ItemState);

    @Nullable
    public org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantEventItemState getItemState() {
        return mItemState;
    }
    @NonNull
    public static ChatAgentJoinedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers do not need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatAgentJoinedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a component lets the bind step use binding adapters supplied by that component.
        return ViewDataBinding.<ChatAgentJoinedMessageBinding>inflateInternal(inflater, R.layout.item_chat_agent_joined_message, root, attachToRoot, component);
    }
}
