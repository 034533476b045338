/*
 * Abstract holder for the care companion list's header row: title and subtitle texts, a spinner,
 * and the header item state bound to them. The three-argument inflate supplies the default binding
 * component to the four-argument one. That one inflates R.layout.item_care_companion_header with
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package org.kp.m.carecompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.R;
import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionHeaderItemState;

public abstract class ItemCareCompanionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView headerSubtitle;
    @NonNull
    public final AppCompatSpinner headerSpinner;
    /**
     * Public and null until assigned; nothing in this class sets it.
     */
    public CareCompanionHeaderItemState itemState;

    /**
     * Keeps the three views after the superclass records the component, root and local field
     * count; itemState is left for a later assignment.
     */
    public ItemCareCompanionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView headerTitle, TextView headerSubtitle,
                                          AppCompatSpinner headerSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerSpinner = headerSpinner;
    }

    @NonNull
    public static ItemCareCompanionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCareCompanionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot,
                                                         @Nullable Object component) {
        // The cast holds only while this layout id resolves to a binding of this class; otherwise
        // a ClassCastException follows.
        return (ItemCareCompanionHeaderBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_care_companion_header, root, attachToRoot, component);
    }
}
