/*
 * Abstract base of a participant row binding: it holds the name TextView, the bound Participant
 * and the isHCA flag, while the subclass implements the setters that store them and schedule a
 * rebind. The static bind methods attach such a binding to a view inflated from participant_item.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.kp.consumer.android.ivvsharedlibrary.R;
import org.kp.consumer.android.ivvsharedlibrary.model.Participant;

/**
 * Binding of participant_item: one row of the participants list, showing the participant's name.
 */
public abstract class ParticipantBinding extends ViewDataBinding {
    @NonNull
    public final TextView participantName;

    @Nullable
    protected Participant mItem;

    protected boolean mIsHCA;

    /**
     * participantName comes from the subclass's view mapping and stays fixed for this binding's
     * life.
     */
    public ParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView participantName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.participantName = participantName;
    }

    public abstract void setItem(@Nullable Participant item);

    /**
     * Returns the Participant last passed to setItem, or null before any call.
     */
    @Nullable
    public Participant getItem() {
        return mItem;
    }

    public abstract void setIsHCA(boolean isHCA);

    public boolean getIsHCA() {
        return mIsHCA;
    }

    @NonNull
    public static ParticipantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantBinding bind(@NonNull View view, @Nullable Object component) {
        return (ParticipantBinding) bind(component, view, R.layout.participant_item);
    }
}
