/*
 * Declares the binding for the pending-claims list item layout: five view references set once by
 * the constructor, and two bindable variables, infoItem and viewModel, whose setters concrete
 * subclasses implement. The static inflate methods inflate item_pending_claims and return the
 * binding object created for it. They use either the default binding component or one the caller
 * passes.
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

public abstract class PendingClaimsItemBinding extends ViewDataBinding {

    //binding variables
    @Bindable
    public CoverageAndCostsFeatureItemState infoItem;


    @NonNull
    public final ImageView chevronImageView;
    @NonNull
    public final TextView claimNumberTextView;
    @NonNull
    public final TextView claimStatusTextView;
    @NonNull
    public final ImageView alertImageView;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    public CoverageAndCostsViewModel viewModel;

    @NonNull
    public static PendingClaimsItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                   final boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null when no default component has been
        // registered, and that null is passed on to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component, attaching it to {@code root} when
     * {@code attachToRoot} is true.
     */
    @Deprecated
    @NonNull
    public static PendingClaimsItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                   final boolean attachToRoot, @Nullable final Object component) {
        // The cast holds only while item_pending_claims is bound to a subclass of this type. When
        // attachToRoot is true, the inflated view is added to root, which may be null.
        return (PendingClaimsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pending_claims, root,
                attachToRoot, component);
    }

    public abstract void setInfoItem(@Nullable CoverageAndCostsFeatureItemState infoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

    public PendingClaimsItemBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                    final ImageView chevronImageView, final TextView claimNumberTextView,
                                    final TextView claimStatusTextView, final ImageView alertImageView,
                                    final ConstraintLayout rootLayout) {
        // localFieldCount tells the base class how many observed local fields the subclass tracks.
        // The five views are stored exactly as passed, so the @NonNull fields rely on the caller
        // supplying each one.
        super(bindingComponent, root, localFieldCount);
        this.chevronImageView = chevronImageView;
        this.claimNumberTextView = claimNumberTextView;
        this.claimStatusTextView = claimStatusTextView;
        this.alertImageView = alertImageView;
        this.rootLayout = rootLayout;
    }
}
