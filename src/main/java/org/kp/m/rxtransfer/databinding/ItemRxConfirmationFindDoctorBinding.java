/*
 * Abstract binding for the item_rx_confirmation_finddoctor layout, exposing a title, a subtitle,
 * an icon and an action button as final fields. It also has two variables, itemState of type
 * FooterItemState and viewModel of type RxConfirmationViewModel. Only the view model has an
 * abstract setter, spelled setViewmodel with a lower-case m, so its name differs from setViewModel
 * in the alert binding.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.FooterItemState;

public abstract class ItemRxConfirmationFindDoctorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Neither field is written in this class, so both start null.
     */
    public FooterItemState itemState;
    public RxConfirmationViewModel viewModel;

    public abstract void setViewmodel(@Nullable RxConfirmationViewModel rxConfirmationViewModel);

    /**
     * The view arguments arrive as title, subtitle, icon, action button, unlike the field order
     * above; localFieldCount goes straight to ViewDataBinding.
     */
    public ItemRxConfirmationFindDoctorBinding(Object component, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView icon, AppCompatImageButton actionButton) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ItemRxConfirmationFindDoctorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRxConfirmationFindDoctorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Casts the binding created for this layout id to this type.
        return (ItemRxConfirmationFindDoctorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rx_confirmation_finddoctor, viewGroup, z, obj);
    }
}
