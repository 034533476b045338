/*
 * Holds typed references to the views of the rx transfer landing screen layout, an included error
 * banner binding, and the view model those views are bound to. The class is abstract: a subclass
 * supplies the views through the constructor and implements setViewModel. The static inflate
 * methods build an instance from the layout resource, with either the default binding component or
 * a given one.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.landingscreen.viewmodel.RxTransferLandingViewModel;

public abstract class LandingScreenBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatImageView infoIconView;
    @NonNull
    public final TextView infoTextView;
    @NonNull
    public final TextView headerTextView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView pharmacyLabelView;
    @NonNull
    public final TextView pharmacyValueView;
    @NonNull
    public final View outsidePharmacyDivider;
    @NonNull
    public final AppCompatTextView deleteLabelView;
    @NonNull
    public final TextView footerView;
    /**
     * Not final and never assigned in this class, so it stays null until a setViewModel
     * implementation stores a model in it.
     */
    public RxTransferLandingViewModel mViewModel;
    /**
     * The banner is a nested binding for an included layout rather than a plain view, so its own
     * views are reached through that binding's fields.
     */
    @NonNull
    public final RxLandingBaseBinding errorBannerSection;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;

    /**
     * Each argument is stored by name. The parameter order differs from the field declaration
     * order, and it is the parameter order that decides which view each passed value becomes.
     * localFieldCount goes to the base class as the number of observable fields it tracks.
     */
    public LandingScreenBinding(Object bindingComponent, View root, int localFieldCount, Button saveButton, AppCompatImageView iconView, TextView titleView, TextView descriptionView, Guideline guideline, TextView footerView, RxLandingBaseBinding errorBannerSection, ScrollView scrollView, AppCompatImageView infoIconView, TextView infoTextView, TextView headerTextView, View divider, TextView pharmacyLabelView, TextView pharmacyValueView, View outsidePharmacyDivider, AppCompatTextView deleteLabelView) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.guideline = guideline;
        this.footerView = footerView;
        this.errorBannerSection = errorBannerSection;
        this.scrollView = scrollView;
        this.infoIconView = infoIconView;
        this.infoTextView = infoTextView;
        this.headerTextView = headerTextView;
        this.divider = divider;
        this.pharmacyLabelView = pharmacyLabelView;
        this.pharmacyValueView = pharmacyValueView;
        this.outsidePharmacyDivider = outsidePharmacyDivider;
        this.deleteLabelView = deleteLabelView;
    }

    @NonNull
    public static LandingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers that have no custom
        // component can use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LandingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the landing screen layout into root, attaching it only when
        // attachToRoot is true, and returns its binding typed as LandingScreenBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rx_transfer_landing_screen, root, attachToRoot, bindingComponent);
    }

    /**
     * The only binding variable this class exposes; the annotation allows a null model.
     */
    public abstract void setViewModel(@Nullable RxTransferLandingViewModel viewModel);
}
