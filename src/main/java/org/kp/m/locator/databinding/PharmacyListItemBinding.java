/*
 * Abstract binding for one pharmacy list row. It holds name, address, distance and
 * temporary-closure text views, an icon, and a PharmacyLocatorListViewState variable whose setter
 * concrete subclasses provide.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyLocatorListViewState;

public abstract class PharmacyListItemBinding extends ViewDataBinding {
    public final TextView addressText;
    public final TextView distanceText;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView temporaryCloseText;
    public PharmacyLocatorListViewState viewState;

    public abstract void setViewState(@Nullable PharmacyLocatorListViewState pharmacyLocatorListViewState);

    /**
     * The int goes to ViewDataBinding as the observed-field count. Views must be passed in this
     * parameter order, which differs from the field declaration order.
     */
    public PharmacyListItemBinding(Object obj, View view, int i, TextView nameText, TextView addressText, ImageView icon, TextView distanceText, TextView temporaryCloseText) {
        super(obj, view, i);
        this.nameText = nameText;
        this.addressText = addressText;
        this.icon = icon;
        this.distanceText = distanceText;
        this.temporaryCloseText = temporaryCloseText;
    }
}
