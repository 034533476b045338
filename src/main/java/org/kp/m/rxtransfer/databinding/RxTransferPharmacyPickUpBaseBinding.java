package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the chosen pharmacy on the choose-pharmacy step (layout
 * include_rx_transfer_pharmacy_pick_up): title, default label, the pharmacy, its unavailable notice and the change link.
 */
public abstract class RxTransferPharmacyPickUpBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView pickupPharmacyTitle;

    @NonNull
    public final TextView currentlyChosenPharmacyLabel;

    @NonNull
    public final TextView defaultPharmacyNameText;

    @NonNull
    public final ImageView invalidPharmacyIcon;

    @NonNull
    public final TextView invalidPharmacyText;

    @NonNull
    public final TextView chooseDifferentPharmacyText;

    public RxTransferPharmacyPickUpBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView pickupPharmacyTitle, TextView currentlyChosenPharmacyLabel, TextView defaultPharmacyNameText, ImageView invalidPharmacyIcon, TextView invalidPharmacyText, TextView chooseDifferentPharmacyText) {
        super(bindingComponent, root, localFieldCount);
        this.pickupPharmacyTitle = pickupPharmacyTitle;
        this.currentlyChosenPharmacyLabel = currentlyChosenPharmacyLabel;
        this.defaultPharmacyNameText = defaultPharmacyNameText;
        this.invalidPharmacyIcon = invalidPharmacyIcon;
        this.invalidPharmacyText = invalidPharmacyText;
        this.chooseDifferentPharmacyText = chooseDifferentPharmacyText;
    }
}
