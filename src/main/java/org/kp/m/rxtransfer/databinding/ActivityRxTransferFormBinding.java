/*
 * Abstract binding for the activity_rx_transfer_form layout, exposing each view of a transfer form
 * as a final field: text-entry sections, two spinners, contact and details groups, three
 * guidelines, a divider, a scroll view and a save button. It declares one nullable variable,
 * viewModel of type RxFormViewModel, with only an abstract setter. The static inflate methods
 * inflate the layout by its id and cast the result to this type.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.rxform.viewmodel.RxFormViewModel;

/**
 * Six AbstractRxEditTextBinding fields, plus howDoYouTakeThisRxLayout, invalidCharacterLayout and addressSection,
 * are nested bindings rather than plain views.
 */
public abstract class ActivityRxTransferFormBinding extends ViewDataBinding {
    @NonNull
    public final AbstractRxAlertBinding invalidCharacterLayout;

    @NonNull
    public final Button rxLauncherSave;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView spinnerLabel;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final View formDivider;

    @NonNull
    public final AbstractRxEditTextBinding currentPharmacyNameLayout;

    @NonNull
    public final AbstractRxEditTextBinding extensionLayout;

    @NonNull
    public final AbstractRxEditTextBinding currentPharmacyPhoneNumberLayout;

    @NonNull
    public final TextView deletePrescription;

    @NonNull
    public final ScrollView formScrollView;

    @NonNull
    public final RxTransferEditTextBaseBinding howDoYouTakeThisRxLayout;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final AppCompatSpinner refillsRemainingSpinner;

    @NonNull
    public final TextView contactLabel;

    @NonNull
    public final TextView contactNameText;

    @NonNull
    public final RxPharmacyQuestionBaseBinding addressSection;

    @NonNull
    public final Group contactGroup;

    @NonNull
    public final TextView contactPhoneText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final AbstractRxEditTextBinding rxNumberLayout;

    @NonNull
    public final AppCompatSpinner rxDurationSpinner;

    @NonNull
    public final AbstractRxEditTextBinding rxnameLayout;

    @NonNull
    public final AbstractRxEditTextBinding rxStrengthLayout;

    /**
     * Starts null; nothing in this class writes it, so its value depends on how a subclass
     * implements setViewModel.
     */
    @Nullable
    public RxFormViewModel viewModel;

    public abstract void setViewModel(@Nullable RxFormViewModel rxFormViewModel);

    /**
     * The 25 view arguments come in a different order from the field declarations, and many share
     * a type: six AbstractRxEditTextBinding, six TextView, three Guideline, two Group and two
     * AppCompatSpinner. The compiler cannot catch a swap among same-typed arguments, so a caller
     * must follow this parameter order exactly; the assignments below show which argument fills
     * which field.
     */
    public ActivityRxTransferFormBinding(Object obj, View view, int i, AbstractRxEditTextBinding abstractRxEditTextBinding, AbstractRxEditTextBinding abstractRxEditTextBinding2, TextView textView, View view2, AbstractRxEditTextBinding abstractRxEditTextBinding3, Guideline guideline, Guideline guideline2, Guideline guideline3, RxTransferEditTextBaseBinding rxTransferEditTextBaseBinding, AbstractRxAlertBinding abstractRxAlertBinding, TextView textView2, Group group, TextView textView3, TextView textView4, RxPharmacyQuestionBaseBinding rxPharmacyQuestionBaseBinding, Group group2, TextView textView5, AppCompatSpinner appCompatSpinner, AppCompatSpinner appCompatSpinner2, Button button, AbstractRxEditTextBinding abstractRxEditTextBinding4, AbstractRxEditTextBinding abstractRxEditTextBinding5, AbstractRxEditTextBinding abstractRxEditTextBinding6, TextView textView6, ScrollView scrollView) {
        // i is handed to ViewDataBinding as the count of observed local fields.
        super(obj, view, i);
        // The first two edit-text bindings are the current pharmacy name and phone number; the
        // third, further down, is the extension.
        this.currentPharmacyNameLayout = abstractRxEditTextBinding;
        this.currentPharmacyPhoneNumberLayout = abstractRxEditTextBinding2;
        this.deletePrescription = textView;
        this.formDivider = view2;
        this.extensionLayout = abstractRxEditTextBinding3;
        // The guideline arguments map in order to start, center and end.
        this.startGuideline = guideline;
        this.centerGuideline = guideline2;
        this.endGuideline = guideline3;
        this.howDoYouTakeThisRxLayout = rxTransferEditTextBaseBinding;
        this.invalidCharacterLayout = abstractRxAlertBinding;
        this.contactLabel = textView2;
        // group becomes contactGroup and group2 becomes detailsGroup.
        this.contactGroup = group;
        this.contactNameText = textView3;
        this.contactPhoneText = textView4;
        this.addressSection = rxPharmacyQuestionBaseBinding;
        this.detailsGroup = group2;
        this.detailsText = textView5;
        // The first spinner is refills remaining and the second is rx duration.
        this.refillsRemainingSpinner = appCompatSpinner;
        this.rxDurationSpinner = appCompatSpinner2;
        this.rxLauncherSave = button;
        // The last three edit-text bindings go to rxNumber, rxStrength and rxname, in that order.
        this.rxNumberLayout = abstractRxEditTextBinding4;
        this.rxStrengthLayout = abstractRxEditTextBinding5;
        this.rxnameLayout = abstractRxEditTextBinding6;
        this.spinnerLabel = textView6;
        this.formScrollView = scrollView;
    }

    @NonNull
    public static ActivityRxTransferFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with DataBindingUtil's default component; z, the attach-to-parent flag, passes
        // through unchanged.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRxTransferFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast assumes activity_rx_transfer_form is bound to a subclass of this type.
        return (ActivityRxTransferFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_rx_transfer_form, viewGroup, z, obj);
    }
}
