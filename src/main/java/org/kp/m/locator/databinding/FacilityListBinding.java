/*
 * Declares the four text views of the facility list layout and its two bound variables, the
 * location view state and the facility list view model. The text views show filtered-data text, a
 * URL link, a new-search action and a header. FacilityListBindingImpl implements both setters;
 * each stores its value, marks the binding dirty and schedules a rebind.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.viewmodel.LocationViewState;
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel;

public abstract class FacilityListBinding extends ViewDataBinding {
    public final TextView filteredDataText;
    public final TextView cignaUrlText;
    public final TextView newSearchText;
    public final TextView headerText;
    public LocationViewState locationViewState;
    public LocatorFacilityListViewModel facilityListViewModel;

    public FacilityListBinding(Object obj, View view, int i, TextView filteredDataText, TextView cignaUrlText, TextView newSearchText, TextView headerText) {
        super(obj, view, i);
        this.filteredDataText = filteredDataText;
        this.cignaUrlText = cignaUrlText;
        this.newSearchText = newSearchText;
        this.headerText = headerText;
    }

    public abstract void setFacilityListViewModel(@Nullable LocatorFacilityListViewModel locatorFacilityListViewModel);

    public abstract void setLocationViewState(@Nullable LocationViewState locationViewState);
}
