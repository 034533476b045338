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
 * Six AbstractRxEditTextBinding fields, plus pharmacySection, contactSection and addressSection,
 * are nested bindings rather than plain views.
 */
public abstract class ActivityRxTransferFormBinding extends ViewDataBinding {
    @NonNull
    public final AbstractRxAlertBinding contactSection;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final View formDivider;

    @NonNull
    public final AbstractRxEditTextBinding formFieldOne;

    @NonNull
    public final AbstractRxEditTextBinding formFieldThree;

    @NonNull
    public final AbstractRxEditTextBinding formFieldTwo;

    @NonNull
    public final TextView formTitle;

    @NonNull
    public final ScrollView formScrollView;

    @NonNull
    public final RxTransferEditTextBaseBinding pharmacySection;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final AppCompatSpinner firstSpinner;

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
    public final AbstractRxEditTextBinding fieldFour;

    @NonNull
    public final AppCompatSpinner secondSpinner;

    @NonNull
    public final AbstractRxEditTextBinding fieldSix;

    @NonNull
    public final AbstractRxEditTextBinding fieldFive;

    /**
     * Nullable, so anything bound from it must tolerate having no view model.
     */
    @Nullable
    public RxFormViewModel viewModel;

    /**
     * Subclasses must also mark the binding dirty, or the change will not take effect.
     */
    public abstract void setViewModel(@Nullable RxFormViewModel rxFormViewModel);

    /**
     * The arguments are positional. Several share a type: six edit-text bindings, three
     * guidelines, two spinners, two groups and six text views. A swap would still compile but bind
     * the wrong view, so the subclass must match this order.
     */
    public ActivityRxTransferFormBinding(Object obj, View view, int i, AbstractRxEditTextBinding abstractRxEditTextBinding, AbstractRxEditTextBinding abstractRxEditTextBinding2, TextView textView, View view2, AbstractRxEditTextBinding abstractRxEditTextBinding3, Guideline guideline, Guideline guideline2, Guideline guideline3, RxTransferEditTextBaseBinding rxTransferEditTextBaseBinding, AbstractRxAlertBinding abstractRxAlertBinding, TextView textView2, Group group, TextView textView3, TextView textView4, RxPharmacyQuestionBaseBinding rxPharmacyQuestionBaseBinding, Group group2, TextView textView5, AppCompatSpinner appCompatSpinner, AppCompatSpinner appCompatSpinner2, Button button, AbstractRxEditTextBinding abstractRxEditTextBinding4, AbstractRxEditTextBinding abstractRxEditTextBinding5, AbstractRxEditTextBinding abstractRxEditTextBinding6, TextView textView6, ScrollView scrollView) {
        super(obj, view, i);
        this.formFieldOne = abstractRxEditTextBinding;
        this.formFieldTwo = abstractRxEditTextBinding2;
        this.formTitle = textView;
        this.formDivider = view2;
        this.formFieldThree = abstractRxEditTextBinding3;
        this.startGuideline = guideline;
        this.centerGuideline = guideline2;
        this.endGuideline = guideline3;
        this.pharmacySection = rxTransferEditTextBaseBinding;
        this.contactSection = abstractRxAlertBinding;
        this.contactLabel = textView2;
        this.contactGroup = group;
        this.contactNameText = textView3;
        this.contactPhoneText = textView4;
        this.addressSection = rxPharmacyQuestionBaseBinding;
        this.detailsGroup = group2;
        this.detailsText = textView5;
        this.firstSpinner = appCompatSpinner;
        this.secondSpinner = appCompatSpinner2;
        this.submitButton = button;
        this.fieldFour = abstractRxEditTextBinding4;
        this.fieldFive = abstractRxEditTextBinding5;
        this.fieldSix = abstractRxEditTextBinding6;
        this.footerText = textView6;
        this.formScrollView = scrollView;
    }

    @NonNull
    public static ActivityRxTransferFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, but with an explicit binding component in obj.
     */
    @Deprecated
    @NonNull
    public static ActivityRxTransferFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityRxTransferFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_rx_transfer_form, viewGroup, z, obj);
    }
}
