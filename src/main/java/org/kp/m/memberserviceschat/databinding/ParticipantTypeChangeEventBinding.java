/*
 * Declares the binding contract for a participant event row: a message text view and a time stamp
 * text view, both filled from one ParticipantTypingChangeItemState. The subclass implements
 * setItemState, and inflation uses the item_participant_type_change_event layout.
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

public abstract class ParticipantTypeChangeEventBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView timeStamp;
    /**
     * Holds the state last passed to setItemState and is null until then. The subclass reads it
     * during binding.
     */
    public org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantTypingChangeItemState mItemState;

    public ParticipantTypeChangeEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageText
        , TextView timeStamp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.timeStamp = timeStamp;
    }
    public abstract void setItemState(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantTypingChangeItemState ItemState);

    @Nullable
    public org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantTypingChangeItemState getItemState() {
        return mItemState;
    }
    @NonNull
    public static ParticipantTypeChangeEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParticipantTypeChangeEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload does the real inflation for the three-argument form. A non-null component
        // lets bindings use adapters supplied by it.
        return ViewDataBinding.<ParticipantTypeChangeEventBinding>inflateInternal(inflater, R.layout.item_participant_type_change_event, root, attachToRoot, component);
    }
}
