/*
 * Declares the data-binding contract for the medication list screen: subclasses supply the
 * included view-state button binding and the RecyclerView, and bind a MedicationListViewModel
 * through setViewModel. The three-argument inflate fills in DataBindingUtil's default component
 * and hands off to the four-argument form, which inflates R.layout.activity_medication_list
 * through inflateInternal and casts the binding it returns.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;

public abstract class ActivityMedicationListBinding extends ViewDataBinding {
    @NonNull
    public final ViewStateButtonBinding includeMedicationList;
    @NonNull
    public final RecyclerView recyclerMedicationList;
    public MedicationListViewModel mViewModel;

    /**
     * Subclass constructors call this with views already resolved from the inflated layout; i goes
     * to ViewDataBinding as the number of observed local fields.
     */
    public ActivityMedicationListBinding(Object obj, View view, int i, RecyclerView recyclerView, ViewStateButtonBinding viewStateButtonBinding) {
        super(obj, view, i);
        this.recyclerMedicationList = recyclerView;
        this.includeMedicationList = viewStateButtonBinding;
    }

    @NonNull
    @Deprecated
    public static ActivityMedicationListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityMedicationListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_medication_list, viewGroup, attachToParent, obj);
    }

    public abstract void setViewModel(@Nullable MedicationListViewModel medicationListViewModel);

    @NonNull
    public static ActivityMedicationListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
