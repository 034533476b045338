package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxDetailItemState;

/**
 * One prescription row in order details. detailGroup is a ConstraintLayout Group, so one
 * visibility change applies to every view it references. labelBarrier positions by the widest of
 * its referenced views.
 */
public abstract class OrderDetailsRxDetailBinding extends ViewDataBinding {
    public final AppCompatTextView nameText;
    public final Group detailGroup;
    public final AppCompatTextView strengthText;
    public final AppCompatImageView strengthIcon;
    public final AppCompatTextView quantityText;
    public final AppCompatImageView expandIcon;
    public final AppCompatImageView statusIcon;
    public final Barrier labelBarrier;
    public final AppCompatTextView refillText;
    public final AppCompatTextView priceText;
    public RxDetailItemState itemState;
    public OrderDetailsViewModel viewModel;

    /**
     * There are ten positional view arguments, and their order must match the assignments below.
     * Swapping two views of the same type would compile but bind the wrong view.
     */
    public OrderDetailsRxDetailBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView nameText, Group detailGroup, AppCompatTextView strengthText, AppCompatImageView strengthIcon, AppCompatTextView quantityText, AppCompatImageView expandIcon, AppCompatImageView statusIcon, Barrier labelBarrier, AppCompatTextView refillText, AppCompatTextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.detailGroup = detailGroup;
        this.strengthText = strengthText;
        this.strengthIcon = strengthIcon;
        this.quantityText = quantityText;
        this.expandIcon = expandIcon;
        this.statusIcon = statusIcon;
        this.labelBarrier = labelBarrier;
        this.refillText = refillText;
        this.priceText = priceText;
    }

    /**
     * This method receives 3 parameters.
     *
     * @param inflater     The LayoutInflater used to inflate the view.
     * @param parent       the parent view.
     * @param attachToRoot a boolean indicating if the view should be attached to the parent when inflated.
     * @return OrderDetailsRxDetailBinding object
     */
    @NonNull
    public static OrderDetailsRxDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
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
     * @return OrderDetailsRxDetailBinding object.
     */
    @Deprecated
    @NonNull
    public static OrderDetailsRxDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes item_order_details_rx_detail binds to this class; otherwise this throws
        // ClassCastException.
        return (OrderDetailsRxDetailBinding) inflateInternal(inflater, R.layout.item_order_details_rx_detail, parent, attachToRoot, bindingComponent);
    }


}
