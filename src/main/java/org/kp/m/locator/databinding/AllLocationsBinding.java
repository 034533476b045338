/*
 * Abstract data binding for a list-of-locations layout. It holds a custom list view, a favorite
 * switch, a divider and name and status text views, and carries a LocatorFilterViewModel that
 * concrete subclasses receive through setLocationViewModel.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel;
import org.kp.m.locator.data.model.LocatorCustomListview;

public abstract class AllLocationsBinding extends ViewDataBinding {
    public final LocatorCustomListview locationListView;
    public final SwitchCompat favoriteSwitch;
    public final View divider;
    public final TextView nameTextView;
    public final AppCompatTextView statusTextView;
    /**
     * The constructor never assigns this field, so it stays null until a subclass sets it.
     */
    public LocatorFilterViewModel mLocationViewModel;

    public AllLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount, LocatorCustomListview locationListView, SwitchCompat favoriteSwitch, View divider, TextView nameTextView, AppCompatTextView statusTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationListView = locationListView;
        this.favoriteSwitch = favoriteSwitch;
        this.divider = divider;
        this.nameTextView = nameTextView;
        this.statusTextView = statusTextView;
    }

    public abstract void setLocationViewModel(@Nullable LocatorFilterViewModel locationViewModel);

}
