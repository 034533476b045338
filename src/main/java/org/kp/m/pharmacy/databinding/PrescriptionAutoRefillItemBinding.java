/*
 * Abstract binding for a prescription row on the set-up-auto-refill screen: title, detail, action
 * and status texts, a root layout, a divider, and a nested refill-estimates binding for an
 * included layout. It carries item-state and view-model fields but declares no setters for them,
 * so any wiring of those values happens outside this class. Instances come from inflate through
 * inflateInternal with the auto-refill row layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PrescriptionItemState;

public abstract class PrescriptionAutoRefillItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final View divider;
    /**
     * Plain fields with no setter here; assigning them changes no view by itself.
     */
    public PrescriptionItemState itemState;
    @NonNull
    public final ItemRxAutoRefillEstimatesBinding refillStatusLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatTextView titleText;
    public SetUpAutoRefillViewModel viewModel;

    /**
     * The seven views are positional and differ from the declaration order. A subclass must pass
     * them in this order: title, estimates binding, detail, action, root layout, status, divider.
     */
    public PrescriptionAutoRefillItemBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppCompatTextView titleText, final ItemRxAutoRefillEstimatesBinding refillStatusLayout, final AppCompatTextView detailText, final AppCompatTextView actionText, final ConstraintLayout rootLayout, final TextView statusText, final View divider) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.refillStatusLayout = refillStatusLayout;
        this.detailText = detailText;
        this.actionText = actionText;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.divider = divider;
    }

    @NonNull
    public static PrescriptionAutoRefillItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrescriptionAutoRefillItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // Returns the binding generated for the auto-refill row layout; attachToRoot decides
        // whether the row is attached to viewGroup.
        return (PrescriptionAutoRefillItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_prescription_auto_refill, viewGroup, attachToRoot, component);
    }
}
