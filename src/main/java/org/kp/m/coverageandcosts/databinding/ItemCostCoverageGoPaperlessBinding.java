/*
 * Declares the binding for the go-paperless cost-coverage row: five views from
 * item_cost_coverage_gopaperless plus a bindable view model and item state. Callers create it
 * through inflate and supply data through setInfoItem and setViewModel, which a concrete subclass
 * implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemCostCoverageGoPaperlessBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final AppCompatButton goPaperlessButton;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final ImageView iconImageView;
    /**
     * Both bindable fields start null, and the setters accept null as well.
     */
    @Bindable
    public CoverageAndCostsViewModel mViewModel;
    @Bindable
    public CoverageAndCostsFeatureItemState mInfoItem;

    public ItemCostCoverageGoPaperlessBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleTextView, AppCompatButton goPaperlessButton, TextView descriptionTextView, ImageView iconImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.goPaperlessButton = goPaperlessButton;
        this.descriptionTextView = descriptionTextView;
        this.iconImageView = iconImageView;
    }

    @NonNull
    public static ItemCostCoverageGoPaperlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCostCoverageGoPaperlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if item_cost_coverage_gopaperless maps to a different
        // binding class.
        return (ItemCostCoverageGoPaperlessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cost_coverage_gopaperless, root, attachToRoot, component);
    }

    public abstract void setInfoItem(@Nullable CoverageAndCostsFeatureItemState infoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);
}
