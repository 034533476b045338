/*
 * Abstract binding for the activity_mfa_help layout; it exposes the layout's single RecyclerView
 * and two inflate helpers, while a subclass supplies the binding logic.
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

public abstract class ActivityMfaHelpBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * localFieldCount tells the base class how many observable fields this layout tracks; the
     * shown subclass passes 0.
     */
    public ActivityMfaHelpBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates activity_mfa_help with an explicit component object.
     */
    @Deprecated
    @NonNull
    public static ActivityMfaHelpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityMfaHelpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mfa_help, viewGroup, attachToParent, obj);
    }

    /**
     * Passes the default component from DataBindingUtil to the four-argument overload.
     */
    @NonNull
    public static ActivityMfaHelpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
