/*
 * Holds the view references and inflate entry points for the layout
 * locator_facility_details_activity, and leaves variable binding to a subclass. The constructor
 * receives every view already resolved and only stores it. Four fields hold binding objects for
 * included layouts rather than plain views. Callers get an instance from inflate, then pass a
 * LocatorFacilityDetailsViewModel to setViewModel.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.locator.R;
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel;
import org.kp.m.widget.accordion.AccordionView;

public abstract class FacilityDetailsActivityBinding extends ViewDataBinding {
    /**
     * The view fields are final and public, so the hosting screen can read them directly.
     */
    public final AccordionView accordion;
    /**
     * Typed as a binding object, so the included layout's views are reached through it rather than
     * through fields here.
     */
    public final LocationAlertBinding addressBinding;
    public final TextView addressText;
    public final RelativeLayout bottomBar;
    public final ImageView bottomIcon;
    public final LinearLayout bottomLayout;
    public final TextView bottomSubtitle;
    public final TextView bottomTitle;
    public final LinearLayout directionsLayout;
    public final TextView directionsText;
    public final View divider;
    public final TextView emailText;
    public final View footerDivider;
    public final ImageView footerIcon;
    public final LocationItemBinding facilityHeaderBinding;
    public final View footerSpacer;
    public final LocationHoursBinding hoursBinding;
    public final TextView hoursLabelText;
    public final TextView hoursText;
    public final LinearLayout headerLayout;
    public final TextView mapHintText;
    public final LinearLayout mapLayout;
    public final TextView mapText;
    public final TextView nameText;
    public final ImageTextBinding phoneBinding;
    public final LinearLayout phoneLayout;
    public final TextView phoneText;

    /**
     * Not final, unlike the views, so it can be replaced after construction; setViewModel is the
     * declared way to supply it.
     */
    public LocatorFacilityDetailsViewModel viewModel;
    public final TextView ratingText;
    public final LinearLayout ratingLayout;
    public final View separatorOne;
    public final View separatorTwo;
    public final RecyclerView servicesList;
    public final TextView servicesTitle;
    public final TextView servicesDescription;
    public final TextView tabText;
    public final View tabDivider;
    public final TextView titleText;

    /**
     * Parameter order differs from the field declaration order. Many parameters share a type
     * (TextView, View, LinearLayout), so passing two of them in swapped order still compiles.
     */
    public FacilityDetailsActivityBinding(Object bindingComponent, View root, int localFieldCount, AccordionView accordion, View divider, LinearLayout headerLayout, TextView titleText, LocationItemBinding facilityHeaderBinding, TextView phoneText, LinearLayout phoneLayout, TextView addressText, TextView hoursText, TextView hoursLabelText, TextView directionsText, LinearLayout directionsLayout, RecyclerView servicesList, TextView servicesTitle, TextView servicesDescription, TextView ratingText, LinearLayout ratingLayout, TextView tabText, View tabDivider, TextView emailText, LocationHoursBinding hoursBinding, ImageTextBinding phoneBinding, View separatorOne, LocationAlertBinding addressBinding, View separatorTwo, TextView nameText, LinearLayout mapLayout, TextView mapText, TextView mapHintText, RelativeLayout bottomBar, LinearLayout bottomLayout, TextView bottomTitle, TextView bottomSubtitle, ImageView bottomIcon, View footerDivider, View footerSpacer, ImageView footerIcon) {
        // localFieldCount is the number of observable fields the base class tracks for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.accordion = accordion;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.facilityHeaderBinding = facilityHeaderBinding;
        this.phoneText = phoneText;
        this.phoneLayout = phoneLayout;
        this.addressText = addressText;
        this.hoursText = hoursText;
        this.hoursLabelText = hoursLabelText;
        this.directionsText = directionsText;
        this.directionsLayout = directionsLayout;
        this.servicesList = servicesList;
        this.servicesTitle = servicesTitle;
        this.servicesDescription = servicesDescription;
        this.ratingText = ratingText;
        this.ratingLayout = ratingLayout;
        this.tabText = tabText;
        this.tabDivider = tabDivider;
        this.emailText = emailText;
        this.hoursBinding = hoursBinding;
        this.phoneBinding = phoneBinding;
        this.separatorOne = separatorOne;
        this.addressBinding = addressBinding;
        this.separatorTwo = separatorTwo;
        this.nameText = nameText;
        this.mapLayout = mapLayout;
        this.mapText = mapText;
        this.mapHintText = mapHintText;
        this.bottomBar = bottomBar;
        this.bottomLayout = bottomLayout;
        this.bottomTitle = bottomTitle;
        this.bottomSubtitle = bottomSubtitle;
        this.bottomIcon = bottomIcon;
        this.footerDivider = footerDivider;
        this.footerSpacer = footerSpacer;
        this.footerIcon = footerIcon;
    }

    @NonNull
    public static FacilityDetailsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FacilityDetailsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class inflateInternal builds, which is what lets
        // this cast succeed.
        return (FacilityDetailsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locator_facility_details_activity, root, attachToRoot, component);
    }

    /**
     * Implemented by a subclass; null is accepted.
     */
    public abstract void setViewModel(@Nullable LocatorFacilityDetailsViewModel locatorFacilityDetailsViewModel);
}
