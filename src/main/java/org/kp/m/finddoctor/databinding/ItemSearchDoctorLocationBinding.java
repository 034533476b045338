/*
 * Declares the view references and binding variables of the item_search_doctor_location layout,
 * and inflates that layout into a binding of this type through ViewDataBinding.inflateInternal.
 * Because the class is abstract, the object returned is a concrete subclass, which supplies the
 * views through this constructor. Callers then reach each view through the final fields, which are
 * set once in the constructor.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLocationItemState;

public abstract class ItemSearchDoctorLocationBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView acceptingPlanText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerGuideline;
    @NonNull
    public final View dividerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView directionsText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView distanceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hoursText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mapPinText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView moreLocationsText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notAcceptingPlanText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView officeDescriptionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phoneCallText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phoneText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView planAvailableText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plansText;

    /**
     * Binding variables for the layout; this class only declares them and neither sets nor reads
     * them.
     */
    public DoctorSearchLocationItemState itemState;
    public DoctorSearchResultViewModel viewModel;

    @NonNull
    @Deprecated
    public static ItemSearchDoctorLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemSearchDoctorLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_doctor_location, viewGroup, z, obj);
    }

    @NonNull
    public static ItemSearchDoctorLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Arguments are positional and not in field order: among the views the guideline comes tenth,
     * locationName thirteenth, notAcceptingPlan fourteenth and the divider last, so a subclass
     * must pass them in exactly this order.
     */
    public ItemSearchDoctorLocationBinding(Object obj, View view, int i, androidx.appcompat.widget.AppCompatTextView acceptingPlanTextView, androidx.appcompat.widget.AppCompatTextView appCompatTextView, androidx.appcompat.widget.AppCompatTextView appCompatTextView2, androidx.appcompat.widget.AppCompatTextView appCompatTextView3, androidx.appcompat.widget.AppCompatTextView appCompatTextView4, androidx.appcompat.widget.AppCompatTextView appCompatTextView5, androidx.appcompat.widget.AppCompatTextView appCompatTextView6, androidx.appcompat.widget.AppCompatTextView appCompatTextView7, androidx.appcompat.widget.AppCompatTextView appCompatTextView8, androidx.constraintlayout.widget.Guideline guideline, androidx.appcompat.widget.AppCompatTextView appCompatTextView9, androidx.appcompat.widget.AppCompatTextView appCompatTextView10, androidx.appcompat.widget.AppCompatTextView locationNameTextView, androidx.appcompat.widget.AppCompatTextView notAcceptingPlanTextView, androidx.appcompat.widget.AppCompatTextView appCompatTextView11, View view2) {
        // obj is the binding component and i the count of observed local fields, both handled by
        // ViewDataBinding.
        super(obj, view, i);
        this.acceptingPlanText = acceptingPlanTextView;
        this.addressText = appCompatTextView;
        this.centerGuideline = guideline;
        this.dividerView = view2;
        this.directionsText = appCompatTextView2;
        this.distanceText = appCompatTextView3;
        this.hoursText = appCompatTextView4;
        this.locationNameText = locationNameTextView;
        this.mapPinText = appCompatTextView5;
        this.moreLocationsText = appCompatTextView6;
        this.notAcceptingPlanText = notAcceptingPlanTextView;
        this.officeDescriptionText = appCompatTextView7;
        this.phoneCallText = appCompatTextView8;
        this.phoneText = appCompatTextView9;
        this.planAvailableText = appCompatTextView10;
        this.plansText = appCompatTextView11;
    }
}
