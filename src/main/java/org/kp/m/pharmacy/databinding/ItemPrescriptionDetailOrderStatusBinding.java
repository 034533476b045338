/*
 * Declares the binding for a prescription order status row: a container, a status icon and three
 * text views for label, date and detail. Subclasses receive the tracking item state and the
 * prescription detail view model through the two abstract setters, and the public fields hold them
 * for the bindings. Callers obtain an instance through inflate, with the default or a supplied
 * component.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescriptionOrderTrackingItemState;

public abstract class ItemPrescriptionDetailOrderStatusBinding extends ViewDataBinding {

    public final View container;
    public final ImageView statusIcon;
    public final TextView statusLabel;

    public final TextView statusDate;

    public final TextView statusDetail;

    public PrescriptionOrderTrackingItemState itemState;

    public PrescriptionDetailViewModel viewModel;


    /**
     * The argument order must match the subclass's super call: container, icon, label, date,
     * detail. Swapping two TextViews would still compile but would bind the wrong views.
     */
    public ItemPrescriptionDetailOrderStatusBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount, View container, ImageView statusIcon, TextView statusLabel, TextView statusDate, TextView statusDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.statusIcon = statusIcon;
        this.statusLabel = statusLabel;
        this.statusDate = statusDate;
        this.statusDetail = statusDetail;
    }

    public abstract void setItemState(@Nullable PrescriptionOrderTrackingItemState itemState);

    public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);


    @NonNull
    public static ItemPrescriptionDetailOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPrescriptionDetailOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // inflateInternal inflates the order status layout and returns its binding; the cast fails
        // if that binding is not of this type.
        return (ItemPrescriptionDetailOrderStatusBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_prescription_detail_order_status, root, attachToRoot, component);
    }

}
