/*
 * Declares the abstract binding for the item_mmr_deprecated layout. It exposes the layout's retry
 * button, icon, two text views and root constraint layout, together with a deprecated-model
 * variable. Its static inflate methods produce a concrete binding by inflating that layout through
 * the data binding library.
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
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordDeprecatedModel;

public abstract class DeprecatedItemBinding extends ViewDataBinding {
    /**
     * Model a subclass reads when it binds its views; stays null until assigned.
     */
    public MedicalRecordDeprecatedModel mMedicalRecordDeprecatedModel;

    @NonNull
    public final org.kp.m.widget.DrawableCenterButton retryButton;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Unlike the denied-entitlement binding, the root ConstraintLayout is kept here as a field, so
     * callers can reach it through this base type.
     */
    public DeprecatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, org.kp.m.widget.DrawableCenterButton retryButton, android.widget.TextView primaryText, android.widget.ImageView icon, android.widget.TextView secondaryText, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.primaryText = primaryText;
        this.icon = icon;
        this.secondaryText = secondaryText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static DeprecatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component to the overload below, so both methods
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeprecatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_mmr_deprecated into root, attaching only when attachToRoot
        // is true, and the returned binding is cast to this type.
        return (DeprecatedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mmr_deprecated, root, attachToRoot, component);
    }
}
