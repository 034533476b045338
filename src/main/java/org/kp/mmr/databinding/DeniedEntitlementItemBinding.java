/*
 * Declares the abstract binding for the item_mmr_denied_entitlement layout. It holds that layout's
 * icon and two text views, plus the item-state variable that a subclass binds into them. Its
 * static inflate methods build a concrete binding by inflating the layout through the data binding
 * library.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordDeniedEntitlementItemState;

public abstract class DeniedEntitlementItemBinding extends ViewDataBinding {
    /**
     * Item state that a subclass setter assigns and that is read when bindings execute; null until
     * one is set.
     */
    public MedicalRecordDeniedEntitlementItemState mMedicalRecordDeniedEntitlementItemState;

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;

    /**
     * Subclasses pass in the views they located in the inflated tree; _localFieldCount is how many
     * observable fields the subclass watches.
     */
    public DeniedEntitlementItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView primaryText, android.widget.TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Delegates to the four-argument overload with the library's default component, so both routes
     * inflate the same layout.
     */
    @NonNull
    public static DeniedEntitlementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeniedEntitlementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns its binding, which is cast to this type.
        return (DeniedEntitlementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mmr_denied_entitlement, root, attachToRoot, component);
    }
}
