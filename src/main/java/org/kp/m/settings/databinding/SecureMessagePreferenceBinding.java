/*
 * Holds the secure-message preference screen's list view and its view-model variable. Static
 * inflate methods build the binding from the activity_secure_message_preference layout.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;

public abstract class SecureMessagePreferenceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    public org.kp.m.settings.securemessagechannel.viewmodel.SecureMessagePreferenceViewModel viewModel;

    public SecureMessagePreferenceBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        // The list is the only view reference; a subclass supplies setViewModel.
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable org.kp.m.settings.securemessagechannel.viewmodel.SecureMessagePreferenceViewModel viewModel);

    @NonNull
    public static SecureMessagePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers without a custom component need
        // not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SecureMessagePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout parameters, and the caller must
        // add the returned root view itself.
        return ViewDataBinding.<SecureMessagePreferenceBinding>inflateInternal(inflater, R.layout.activity_secure_message_preference, root, attachToRoot, component);
    }
}
