/*
 * Exposes the views of a clinician-info bottom sheet, which holds an action button, close icon,
 * title, subtitle, divider, list and two guidelines, along with nullable view-model and view-state
 * variables. Instances come from the static inflate methods, which inflate
 * fragment_clinician_info_bottom_sheet through ViewDataBinding.inflateInternal. Subclasses must
 * implement setState and setViewModel to accept the two variables.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewModel;
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewState;

public abstract class FragmentClinicianInfoBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline bottomGuideline;
    @Nullable
    public ClinicianInfoViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleText;
    @Nullable
    public ClinicianInfoViewState state;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline topGuideline;


    /**
     * Arguments arrive in this order: button, top guideline, title, divider, list, close icon,
     * subtitle, bottom guideline. Because the guideline and text view types repeat, swapping two
     * of them still compiles but binds the wrong view.
     */
    public FragmentClinicianInfoBottomSheetBinding(Object obj, View view, int i, AppCompatButton appCompatButton, Guideline guideline, TextView textView, View view2, RecyclerView recyclerView2, ImageView imageView, TextView textView2, Guideline guideline2) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.topGuideline = guideline;
        this.titleText = textView;
        this.divider = view2;
        this.recyclerView = recyclerView2;
        this.closeIcon = imageView;
        this.subtitleText = textView2;
        this.bottomGuideline = guideline2;
    }


    @NonNull
    public static FragmentClinicianInfoBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
        // The boolean decides whether the view is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClinicianInfoBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only when the layout's binding class is this type or a subtype; otherwise
        // it throws ClassCastException.
        return (FragmentClinicianInfoBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_clinician_info_bottom_sheet, viewGroup, z, obj);
    }

    public abstract void setState(@Nullable ClinicianInfoViewState clinicianInfoViewState);

    public abstract void setViewModel(@Nullable ClinicianInfoViewModel clinicianInfoViewModel);
}
