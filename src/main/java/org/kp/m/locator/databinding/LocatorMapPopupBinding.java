/*
 * Declares the view references of the map popup layout and how to inflate it. Callers get an
 * instance from inflate, which inflates the popup layout with no parent and casts the result. The
 * concrete binding for that layout then fills the twelve public fields through the constructor.
 * After that, the fields point straight at the popup's views, including a nested status banner
 * binding.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public abstract class LocatorMapPopupBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView addressText;
    public final TextView distanceText;
    public final TextView hoursText;
    public final TextView phoneText;
    public final LocationItemBinding statusBanner;
    public final TextView directionsText;
    public final TextView mapLabelText;
    public final LinearLayout popupContainer;
    public final TextView ratingText;
    public final TextView closeText;
    public final TextView detailsText;

    /**
     * The first three arguments go to the base binding. Each view argument is stored once in a
     * final field, so the references cannot be swapped later.
     */
    public LocatorMapPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText, TextView addressText, TextView distanceText,
                                  TextView hoursText, TextView phoneText, LocationItemBinding statusBanner,
                                  TextView directionsText, TextView mapLabelText,
                                  LinearLayout popupContainer, TextView ratingText,
                                  TextView closeText, TextView detailsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.hoursText = hoursText;
        this.phoneText = phoneText;
        this.statusBanner = statusBanner;
        this.directionsText = directionsText;
        this.mapLabelText = mapLabelText;
        this.popupContainer = popupContainer;
        this.ratingText = ratingText;
        this.closeText = closeText;
        this.detailsText = detailsText;
    }

    @NonNull
    public static LocatorMapPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component held by DataBindingUtil, so any adapters set there also
        // apply to the popup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocatorMapPopupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root takes no layout
        // params from a container and the caller must add it to a window or view. The cast throws
        // ClassCastException if the layout maps to a different binding type.
        return (LocatorMapPopupBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.locator_map_popup, null, false, component);
    }
}
