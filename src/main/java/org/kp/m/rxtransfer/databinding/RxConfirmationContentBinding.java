/*
 * Declares typed references for the transfer confirmation content layout: two included card
 * bindings, two vertical guidelines, a sub-text view and the prescription RecyclerView. It holds
 * no variables of its own; a concrete subclass maps the views and drives the included bindings.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RxConfirmationContentBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout, not a plain view, so that card's own variables
     * and rebinds are handled through this object.
     */
    @NonNull
    public final RxAddPrescriptionBaseBinding attentionCardview;

    @NonNull
    public final RxTransferTextBaseBinding addPrescriptionCardview;

    @NonNull
    public final Guideline verticalEndGuideline;

    @NonNull
    public final Guideline verticalStartGuideline;

    @NonNull
    public final TextView prescriptionSubText;

    @NonNull
    public final RecyclerView prescriptionList;

    /**
     * Only stores the references it is given; the subclass decides which array slot fills each
     * parameter.
     */
    public RxConfirmationContentBinding(Object _bindingComponent, View _root, int _localFieldCount, RxAddPrescriptionBaseBinding attentionCardview, RxTransferTextBaseBinding addPrescriptionCardview, Guideline verticalEndGuideline, Guideline verticalStartGuideline, TextView prescriptionSubText, RecyclerView prescriptionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionCardview = attentionCardview;
        this.addPrescriptionCardview = addPrescriptionCardview;
        this.verticalEndGuideline = verticalEndGuideline;
        this.verticalStartGuideline = verticalStartGuideline;
        this.prescriptionSubText = prescriptionSubText;
        this.prescriptionList = prescriptionList;
    }

}
