/*
 * Holds the views of one pharmacy list row and its two bound variables: the row's
 * LocatorListItemState and the PharmacyListViewModel that receives clicks. The static inflate
 * methods inflate the item_pharmacy_locator_list_main layout through the data binding library. The
 * library creates the concrete subclass and passes the views it found to the constructor by
 * position.
 */
package org.kp.m.locator.databinding;

import org.kp.m.locator.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.itemstate.LocatorListItemState;

public abstract class PharmacyListItemBinding3 extends ViewDataBinding {

    public final TextView address;

    public final TextView defaultPharmacyBadge;

    public final TextView departmentName;
    /**
     * Set through the subclass setters, then read by executeBindings to fill the row and again at
     * click time to pick the pharmacy data.
     */
    public LocatorListItemState viewState;
    public PharmacyListViewModel viewModel;

    public final ImageView pharmacyErrorStatusIcon;

    public final TextView pharmacyErrorStatusText;

    public final TextView stockDescription;

    public final TextView temporaryCloseMessage;

    public final TextView tvDistance;

    public final TextView tvFacilityName;

    public final View divider;

    /**
     * The argument order differs from the field order, and views are matched only by position, so
     * callers must keep this exact sequence.
     */
    public PharmacyListItemBinding3(Object bindingComponent, View root, int localFieldCount, TextView defaultPharmacyBadge, TextView tvFacilityName, TextView tvDistance, View divider, TextView stockDescription, TextView address, TextView temporaryCloseMessage, ImageView pharmacyErrorStatusIcon, TextView pharmacyErrorStatusText, TextView departmentName) {
        super(bindingComponent, root, localFieldCount);
        this.defaultPharmacyBadge = defaultPharmacyBadge;
        this.tvFacilityName = tvFacilityName;
        this.tvDistance = tvDistance;
        this.divider = divider;
        this.stockDescription = stockDescription;
        this.address = address;
        this.temporaryCloseMessage = temporaryCloseMessage;
        this.pharmacyErrorStatusIcon = pharmacyErrorStatusIcon;
        this.pharmacyErrorStatusText = pharmacyErrorStatusText;
        this.departmentName = departmentName;
    }

    @NonNull
    public static PharmacyListItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component set as default on DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PharmacyListItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters. The cast holds only while this layout is bound to this type.
        return (PharmacyListItemBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.item_pharmacy_locator_list_main, root, attachToRoot, component);
    }
}
