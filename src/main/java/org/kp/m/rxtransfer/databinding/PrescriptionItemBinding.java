/*
 * Abstract data binding for one prescription row on the review screen, holding its ten views as
 * final fields. A concrete subclass finds the views and passes them in through the constructor, so
 * every field is set exactly once and never changes.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of one prescription on the review step (layout rx_transfer_review_prescription_section):
 * the prescription's fields, the outside pharmacy's and the divider under it.
 */
public abstract class PrescriptionItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView rxNameTextView;

    @NonNull
    public final TextView rxNumberTextView;

    @NonNull
    public final TextView rxStrengthTextView;

    @NonNull
    public final TextView rxDirectionTextView;

    @NonNull
    public final TextView rxDurationTextView;

    @NonNull
    public final TextView refillsRemainingTextview;

    @NonNull
    public final TextView rxPharmacyNameTextView;

    /**
     * The phone number and its extension are separate views, so each can be filled or left empty
     * on its own.
     */
    @NonNull
    public final TextView rxPharmacyPhoneNoTextView;

    @NonNull
    public final TextView rxPharmacyPhoneExtTextView;

    /**
     * A plain View rather than a TextView, because it shows no text.
     */
    @NonNull
    public final View divider;

    /**
     * Nine of the ten view parameters are TextViews passed by position, so swapping two of them in
     * a subclass's call still compiles but shows each value in the wrong view.
     */
    public PrescriptionItemBinding(Object bindingComponent, View root, int localFieldCount, TextView rxNameTextView, TextView rxNumberTextView, TextView rxStrengthTextView, TextView rxDirectionTextView, TextView rxDurationTextView, TextView refillsRemainingTextview, TextView rxPharmacyNameTextView, TextView rxPharmacyPhoneNoTextView, TextView rxPharmacyPhoneExtTextView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rxNameTextView = rxNameTextView;
        this.rxNumberTextView = rxNumberTextView;
        this.rxStrengthTextView = rxStrengthTextView;
        this.rxDirectionTextView = rxDirectionTextView;
        this.rxDurationTextView = rxDurationTextView;
        this.refillsRemainingTextview = refillsRemainingTextview;
        this.rxPharmacyNameTextView = rxPharmacyNameTextView;
        this.rxPharmacyPhoneNoTextView = rxPharmacyPhoneNoTextView;
        this.rxPharmacyPhoneExtTextView = rxPharmacyPhoneExtTextView;
        this.divider = divider;
    }
}
