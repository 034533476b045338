/*
 * Abstract binding for the dynamic care gaps feature header item, with title and subtitle text
 * views bound to a feature header item state and the list view model. The static inflate methods
 * inflate that layout through ViewDataBinding and cast the result, so callers never assemble the
 * view hierarchy themselves.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureHeaderItemState;

public abstract class FeatureHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Both binding variables are public fields; setting them directly does not mark the binding
     * dirty or request a rebind.
     */
    public DynamicCareGapsListViewModel viewModel;

    public DynamicCareGapsFeatureHeaderItemState itemState;

    public FeatureHeaderItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static FeatureHeaderItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Uses DataBindingUtil's default component.
        return FeatureHeaderItemBinding.inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeatureHeaderItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        // Inflates item_dynamic_care_gaps_feature_header_item; the cast holds only because that
        // layout's binding is of this type.
        return (FeatureHeaderItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_dynamic_care_gaps_feature_header_item, viewGroup, attachToParent, component);
    }

}
