package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AfcErrorItemState;

/**
 * The error banner on the medication list. It carries only an item state and has no view model.
 */
public abstract class MedListAfcErrorBannerBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView icon;
    public final TextView messageText;
    public AfcErrorItemState itemState;

    /**
     * The view arguments are positional: title, icon, then message.
     */
    public MedListAfcErrorBannerBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView icon, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.messageText = messageText;
    }

    /**
     * This method receives 3 parameters.
     *
     * @param inflater     The LayoutInflater used to inflate the view.
     * @param parent       the parent view.
     * @param attachToRoot a boolean indicating if the view should be attached to the parent when inflated.
     * @return MedListAfcErrorBannerBinding object
     */
    @NonNull
    public static MedListAfcErrorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives 4 parameters.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param parent           the parent view.
     * @param attachToRoot     a boolean indicating if the view should be attached to the parent when inflated.
     * @param bindingComponent The bindings to use, or null to use the default.
     * @return MedListAfcErrorBannerBinding object.
     */
    @Deprecated
    @NonNull
    public static MedListAfcErrorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes item_medlist_afc_error_banner binds to this class; otherwise this
        // throws ClassCastException.
        return (MedListAfcErrorBannerBinding) inflateInternal(inflater, R.layout.item_medlist_afc_error_banner, parent, attachToRoot, bindingComponent);
    }

    /**
     * null is accepted and clears the item state.
     */
    public abstract void setItemState(@Nullable AfcErrorItemState itemState);


}
