/*
 * Declares the binding for the MFA preference screen layout, which exposes a single RecyclerView
 * and has no bindable variables. The static inflate methods create the concrete binding for
 * R.layout.activity_mfa_preference through ViewDataBinding.inflateInternal.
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

public abstract class MfaPreferenceActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public MfaPreferenceActivityBinding(final Object bindingComponent, final View root, final int localFieldCount, final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static MfaPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isRoot) {
        // Passes the default component held by DataBindingUtil.
        return inflate(inflater, parent, isRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MfaPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isRoot, @Nullable Object component) {
        // The cast is valid because inflateInternal builds the binding registered for this layout.
        return (MfaPreferenceActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mfa_preference, parent, isRoot, component);
    }
}
