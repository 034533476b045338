/*
 * Data-binding base for the body of a dynamic care gaps feature item, which has a single action
 * button. It carries a DynamicCareGapsFeatureBodyItemState and the DynamicCareGapsListViewModel of
 * the list. The static inflate methods build it from item_dynamic_care_gaps_feature_body.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureBodyItemState;

public abstract class ItemDynamicCareGapsFeatureBodyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Item state for this body row and the list's view model; both stay null until set.
     */
    public DynamicCareGapsFeatureBodyItemState mItemState;
    public DynamicCareGapsListViewModel mViewModel;

    /**
     * The action button is the only view this binding keeps as a field.
     */
    public ItemDynamicCareGapsFeatureBodyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    @NonNull
    public static ItemDynamicCareGapsFeatureBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDynamicCareGapsFeatureBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource; with attachToRoot false, the
        // returned root view is not yet added to root.
        return ViewDataBinding.<ItemDynamicCareGapsFeatureBodyBinding>inflateInternal(inflater, R.layout.item_dynamic_care_gaps_feature_body, root, attachToRoot, component);
    }
}
