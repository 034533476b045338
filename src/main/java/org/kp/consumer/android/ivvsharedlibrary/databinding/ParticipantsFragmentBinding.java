/*
 * Abstract base of the participants screen binding: it passes construction through to
 * ViewDataBinding and offers bind methods for a view already inflated from participants_fragment.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.kp.consumer.android.ivvsharedlibrary.R;

/**
 * Binding of participants_fragment: the screen looks its views up itself, so no view is held here.
 */
public abstract class ParticipantsFragmentBinding extends ViewDataBinding {
    public ParticipantsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ParticipantsFragmentBinding bind(@NonNull View view) {
        // Falls back to the default binding component when the caller gives none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for participants_fragment and casts it to this type.
        return (ParticipantsFragmentBinding) bind(component, view, R.layout.participants_fragment);
    }
}
