/*
 * Binding base for the locator map tab layout. It holds typed references to the map view, two
 * floating action buttons, four text views, an action button and the map container, plus the
 * facility-list view model variable. Callers create it through the static inflate methods, which
 * inflate the map tab layout resource and return the binding. setViewModel is left to the concrete
 * subclass.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public abstract class LocatorTabMapBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addFab;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mapContainer;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton locationFab;
    @NonNull
    public final com.google.android.gms.maps.MapView mapView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    // variables
    public org.kp.m.locator.viewmodel.LocatorFacilityListViewModel mapViewModel;

    public LocatorTabMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton addFab
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView captionText
        , android.widget.TextView footerText
        , androidx.constraintlayout.widget.ConstraintLayout mapContainer
        , com.google.android.material.floatingactionbutton.FloatingActionButton locationFab
        , com.google.android.gms.maps.MapView mapView
        , androidx.appcompat.widget.AppCompatButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFab = addFab;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.mapContainer = mapContainer;
        this.locationFab = locationFab;
        this.mapView = mapView;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable org.kp.m.locator.viewmodel.LocatorFacilityListViewModel MapViewModel);

    /**
     * Uses the default binding component from DataBindingUtil. With attachToRoot true, the
     * inflated view is added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static LocatorTabMapBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes bindingComponent unchanged to inflateInternal together with the fixed map tab layout
     * resource, and types the result as this binding.
     */
    @Deprecated
    @NonNull
    public static LocatorTabMapBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LocatorTabMapBinding>inflateInternal(inflater, R.layout.locator_fragment_tab_map, root, attachToRoot, bindingComponent);
    }
}
