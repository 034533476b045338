/*
 * Typed holder for the care companion screen's layout that exposes its back button and
 * RecyclerView as public fields. The three-argument inflate passes the default binding component
 * on to the four-argument one. That one inflates R.layout.activity_care_companion through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package org.kp.m.carecompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.carecompanion.R;

public abstract class ActivityCareCompanionBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ccBackImageButton;
    @NonNull
    public final RecyclerView ccRecyclerView;

    /**
     * Stores the two view references after the superclass has recorded the binding component, root
     * view and local field count.
     */
    public ActivityCareCompanionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageButton ccBackImageButton, RecyclerView ccRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccBackImageButton = ccBackImageButton;
        this.ccRecyclerView = ccRecyclerView;
    }

    @NonNull
    public static ActivityCareCompanionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCareCompanionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable Object component) {
        // The cast relies on this layout id resolving to a binding of this class; a layout bound
        // to another class would fail here with a ClassCastException.
        return (ActivityCareCompanionBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_care_companion, root, attachToRoot, component);
    }
}
