/*
 * Abstract holder for the views of a location card: directions, favorite, phone and share icons;
 * name, address, distance, hours and phone texts; and a services-at-a-glance section with a text
 * and a status icon for emergency care, urgent care, after-hours care and pharmacy. The state to
 * show is passed through setLocationViewState, and the field mLocationViewState holds it for a
 * subclass's binding logic.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.viewmodel.LocationViewState;

public abstract class LocationItemBinding extends ViewDataBinding {
    /**
     * The constructor does not set this field, so it starts null.
     */
    public LocationViewState mLocationViewState;
    public final AppCompatImageView directionsIcon;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView phoneIcon;
    public final AppCompatImageView shareIcon;

    public final ConstraintLayout root;
    public final TextView mNameText;
    public final TextView mAddressText;
    public final TextView mDistanceText;
    public final TextView mHoursText;
    public final TextView mPhoneText;
    public final ConstraintLayout layoutServicesAtGlance;
    /**
     * These four texts and the four status icons below pair up by service in the same order:
     * emergency, urgent, after-hours, pharmacy.
     */
    public final TextView textviewEmergencyCare, textviewUrgentCare, textviewAfterHoursCare, textviewPharmacy;
    public final ImageView iconEmergencyCareStatus, iconUrgentCareStatus, iconAfterHoursCareStatus, iconPharmacyStatus;

    public LocationItemBinding(Object param1, View param2, int param3, AppCompatImageView param4,
                               AppCompatImageView param5, AppCompatImageView param6, AppCompatImageView param7,
                               ConstraintLayout param8, TextView param9, TextView param10, TextView param11, TextView param12, TextView param13,
                               ConstraintLayout layoutServicesAtGlance, TextView textviewEmergencyCare, TextView textviewUrgentCare,
                               TextView textviewAfterHoursCare, TextView textviewPharmacy, ImageView iconEmergencyCareStatus,
                               ImageView iconUrgentCareStatus, ImageView iconAfterHoursCareStatus, ImageView iconPharmacyStatus) {
        // param3 is the number of observed local fields; the rest are stored by position, with
        // param4 to param7 as the directions, favorite, phone and share icons, param8 as the root,
        // and param9 to param13 as the name, address, distance, hours and phone texts.
        super(param1, param2, param3);
        this.directionsIcon = param4;
        this.favoriteIcon = param5;
        this.phoneIcon = param6;
        this.shareIcon = param7;
        this.root = param8;
        this.mNameText = param9;
        this.mAddressText = param10;
        this.mDistanceText = param11;
        this.mHoursText = param12;
        this.mPhoneText = param13;
        // The services-at-a-glance views keep the names of their parameters, so they can be
        // matched by name instead of by position.
        this.layoutServicesAtGlance = layoutServicesAtGlance;
        this.textviewEmergencyCare = textviewEmergencyCare;
        this.textviewUrgentCare = textviewUrgentCare;
        this.textviewAfterHoursCare = textviewAfterHoursCare;
        this.textviewPharmacy = textviewPharmacy;
        this.iconEmergencyCareStatus = iconEmergencyCareStatus;
        this.iconUrgentCareStatus = iconUrgentCareStatus;
        this.iconAfterHoursCareStatus = iconAfterHoursCareStatus;
        this.iconPharmacyStatus = iconPharmacyStatus;
    }

    public abstract void setLocationViewState(@Nullable LocationViewState arg0);
}
