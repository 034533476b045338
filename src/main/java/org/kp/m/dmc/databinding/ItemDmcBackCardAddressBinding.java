/*
 * Abstract binding for the item_dmc_back_card_address layout that exposes its address TextView and
 * public fields for an address state and a view model, and inflates that layout through the data
 * binding library.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDmcBackCardAddressBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView addressText;
    /**
     * Public and mutable; stays null until something assigns it.
     */
    public org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState mAddressState;
    /**
     * Same type of view model that the back-card footer binding receives for its link callbacks.
     */
    public org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel mViewModel;

    public ItemDmcBackCardAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addressText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
    }

    @NonNull
    public static ItemDmcBackCardAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return ItemDmcBackCardAddressBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDmcBackCardAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the binding registered for item_dmc_back_card_address to extend this
        // class.
        return (ItemDmcBackCardAddressBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.kp.m.dmc.R.layout.item_dmc_back_card_address, root, attachToRoot, bindingComponent);
    }
}
