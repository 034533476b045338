/*
 * Holds the views of a facility-type filter section (a divider, a list, a toggle text and a
 * summary text) together with the LocatorFilterViewModel they are bound to; a subclass receives
 * the views through the constructor and does the binding work.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel;

public abstract class FacilityTypeBinding extends ViewDataBinding {
    
    public final View facilityTypeDivider;
    public final RecyclerView facilityTypesList;
    public final AppCompatTextView facilityTypeToggle;
    public final AppCompatTextView facilityTypeSummary;
    public LocatorFilterViewModel mLocationViewModel;
    
    public FacilityTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View facilityTypeDivider
        , RecyclerView facilityTypesList
        , AppCompatTextView facilityTypeToggle
        , AppCompatTextView facilityTypeSummary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facilityTypeDivider = facilityTypeDivider;
        this.facilityTypesList = facilityTypesList;
        this.facilityTypeToggle = facilityTypeToggle;
        this.facilityTypeSummary = facilityTypeSummary;
    }
    /**
     * Implementations store the model and schedule a rebind; null is accepted and leaves the
     * section showing its collapsed state.
     */
    public abstract void setLocationViewModel(@Nullable LocatorFilterViewModel locationViewModel);
}
