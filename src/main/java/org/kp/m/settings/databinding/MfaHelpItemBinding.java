/*
 * Typed access to the MFA help item layout: an icon, a title and a body text. It also carries the
 * help item state and help view model that the layout reads. A caller gets it from inflate and
 * sets both variables through the abstract setters, which a concrete binding implements.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.mfa.view.itemstate.MfaHelpItemState;
import org.kp.m.settings.mfahelp.viewmodel.MfaHelpViewModel;

public abstract class MfaHelpItemBinding extends ViewDataBinding {
    /**
     * Public and mutable, unlike the view fields; its value comes through setItemState.
     */
    public MfaHelpItemState itemState;

    public MfaHelpViewModel viewModel;

    /**
     * The view fields are final and set once from the constructor arguments.
     */
    public final TextView bodyView;

    public final ImageView iconView;

    public final TextView titleView;

    public MfaHelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, TextView bodyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @NonNull
    public static MfaHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component so globally registered adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static MfaHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_mfa_help. root may be null when the view is attached later.
        return ViewDataBinding.<MfaHelpItemBinding>inflateInternal(inflater, R.layout.item_mfa_help, root, attachToRoot, component);
    }

    public abstract void setItemState(@Nullable MfaHelpItemState itemState);

    public abstract void setViewModel(@Nullable MfaHelpViewModel viewModel);

}
