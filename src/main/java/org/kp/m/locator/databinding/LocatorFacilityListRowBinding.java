/*
 * Exposes the views of one facility list row as typed fields: name, address, distance, phone,
 * hours, status, the rating sub-binding and several link texts. It binds no data itself; callers
 * read these fields and fill the views. The only inflate path creates the row without a parent, so
 * the caller attaches the view later.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public abstract class LocatorFacilityListRowBinding extends ViewDataBinding {
    public final TextView facilityAddress;
    public final TextView facilityCheckInText;
    public final TextView facilityCovidText;
    public final TextView facilityDirectionsText;
    public final TextView facilityDetailText;
    public final TextView facilityDistance;
    public final View facilityDivider;
    public final ImageView facilityIcon;
    public final TextView facilityMoreText;
    public final TextView facilityHours;
    public final LinearLayout facilityHoursLayout;
    public final LinearLayout facilityLinks;
    /**
     * This is the binding of an included sub-layout rather than a single view, and its own fields
     * reach the rating views.
     */
    public final LocationItemBinding facilityRating;
    public final TextView facilityPhoneNumber;
    public final TextView facilityName;
    public final TextView facilityWalkInText;
    public final TextView facilityStatus;
    /**
     * The parameters come in a different order from the field declarations. A subclass must
     * therefore pass views in parameter order, for example facilityName first and facilityMoreText
     * last. Each of the 17 final fields is assigned exactly once below.
     */
    public LocatorFacilityListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView facilityName, ImageView facilityIcon, TextView facilityAddress, TextView facilityDistance, TextView facilityPhoneNumber, TextView facilityHours, LinearLayout facilityHoursLayout, TextView facilityStatus, LocationItemBinding facilityRating, TextView facilityDirectionsText, TextView facilityWalkInText, TextView facilityCheckInText, TextView facilityCovidText, View facilityDivider, LinearLayout facilityLinks, TextView facilityDetailText, TextView facilityMoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facilityAddress = facilityAddress;
        this.facilityCheckInText = facilityCheckInText;
        this.facilityCovidText = facilityCovidText;
        this.facilityDirectionsText = facilityDirectionsText;
        this.facilityDetailText = facilityDetailText;
        this.facilityDistance = facilityDistance;
        this.facilityDivider = facilityDivider;
        this.facilityIcon = facilityIcon;
        this.facilityHours = facilityHours;
        this.facilityHoursLayout = facilityHoursLayout;
        this.facilityLinks = facilityLinks;
        this.facilityName = facilityName;
        this.facilityPhoneNumber = facilityPhoneNumber;
        this.facilityRating = facilityRating;
        this.facilityWalkInText = facilityWalkInText;
        this.facilityStatus = facilityStatus;
        this.facilityMoreText = facilityMoreText;
    }
    @NonNull
    public static LocatorFacilityListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocatorFacilityListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the row unattached. As with LayoutInflater,
        // the layout params in the row's root element are not resolved against a parent.
        return ViewDataBinding.<LocatorFacilityListRowBinding>inflateInternal(inflater, R.layout.locator_facility_list_row, null, false, component);
    }

}
