/*
 * Holds the title and close-button views and the view model for a medical-bills-help layout, and
 * leaves the bindings and setViewModel to a subclass.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel;

public abstract class MedicalBillsHelpBinding4 extends ViewDataBinding  {

    public final TextView titleTextView;
    public final Button closeButton;

    public MedicalBillsHelpViewModel viewModel;

    public MedicalBillsHelpBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleTextView, android.widget.Button closeButton) {
        // _localFieldCount tells the base class how many observed fields to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(@Nullable MedicalBillsHelpViewModel HelpViewModel);
}
