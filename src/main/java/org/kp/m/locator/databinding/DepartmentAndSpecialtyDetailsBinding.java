/*
 * Holds direct references to the views of the department_and_specialty_details_activity layout,
 * plus two view-model variables that feed its bindings. Callers get an instance through inflate,
 * which inflates that layout and returns the concrete binding attached to it. The concrete
 * subclass supplies the view references through the constructor and implements the two setters.
 * Each setter stores its model, marks it dirty and schedules a rebind. View fields are final and
 * fixed at construction, while the two model fields change only through the setters.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.locator.R;
import org.kp.m.locator.viewmodel.DepartmentDetailsViewModel;
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel;

public abstract class DepartmentAndSpecialtyDetailsBinding extends ViewDataBinding {

    public final TextView activityLocatorAdditionalDetailsEmail;
    public final TextView activityLocatorAdditionalDetailsFavorites;
    public final TextView activityLocatorAdditionalDetailsText;
    public final TextView addressLabel;
    public final View addressLayoutDivider;
    public final TextView addressText;
    public final AppCompatTextView addressTitleText;
    public final RelativeLayout favoritesLayout;
    public final RelativeLayout hoursLayout;
    public final View hoursLayoutDivider;
    public final TextView hoursLabel;
    public final TextView hoursText;
    /**
     * Set through setLocatorFacilityDetailsViewModel and may be null. Its view state drives the
     * visibility of titleText and favoritesLayout; with no model, both are bound as if no phone
     * numbers are available.
     */
    public LocatorFacilityDetailsViewModel locatorFacilityDetailsViewModel;
    public final LinearLayout phoneLayout;
    public final View phoneLayoutDivider;
    public final TextView phoneLabel;
    public final RecyclerView telephoneRecyclerView;
    public final TextView titleText;
    /**
     * Set through setViewModel and may be null. Its department view state supplies the description
     * shown in addressTitleText.
     */
    public DepartmentDetailsViewModel viewModel;
    public final LinearLayout addressDetailsLayout;
    public final RelativeLayout addressLayout;

    /**
     * Views arrive by position and are assigned out of declaration order: the first TextView
     * becomes titleText and the last View becomes phoneLayoutDivider. Any change to this parameter
     * list must be mirrored in the subclass call, which passes bindings array entries in exactly
     * this order.
     */
    public DepartmentAndSpecialtyDetailsBinding(Object obj, View view, int dataBindingComponent, TextView textView, TextView textView2, TextView textView3, TextView textView4, RecyclerView recyclerView, LinearLayout linearLayout, RelativeLayout relativeLayout, View view2, AppCompatTextView appCompatTextView, RelativeLayout relativeLayout2, View view3, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, LinearLayout linearLayout2, RelativeLayout relativeLayout3, View view4) {
        super(obj, view, dataBindingComponent);
        this.activityLocatorAdditionalDetailsEmail = textView2;
        this.activityLocatorAdditionalDetailsFavorites = textView3;
        this.activityLocatorAdditionalDetailsText = textView4;
        this.addressLabel = textView5;
        this.addressText = textView6;
        this.hoursLabel = textView7;
        this.hoursText = textView8;
        this.phoneLabel = textView9;
        this.favoritesLayout = relativeLayout3;
        this.telephoneRecyclerView = recyclerView;
        this.addressDetailsLayout = linearLayout;
        this.addressLayout = relativeLayout;
        this.addressLayoutDivider = view2;
        this.addressTitleText = appCompatTextView;
        this.hoursLayout = relativeLayout2;
        this.hoursLayoutDivider = view3;
        this.phoneLayout = linearLayout2;
        this.phoneLayoutDivider = view4;
        this.titleText = textView;
    }

    /**
     * Uses the default DataBindingComponent. With attachToParent false, the returned root is not
     * added to parent, though parent still supplies its layout parameters.
     */
    @NonNull
    public static DepartmentAndSpecialtyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DepartmentAndSpecialtyDetailsBinding inflate(@NonNull LayoutInflater param0, @Nullable ViewGroup param1, boolean param2, @Nullable Object param3) {
        // Inflates the fixed layout resource and returns the resulting binding as this type; the
        // component argument is passed through unchanged.
        return ViewDataBinding.inflateInternal(param0, R.layout.department_and_specialty_details_activity, param1, param2, param3);
    }

    /**
     * Implementations store the model, set its dirty bit and request a rebind; null is accepted.
     */
    public abstract void setLocatorFacilityDetailsViewModel(@Nullable LocatorFacilityDetailsViewModel locatorFacilityDetailsViewModel);

    public abstract void setViewModel(@Nullable DepartmentDetailsViewModel departmentDetailsViewModel);
}
