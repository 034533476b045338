/*
 * Abstract binding for a data sharing and authorization info item layout with a close button,
 * title, icon, description and divider. It holds a DataSharingAndAuthViewModel and a
 * DataSharingAndAuthInfoItemState in mutable fields, which a concrete subclass sets through the
 * two abstract setters. Instances come from inflate, which inflates
 * R.layout.item_data_sharing_and_auth_info.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel;
import org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthInfoItemState;

public abstract class DataSharingAuthInfoBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final TextView titleText;
    public final ImageView infoIcon;
    public final TextView descriptionText;
    public final View divider;
    /**
     * The two variables are public and mutable; changes should go through the setters so a
     * concrete subclass can schedule a rebind.
     */
    public DataSharingAndAuthViewModel viewModel;
    public DataSharingAndAuthInfoItemState itemState;

    @SuppressWarnings("unchecked")
    public DataSharingAuthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton closeButton
            , TextView titleText
            , ImageView infoIcon
            , TextView descriptionText
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.infoIcon = infoIcon;
        this.descriptionText = descriptionText;
        this.divider = divider;
    }

    /**
     * Nullable, so an implementation must tolerate clearing the view model.
     */
    public abstract void setViewModel(@Nullable DataSharingAndAuthViewModel viewModel);

    /**
     * Nullable as well; how a null item state shows on screen is up to the implementing subclass.
     */
    public abstract void setItemState(@Nullable DataSharingAndAuthInfoItemState itemState);

    @NonNull
    public static DataSharingAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers only pass the inflater, parent
        // and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DataSharingAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
        // inflateInternal inflates the fixed item layout and returns its binding cast to this
        // class; attachToRoot controls whether root receives the view.
        return ViewDataBinding.<DataSharingAuthInfoBinding>inflateInternal(inflater, R.layout.item_data_sharing_and_auth_info, root, attachToRoot, component);
    }

}
