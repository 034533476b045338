/*
 * Declares the binding for the submit-claim info item layout: three view references set once by
 * the constructor, plus two bindable variables, infoItem and viewModel. Concrete subclasses such
 * as SubmitClaimInfoItemBinding store these variables and turn them into view updates. The static
 * inflate methods inflate the layout and return the binding object that data binding creates for
 * it, using either the default component or one the caller passes.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class CostCoverageSubmitClaimInfoBinding extends ViewDataBinding {

    //binding variables
    @Bindable
    public CoverageAndCostsFeatureItemState infoItem;
    @Bindable
    public CoverageAndCostsViewModel viewModel;


    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView infoLabelTextView;
    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public static CostCoverageSubmitClaimInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                             final boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null when no default component has been
        // registered, and that null is passed on as is.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component, attaching it to {@code root} when
     * {@code attachToRoot} is true.
     */
    @Deprecated
    @NonNull
    public static CostCoverageSubmitClaimInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                             final boolean attachToRoot, @Nullable final Object component) {
        // The cast holds only while item_cost_coverage_submitclaiminfolayout is bound to a
        // subclass of this type. When attachToRoot is true, the inflated view is added to root.
        return (CostCoverageSubmitClaimInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cost_coverage_submitclaiminfolayout, root,
                attachToRoot, component);
    }

    public abstract void setInfoItem(@Nullable CoverageAndCostsFeatureItemState infoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

    public CostCoverageSubmitClaimInfoBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                              final ConstraintLayout rootLayout, final TextView infoLabelTextView,
                                              final ImageView iconImageView) {
        // localFieldCount tells the base class how many observed local fields the subclass tracks.
        // SubmitClaimInfoItemBinding passes 0 because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.infoLabelTextView = infoLabelTextView;
        this.iconImageView = iconImageView;
    }
}
