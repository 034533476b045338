/*
 * Declares the binding for the prescription-detail screen, holding its text views, icon, list,
 * spacers, content layout and a nested binding for an included header layout. Its one variable is
 * the detail view model, whose abstract setter a concrete subclass implements. Callers obtain an
 * instance through inflate, which inflates the activity layout and casts the result.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PharmacyPrescriptionDetailBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * The header is exposed as its own binding object, so its views are reached through
     * includedHeader rather than directly from this class.
     */
    public final IncludedPrescriptionHeaderBinding includedHeader;
    public final android.widget.TextView titleText;
    public final android.widget.TextView statusText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView detailText;
    public final android.widget.ImageView iconView;
    public final android.view.View topSpacer;
    public final android.view.View bottomSpacer;
    /**
     * Holds the current view model for the layout; a subclass's setViewModel is expected to assign
     * it.
     */
    public org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel mViewModel;

    /**
     * Constructor parameters arrive in a different order from the field declarations, so callers
     * must match this parameter list and not the field list.
     */
    public PharmacyPrescriptionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView statusText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , IncludedPrescriptionHeaderBinding includedHeader
        , android.widget.ImageView iconView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView detailText
        , android.view.View topSpacer
        , android.view.View bottomSpacer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.includedHeader = includedHeader;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.detailText = detailText;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Accepts null, so a subclass must handle an absent view model when binding.
     */
    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel ViewModel);

    @NonNull
    public static PharmacyPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PharmacyPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_pharmacy_prescription_detail; root may be null when attachToRoot is
        // false.
        return (PharmacyPrescriptionDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.kp.m.pharmacy.R.layout.activity_pharmacy_prescription_detail, root, attachToRoot, component);
    }

}
