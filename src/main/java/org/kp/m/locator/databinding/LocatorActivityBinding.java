/*
 * Abstract data binding for the locator activity layout. It holds title and subtitle texts, a
 * separator, a container and the bindings of three included layouts, and it takes two view models:
 * one for facility search and one for the facility list. The static inflate methods create it from
 * locator_activity through the data binding runtime, with or without an explicit binding
 * component.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel;

public abstract class LocatorActivityBinding extends ViewDataBinding {
    public final View contentView;
    /**
     * A nested binding for an included layout. Its own views and its view model setter are reached
     * through this object.
     */
    public final FacilitySearchFlowBinding facilitySearchBinding;
    public final FrameLayout containerLayout;
    /**
     * This field and the next one are also nested bindings of included layouts, used as their
     * types and names stand.
     */
    public final FacilityListBinding statusBinding;
    public final LocationAlertBinding listBinding;
    public FacilitySearchViewModel mFacilitySearchViewModel;
    public LocatorFacilityListViewModel mViewModel;
    public final View separatorView;
    public final TextView titleText;
    public final TextView subtitleText;

    public LocatorActivityBinding(Object obj, View view, final int n, final View contentView, final TextView titleText, final TextView subtitleText, final FacilitySearchFlowBinding facilitySearchBinding, final View separatorView, final FrameLayout containerLayout, final FacilityListBinding statusBinding, final LocationAlertBinding listBinding) {
        super(obj, view, n);
        this.contentView = contentView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.facilitySearchBinding = facilitySearchBinding;
        this.separatorView = separatorView;
        this.containerLayout = containerLayout;
        this.statusBinding = statusBinding;
        this.listBinding = listBinding;
    }

    @NonNull
    public static LocatorActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses DataBindingUtil's default component, or null if none has been set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocatorActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b, @Nullable Object o) {
        // Inflates locator_activity. b says whether to attach the root to viewGroup, and viewGroup
        // may be null only when b is false.
        return (LocatorActivityBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.locator_activity, viewGroup, b, o);
    }

    /**
     * Concrete subclasses implement these two setters to store each view model and push it to the
     * layout's variables.
     */
    public abstract void setFacilitySearchViewModel(@Nullable FacilitySearchViewModel facilitySearchViewModel);

    public abstract void setViewModel(@Nullable LocatorFacilityListViewModel locatorFacilityListViewModel);
}
