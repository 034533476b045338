/*
 * Describes the binding for the fingerprint row of the account-security list. It exposes the row's
 * views, including the title text and the SwitchMaterial. It also holds two variables: the row's
 * FingerPrintItemState and the AccountSecurityViewModel. A concrete subclass implements both
 * setters and the binding pass. Callers inflate through the static helpers, then set both
 * variables: the item state draws the row and the view model receives switch toggles.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.settings.R;

public abstract class ItemAccountSecurityFingerPrintBinding extends ViewDataBinding {
    @NonNull
    public final View fingerPrintRow;
    @NonNull
    public final Space topSpacer;
    @NonNull
    public final Space bottomSpacer;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView title;
    @NonNull
    public final SwitchMaterial fingerPrintSwitch;
    @NonNull
    public final Guideline endGuideline;
    /**
     * Supplies the title resource and checked flag, and is handed back to the view model on each
     * toggle.
     */
    public org.kp.m.settings.accountsecurity.viewmodel.itemstate.FingerPrintItemState mItemState;
    /**
     * Receives each switch toggle; while it is null, toggles are not forwarded.
     */
    public org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel mViewmodel;

    public ItemAccountSecurityFingerPrintBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View fingerPrintRow
            , Space topSpacer
            , Space bottomSpacer
            , Guideline startGuideline
            , TextView title
            , SwitchMaterial fingerPrintSwitch
            , Guideline endGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fingerPrintRow = fingerPrintRow;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.startGuideline = startGuideline;
        this.title = title;
        this.fingerPrintSwitch = fingerPrintSwitch;
        this.endGuideline = endGuideline;
    }

    public abstract void setItemState(@Nullable org.kp.m.settings.accountsecurity.viewmodel.itemstate.FingerPrintItemState itemState);

    public abstract void setViewmodel(@Nullable org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel viewmodel);

    @NonNull
    public static ItemAccountSecurityFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAccountSecurityFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding type registered for
        // item_account_security_finger_print.
        return (ItemAccountSecurityFingerPrintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_account_security_finger_print, root, attachToRoot, component);
    }
}
