/*
 * Declares the binding for the empty-list layout R.layout.item_empty_mmr_item, exposing its image
 * view and holding the HealthSummaryViewModel and MMRItemsEmptyItemState that the subclass fills,
 * with static inflate methods that build the concrete binding.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel;
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsEmptyItemState;

public abstract class MmrItemEmptyBinding extends ViewDataBinding {
    /**
     * Only the image view is exposed here; the message TextView is held by the subclass.
     */
    @NonNull
    public final android.widget.ImageView emptyImageView;
    /**
     * Stored by the subclass setter without a rebind; its executeBindings never reads it.
     */
    public HealthSummaryViewModel mmrItemsViewModel;
    /**
     * Read by the subclass's executeBindings for the message resource id.
     */
    public MMRItemsEmptyItemState emptyItemState;

    public MmrItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView emptyImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImageView = emptyImageView;
    }

    @NonNull
    public static MmrItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MmrItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MmrItemEmptyBinding>inflateInternal(inflater, R.layout.item_empty_mmr_item, root, attachToRoot, component);
    }
}
