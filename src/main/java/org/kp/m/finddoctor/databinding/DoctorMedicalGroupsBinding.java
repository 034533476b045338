/*
 * Binding for a doctor's medical group entry from the item_doctor_medical_groups layout. It holds
 * sixteen AppCompatTextView fields for contact, location, hours, specialty, language, network,
 * rating, reviews, experience and education, plus a divider. Static inflate methods build it from
 * the layout: the three-argument form supplies DataBindingUtil's default component. The
 * constructor stores only the views and leaves itemState and viewModel null.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MedicalGroupsItemState;

public abstract class DoctorMedicalGroupsBinding extends ViewDataBinding {
    public final AppCompatTextView addressText;
    public final View dividerView;
    public final AppCompatTextView directionsText;
    public final AppCompatTextView acceptingText;
    public final AppCompatTextView languageText;
    public final AppCompatTextView ratingText;
    /**
     * The constructor does not set this; it stays null until something assigns it.
     */
    public MedicalGroupsItemState itemState;
    public final AppCompatTextView websiteText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView educationText;
    public final AppCompatTextView networkText;
    public 
    ProviderDetailViewModel viewModel;
    public final AppCompatTextView faxText;
    public final AppCompatTextView hoursText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView experienceText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView specialtyText;
    public final AppCompatTextView reviewsText;
    @NonNull
    public static DoctorMedicalGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component here keeps callers from having to know about binding
        // components.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DoctorMedicalGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This layout must provide every view the constructor expects, or inflation cannot build
        // this binding.
        return ViewDataBinding.<DoctorMedicalGroupsBinding>inflateInternal(inflater, R.layout.item_doctor_medical_groups, root, attachToRoot, bindingComponent);
    }

    /**
     * Arguments follow their own order, not the field order: name, address, phone, fax, email,
     * then the divider as sixth, specialty, language, website, hours, network, directions,
     * accepting, rating, reviews, experience, education. Almost all of them are AppCompatTextView,
     * so a swap compiles and wires the wrong text silently.
     */
    public DoctorMedicalGroupsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView nameText,
                                      AppCompatTextView addressText, AppCompatTextView phoneText, AppCompatTextView faxText, AppCompatTextView emailText, View dividerView, AppCompatTextView specialtyText,
                                      AppCompatTextView languageText, AppCompatTextView websiteText, AppCompatTextView hoursText, AppCompatTextView networkText,
                                      AppCompatTextView directionsText, AppCompatTextView acceptingText, AppCompatTextView ratingText, AppCompatTextView reviewsText,
                                      AppCompatTextView experienceText, AppCompatTextView educationText) {
        // The binding component, root view and local field count go to ViewDataBinding before any
        // view field is set.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.faxText = faxText;
        this.emailText = emailText;
        this.dividerView = dividerView;
        this.specialtyText = specialtyText;
        this.languageText = languageText;
        this.websiteText = websiteText;
        this.hoursText = hoursText;
        this.networkText = networkText;
        this.directionsText = directionsText;
        this.acceptingText = acceptingText;
        this.ratingText = ratingText;
        this.reviewsText = reviewsText;
        this.experienceText = experienceText;
        this.educationText = educationText;
    }
}
