/*
 * Abstract data binding for one region row in the area of care list. It pairs a RegionItemState
 * with an AreaOfCareViewModel and holds the row's spaces, guidelines, divider, bottom view, region
 * text and icon. The three-argument inflate uses the default binding component and delegates to
 * the four-argument one, which inflates R.layout.item_area_of_care_region through inflateInternal.
 * Subclasses implement the two setters that bind state and view model.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel;
import org.kp.m.settings.areaofcare.viewmodel.itemstate.RegionItemState;

public abstract class ItemAreaOfCareRegionBinding extends ViewDataBinding {
    /**
     * Per-row state, held by each row's binding separately from the view model.
     */
    public RegionItemState itemState;

    /**
     * View model variable, kept apart from the per-row state.
     */
    public AreaOfCareViewModel viewModel;

    public final Space topSpace;

    public final View dividerView;

    public final Guideline startGuideline;

    public final Guideline middleGuideline;

    public final Guideline endGuideline;

    public final View bottomView;

    public final TextView regionTextView;

    public final Guideline iconGuideline;

    public final ImageView regionIcon;

    public final Space bottomSpace;

    /**
     * Views arrive in the order the subclass passes them. Several share a type (three Guidelines,
     * two Spaces), so swapping them would compile but bind the wrong view. Fields are final after
     * construction.
     */
    public ItemAreaOfCareRegionBinding(Object _bindingComponent, View _root, int _localFieldCount, Space topSpace,
                                       View dividerView, Guideline startGuideline, Guideline middleGuideline,
                                       Guideline endGuideline, View bottomView, TextView regionTextView,
                                       Guideline iconGuideline, ImageView regionIcon, Space bottomSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSpace = topSpace;
        this.dividerView = dividerView;
        this.startGuideline = startGuideline;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.bottomView = bottomView;
        this.regionTextView = regionTextView;
        this.iconGuideline = iconGuideline;
        this.regionIcon = regionIcon;
        this.bottomSpace = bottomSpace;
    }

    /**
     * Nullable, so a row can be unbound from its state.
     */
    public abstract void setItemState(@Nullable RegionItemState itemState);

    public abstract void setViewModel(@Nullable AreaOfCareViewModel viewModel);

    @NonNull
    public static ItemAreaOfCareRegionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAreaOfCareRegionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // With attachToRoot false the row is returned unattached, leaving the caller to add it to
        // the parent.
        return ViewDataBinding.<ItemAreaOfCareRegionBinding>inflateInternal(inflater,
                R.layout.item_area_of_care_region, root, attachToRoot, component);
    }
}
