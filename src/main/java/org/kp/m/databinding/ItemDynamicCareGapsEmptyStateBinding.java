/*
 * Holds the views of the item_dynamic_care_gaps_empty_state layout, an icon and two text views,
 * together with a DynamicCareGapsEmptyItemState variable. The static inflate methods build an
 * instance from that layout through ViewDataBinding.inflateInternal. Because the class is
 * abstract, the work of binding values to views is left to a subclass.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsEmptyItemState;

/**
 * Layout presented when there are no care gaps to display.
 */
public abstract class ItemDynamicCareGapsEmptyStateBinding extends ViewDataBinding {
    /**
     * View references taken once from the inflated layout by the constructor.
     */
    public final ImageView icon;
    public final TextView messageText;
    public final TextView titleText;
    /**
     * Current item state. This class never assigns it; it is left for a subclass to set and read
     * when binding.
     */
    public DynamicCareGapsEmptyItemState mItemState;

    public ItemDynamicCareGapsEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView messageText, TextView titleText) {
        // _localFieldCount sizes ViewDataBinding's slots for the observable fields of this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil, which is null when none
     * has been set.
     */
    @NonNull
    public static ItemDynamicCareGapsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_dynamic_care_gaps_empty_state. When attachToParent is false, parent only
     * supplies layout parameters and the view is not added to it.
     */
    @Deprecated
    @NonNull
    public static ItemDynamicCareGapsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding
                .<ItemDynamicCareGapsEmptyStateBinding>inflateInternal(inflater, R.layout.item_dynamic_care_gaps_empty_state,
                parent, attachToParent, component);
    }

}
