/*
 * Declares references for a medical bills help screen: an app bar and toolbar, a RecyclerView, a
 * steps text view, and three included layouts exposed as their own binding objects. Subclasses
 * implement setViewModel to feed a MedicalBillsHelpViewModel into them.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel;

public abstract class MedicalBillsHelpBinding extends ViewDataBinding {

    /**
     * Public and not final; this class never assigns it.
     */
    public MedicalBillsHelpViewModel viewModel;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FaqProgressBarBinding helpBinding;

    @NonNull
    public final BillTypeItemBaseBinding headerBinding;

    @NonNull
    public final MedicalBillsHelpBinding4 medicalSupportBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView stepsListView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The included bindings come first, in the order header, medical support, help, and the views
     * follow. This differs from the field order, so callers must follow the parameter list.
     */
    public MedicalBillsHelpBinding(Object obj, View view, int localFieldCount, BillTypeItemBaseBinding headerBinding, MedicalBillsHelpBinding4 medicalSupportBinding, FaqProgressBarBinding helpBinding, AppBarLayout appBarLayout, RecyclerView recyclerView, TextView stepsListView, Toolbar toolbar) {
        super(obj, view, localFieldCount);
        this.headerBinding = headerBinding;
        this.medicalSupportBinding = medicalSupportBinding;
        this.helpBinding = helpBinding;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.stepsListView = stepsListView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MedicalBillsHelpViewModel medicalBillsHelpViewModel);
}
