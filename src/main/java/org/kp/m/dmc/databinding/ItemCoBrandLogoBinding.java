/*
 * Abstract binding for the item_co_brand_logo layout that exposes its ImageView and a public
 * item-state field, and inflates that layout through the data binding library.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCoBrandLogoBinding extends ViewDataBinding {

    /**
     * Stays null until assigned; the concrete binding's setter writes it and executeBindings reads
     * it.
     */
    public org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState mItemState;
    @NonNull
    public final android.widget.ImageView logoImage;

    public ItemCoBrandLogoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
    }

    @NonNull
    public static ItemCoBrandLogoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return ItemCoBrandLogoBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCoBrandLogoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the binding registered for item_co_brand_logo to extend this class.
        return (ItemCoBrandLogoBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.kp.m.dmc.R.layout.item_co_brand_logo, root, attachToRoot, bindingComponent);
    }
}
