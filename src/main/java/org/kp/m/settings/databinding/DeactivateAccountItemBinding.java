/*
 * Holds the views of the item_account_security_deactivate row layout as final fields and declares
 * two variables, a DeactivateItemState and an AccountSecurityViewModel, whose abstract setters a
 * concrete subclass implements. inflate inflates that layout with DataBindingUtil's default
 * component and casts the binding it returns; the constructor only stores views that were found
 * before it runs.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel;
import org.kp.m.settings.accountsecurity.viewmodel.itemstate.DeactivateItemState;

public abstract class DeactivateAccountItemBinding extends ViewDataBinding {

    @NonNull
    public final Space startSpace;
    @NonNull
    public final Space endSpace;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;
    // variables
    public DeactivateItemState mItemState;
    public AccountSecurityViewModel mViewModel;

    /**
     * Each view argument, guidelines and spaces included, is stored unchanged; _localFieldCount
     * goes to ViewDataBinding as the number of observed fields.
     */
    public DeactivateAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Space startSpace, Space endSpace, Guideline startGuideline, Guideline endGuideline, AppCompatImageView icon, TextView titleText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.icon = icon;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static DeactivateAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers without a custom DataBindingComponent take this
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeactivateAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the row is not added to root, which then only supplies layout
        // parameters, as a list adapter needs.
        return (DeactivateAccountItemBinding) inflateInternal(inflater, R.layout.item_account_security_deactivate, root, attachToRoot, component);
    }

    /**
     * Both setters accept null; the implementing subclass decides which views they affect.
     */
    public abstract void setItemState(@Nullable DeactivateItemState itemState);

    /**
     * Spelled setViewmodel with a lowercase m, unlike the field mViewModel; callers must use this
     * exact name.
     */
    public abstract void setViewmodel(@Nullable AccountSecurityViewModel viewmodel);
}
