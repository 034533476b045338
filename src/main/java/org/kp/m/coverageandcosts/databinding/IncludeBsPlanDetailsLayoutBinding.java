/*
 * Abstract binding for the plan details layout, holding a constraint layout root and four text
 * views for plan name, amount, date and status. Callers inflate it through the static methods.
 * They then feed it a coverage item state and a benefits summary view model through the abstract
 * setters, whose behaviour is left to a subclass.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel;
import org.kp.m.coverageandcosts.viewmodel.CoverageItemState;

public abstract class IncludeBsPlanDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView planAmountView;
    @NonNull
    public final TextView planDateView;
    @NonNull
    public final TextView planNameView;
    @NonNull
    public final TextView planStatusView;
    @NonNull
    public final ConstraintLayout rootLayout;
    public BenefitsSummaryViewModel mViewModel;

    /**
     * The int goes to ViewDataBinding as the count of observed local fields. The text views must
     * arrive in name, amount, date, status order, or the fields point at the wrong views.
     */
    public IncludeBsPlanDetailsLayoutBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.planNameView = textView;
        this.planAmountView = textView2;
        this.planDateView = textView3;
        this.planStatusView = textView4;
        this.rootLayout = constraintLayout;
    }

    /**
     * Uses the default binding component held by DataBindingUtil; z decides whether the inflated
     * root is attached to viewGroup.
     */
    public static IncludeBsPlanDetailsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeBsPlanDetailsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates include_bs_plan_details_layout and casts the result, so the layout must map to
        // this binding type; obj is the binding component.
        return (IncludeBsPlanDetailsLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_bs_plan_details_layout, viewGroup, z, obj);
    }

    /**
     * Unlike the view model, no field for this value is declared here.
     */
    public abstract void setDataModel(@Nullable CoverageItemState coverageItemState);

    public abstract void setViewModel(@Nullable BenefitsSummaryViewModel benefitsSummaryViewModel);
}
