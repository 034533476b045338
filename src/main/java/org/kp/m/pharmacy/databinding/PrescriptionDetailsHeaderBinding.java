/*
 * Binds the single header text of the prescription details screen, along with that screen's view
 * model and a header item state. Callers get an instance from the inflate overloads, which inflate
 * item_state_prescription_details_header_view. Values are supplied through the two abstract
 * setters.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.HeaderItemState;

public abstract class PrescriptionDetailsHeaderBinding extends ViewDataBinding {
    public final TextView headerText;
    /**
     * Holds the prescription details view model. setViewModel is the declared way to supply it.
     */
    public PrescriptionDetailViewModel viewModel;

    /**
     * This HeaderItemState comes from the prescription details package, not the refill reminder
     * one.
     */
    public HeaderItemState itemState;

    /**
     * Only one view is passed, stored as headerText.
     */
    public PrescriptionDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;

    }

    /**
     * Supplies the default binding component.
     */
    @NonNull
    public static PrescriptionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrescriptionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the header layout under root and returns this binding.
        return ViewDataBinding.<PrescriptionDetailsHeaderBinding>inflateInternal(inflater, R.layout.item_state_prescription_details_header_view, root, attachToRoot, component);
    }

    /**
     * Abstract, so every concrete subclass must implement it. Null is accepted.
     */
    public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);

    /**
     * Null is accepted, which leaves the header without a state.
     */
    public abstract void setItemState(@Nullable HeaderItemState itemState);


}
