/*
 * Gives typed access to the item state and the list view model bound to a feature footer row, and
 * inflates that row's layout; the row exposes no named child views.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureFooterItemState;

public abstract class ItemDynamicCareGapsFeatureFooterBinding extends ViewDataBinding {
    public DynamicCareGapsFeatureFooterItemState itemState;
    public DynamicCareGapsListViewModel viewModel;

    /**
     * Only the base class is set up here, since the footer layout exposes no views to keep.
     */
    public ItemDynamicCareGapsFeatureFooterBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static ItemDynamicCareGapsFeatureFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component, which supplies any binding adapters set
        // globally for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDynamicCareGapsFeatureFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the footer layout and casts its generated binding to this type.
        return (ItemDynamicCareGapsFeatureFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_care_gaps_feature_footer, root, attachToRoot, component);
    }
}
