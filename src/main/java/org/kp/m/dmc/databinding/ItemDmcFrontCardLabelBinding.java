/*
 * Abstract binding for the item_dmc_front_card_label layout that exposes a label TextView and
 * public fields for a front-card item state and view model, and inflates that layout through the
 * data binding library.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDmcFrontCardLabelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView labelText;
    /**
     * Public and mutable; stays null until something assigns it.
     */
    public org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState mItemState;
    /**
     * Same view model type that the front-card header binding accepts.
     */
    public org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel mViewModel;

    public ItemDmcFrontCardLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

    @NonNull
    public static ItemDmcFrontCardLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return ItemDmcFrontCardLabelBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDmcFrontCardLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the binding registered for item_dmc_front_card_label to extend this
        // class.
        return (ItemDmcFrontCardLabelBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.kp.m.dmc.R.layout.item_dmc_front_card_label, root, attachToRoot, bindingComponent);
    }
}
