/*
 * Declares the binding for the row that shows filter results. It holds one results text view from
 * item_showing_filter_results_layout plus a bindable CostForCareServicesViewModel and
 * SearchItemState. inflate builds it, and a concrete subclass implements both setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.SearchItemState;

public abstract class ItemShowingFilterResultsBinding extends ViewDataBinding {
    @NonNull
    public final TextView resultsTextView;
    /**
     * Both bindable fields start null, and the setters accept null as well.
     */
    @Bindable
    public CostForCareServicesViewModel mViewModel;
    @Bindable
    public SearchItemState mInfoItem;

    public ItemShowingFilterResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView resultsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsTextView = resultsTextView;
    }

    @NonNull
    public static ItemShowingFilterResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShowingFilterResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if item_showing_filter_results_layout maps to another
        // binding class.
        return (ItemShowingFilterResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_showing_filter_results_layout, root, attachToRoot, component);
    }

    public abstract void setInfoItem(@Nullable SearchItemState infoItem);

    public abstract void setViewModel(@Nullable CostForCareServicesViewModel viewModel);
}
