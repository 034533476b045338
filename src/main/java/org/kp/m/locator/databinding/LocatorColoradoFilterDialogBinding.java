/*
 * Declares typed references to the views of the locator filter dialog layout and the entry points
 * that inflate it. The constructor stores each view it is given in a final field and passes the
 * local field count to ViewDataBinding. The header, footer and view-state fields are themselves
 * binding types, so their inner views are reached through those objects. Binding logic and the
 * body of setViewModel belong to a concrete subclass. Callers get an instance through inflate,
 * which builds it from the layout without attaching it to a parent.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel;
import org.kp.m.locator.data.model.LocatorCustomListview;

public abstract class LocatorColoradoFilterDialogBinding extends ViewDataBinding {
    @NonNull
    public final FacilityTypeBinding filterHeader;
    @NonNull
    public final ScrollView filterScrollView;
    @NonNull
    public final LocationListBinding filterFooter;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final LocatorCustomListview locationsListView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SeekBar distanceSeekBar;
    @NonNull
    public final RelativeLayout distanceLayout;
    @NonNull
    public final ConstraintLayout filterContainer;
    @NonNull
    public final TextView distanceLabel;
    @NonNull
    public final RelativeLayout openNowLayout;
    @NonNull
    public final RelativeLayout servicesLayout;
    @NonNull
    public final AppCompatButton applyButton;
    @NonNull
    public final SwitchCompat openNowSwitch;
    @NonNull
    public final LinearLayout openNowContainer;
    @NonNull
    public final TextView openNowLabel;
    @NonNull
    public final SwitchCompat servicesSwitch;
    @NonNull
    public final LinearLayout servicesContainer;
    @NonNull
    public final TextView servicesLabel;
    @NonNull
    public final SwitchCompat urgentCareSwitch;
    @NonNull
    public final LinearLayout urgentCareContainer;
    @NonNull
    public final TextView urgentCareLabel;
    @NonNull
    public final SwitchCompat pharmacySwitch;
    @NonNull
    public final LinearLayout pharmacyContainer;
    @NonNull
    public final TextView pharmacyLabel;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View sectionDivider;
    @NonNull
    public final TextView resetLabel;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TextView doneLabel;
    /**
     * A nested binding held the same way as filterHeader and filterFooter.
     */
    @NonNull
    public final AllLocationsBinding filterViewState;
    /**
     * The constructor does not assign this, so it stays null until something stores a view model.
     */
    public LocatorFilterViewModel mViewModel;

    public LocatorColoradoFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FacilityTypeBinding filterHeader, ScrollView filterScrollView, LocationListBinding filterFooter, View firstDivider, View secondDivider, LocatorCustomListview locationsListView, TextView titleText, SeekBar distanceSeekBar, RelativeLayout distanceLayout, ConstraintLayout filterContainer, TextView distanceLabel, RelativeLayout openNowLayout, RelativeLayout servicesLayout, AppCompatButton applyButton, SwitchCompat openNowSwitch, LinearLayout openNowContainer, TextView openNowLabel, SwitchCompat servicesSwitch, LinearLayout servicesContainer, TextView servicesLabel, SwitchCompat urgentCareSwitch, LinearLayout urgentCareContainer, TextView urgentCareLabel, SwitchCompat pharmacySwitch, LinearLayout pharmacyContainer, TextView pharmacyLabel, View bottomDivider, View sectionDivider, TextView resetLabel, View footerDivider, TextView doneLabel, AllLocationsBinding filterViewState) {
        // _localFieldCount tells the base class how many observable fields its binding tracks;
        // every other argument is stored unchanged in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterHeader = filterHeader;
        this.filterScrollView = filterScrollView;
        this.filterFooter = filterFooter;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.locationsListView = locationsListView;
        this.titleText = titleText;
        this.distanceSeekBar = distanceSeekBar;
        this.distanceLayout = distanceLayout;
        this.filterContainer = filterContainer;
        this.distanceLabel = distanceLabel;
        this.openNowLayout = openNowLayout;
        this.servicesLayout = servicesLayout;
        this.applyButton = applyButton;
        this.openNowSwitch = openNowSwitch;
        this.openNowContainer = openNowContainer;
        this.openNowLabel = openNowLabel;
        this.servicesSwitch = servicesSwitch;
        this.servicesContainer = servicesContainer;
        this.servicesLabel = servicesLabel;
        this.urgentCareSwitch = urgentCareSwitch;
        this.urgentCareContainer = urgentCareContainer;
        this.urgentCareLabel = urgentCareLabel;
        this.pharmacySwitch = pharmacySwitch;
        this.pharmacyContainer = pharmacyContainer;
        this.pharmacyLabel = pharmacyLabel;
        this.bottomDivider = bottomDivider;
        this.sectionDivider = sectionDivider;
        this.resetLabel = resetLabel;
        this.footerDivider = footerDivider;
        this.doneLabel = doneLabel;
        this.filterViewState = filterViewState;
    }

    @NonNull
    public static LocatorColoradoFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LocatorColoradoFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned root belongs to no view
        // group; the caller must place it, for example as a dialog's content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.locator_colorado_filter_dialog, null, false, component);
    }

    /**
     * The concrete subclass decides how a new view model is stored and reflected in the views.
     */
    public abstract void setViewModel(@Nullable LocatorFilterViewModel viewModel);
}
