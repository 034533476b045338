/*
 * Abstract data binding for a facility search area with two buttons, a ConstraintLayout Flow
 * helper and a FlowLayout. The area is bound to a FacilitySearchViewModel supplied through the
 * abstract setter.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;
import org.kp.m.widget.FlowLayout;

public abstract class FacilitySearchFlowBinding extends ViewDataBinding {
    public final AppCompatButton buttonOne;
    public final AppCompatButton buttonTwo;
    public final Flow flowHelper;
    public final FlowLayout flowLayout;
    public FacilitySearchViewModel mFacilitySearchViewModel;

    public FacilitySearchFlowBinding(Object obj, View view, final int n, final AppCompatButton buttonOne, final Flow flowHelper, final AppCompatButton buttonTwo, final FlowLayout flowLayout) {
        // n is handed to ViewDataBinding as the number of local observable fields to track. The
        // views are stored as passed.
        super(obj, view, n);
        this.buttonOne = buttonOne;
        this.flowHelper = flowHelper;
        this.buttonTwo = buttonTwo;
        this.flowLayout = flowLayout;
    }

    public abstract void setFacilitySearchViewModel(@Nullable FacilitySearchViewModel facilitySearchViewModel);
}
