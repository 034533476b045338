/*
 * Declares the view and variable fields for the bill-pay card layout and inflates that layout.
 * Both inflate overloads end in ViewDataBinding.inflateInternal, which returns the binding the
 * data-binding mapper registers for item_cost_coverage_billpay. A subclass fills the final view
 * fields through the constructor and implements the two abstract setters that record variable
 * changes.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemCostCoverageBillpayBinding extends ViewDataBinding {

    /**
     * Item state and view model read by executeBindings in the subclass. They are written by the
     * abstract setters and stay null until those setters are called.
     */
    public CoverageAndCostsBillPayItemState infoItem;
    public CoverageAndCostsViewModel viewModel;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatButton actionButton;
    /**
     * A nested binding for an included layout rather than a plain view. The subclass registers it
     * as a contained binding.
     */
    public final ItemInfoBinding2 guarantorGuestPay;
    public final TextView nameTextView;

    public abstract void setInfoItem(@Nullable CoverageAndCostsBillPayItemState infoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);
    public final ImageView itemIconImageView;

    /**
     * localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields from
     * it. The view arguments must follow the order listed here.
     */
    public ItemCostCoverageBillpayBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout containerLayout, ConstraintLayout contentLayout, AppCompatButton actionButton, ItemInfoBinding2 guarantorGuestPay, TextView nameTextView, ImageView itemIconImageView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.guarantorGuestPay = guarantorGuestPay;
        this.nameTextView = nameTextView;
        this.itemIconImageView = itemIconImageView;
    }
    @NonNull
    public static ItemCostCoverageBillpayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil, so callers need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCostCoverageBillpayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root. The root is otherwise
        // used only for layout parameters, following standard LayoutInflater rules.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cost_coverage_billpay, root, attachToRoot, bindingComponent);
    }
}
