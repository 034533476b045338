/*
 * Base binding for an outgoing text message row. It exposes the time stamp and message TextViews
 * and an OutgoingItemState variable; the inflate methods build it from item_chat_outgoing_message,
 * and the subclass implements setItemState.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;

public abstract class ItemChatOutgoingMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView timeStampText;
    @NonNull
    public final TextView messageText;

    /**
     * Holds the last value given to setItemState. Writing it directly bypasses the dirty bit and
     * rebind request that setItemState raises in ItemChatOutgoingMessageBindingImpl.
     */
    public org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingItemState itemState;

    public ItemChatOutgoingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView timeStampText
        , TextView messageText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeStampText = timeStampText;
        this.messageText = messageText;
    }

    public abstract void setItemState(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingItemState itemState);

    @Nullable
    public org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingItemState getItemState() {
        return itemState;
    }
    @NonNull
    public static ItemChatOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component and leaves the inflation to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout id must be one whose binding extends it.
        return androidx.databinding.ViewDataBinding.<ItemChatOutgoingMessageBinding>inflateInternal(inflater, R.layout.item_chat_outgoing_message, root, attachToRoot, component);
    }
}
