/*
 * Abstract binding for the item_dmc_front_card_header layout that exposes a header TextView and
 * public fields for a front-card view model and item state, and inflates that layout through the
 * data binding library.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDmcFrontCardHeaderBinding extends ViewDataBinding {

    /**
     * Public and mutable; stays null until a subclass setter assigns it.
     */
    public org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel mViewModel;
    public org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState mItemState;
    /**
     * The only view in this binding; the subclass maps it from the root slot.
     */
    @NonNull
    public final android.widget.TextView headerText;

    public ItemDmcFrontCardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    @NonNull
    public static ItemDmcFrontCardHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return ItemDmcFrontCardHeaderBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDmcFrontCardHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the binding registered for item_dmc_front_card_header to extend this
        // class.
        return (ItemDmcFrontCardHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.kp.m.dmc.R.layout.item_dmc_front_card_header, root, attachToRoot, bindingComponent);
    }
}
