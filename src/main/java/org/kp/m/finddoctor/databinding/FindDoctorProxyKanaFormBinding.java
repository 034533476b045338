/*
 * Binding for the proxy KANA form screen, from the find_doctor_proxy_kana_form_activity layout. It
 * exposes text inputs for kana, email and phone, two radio groups, yes and no radio buttons, a
 * save button, many labels, several layout containers, a scroll view, a root RelativeLayout and a
 * nested KanaEmpanelElementBinding. The static inflate methods build it: the three-argument form
 * supplies DataBindingUtil's default component to the four-argument one. The constructor stores
 * the views. Subclasses implement setViewModel to apply the KanaEmpanelmentViewModel.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewModel;

public abstract class FindDoctorProxyKanaFormBinding extends ViewDataBinding {
    /**
     * One of two RadioGroup fields; the constructor tells it apart from genderGroup only by
     * argument position.
     */
    public final RadioGroup choiceGroup;
    public final EditText emailInput;
    public final RadioGroup genderGroup;
    public final EditText kanaInput;
    public final TextView headerText;
    public final Button saveButton;
    public final TextView noteText;
    public final View separatorView;
    public final 
    KanaEmpanelElementBinding headerBinding;
    public final LinearLayout detailsContainer;
    public final LinearLayout optionsContainer;
    public final LinearLayout formContainer;
    /**
     * Starts null and is meant to be applied through setViewModel.
     */
    public KanaEmpanelmentViewModel viewModel;
    public final TextView labelText;
    public final TextView titleView;
    public final LinearLayout nameSection;
    public final View topDivider;
    public final View bottomDivider;
    public final TextView subtitleText;
    public final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    public final TextView errorText;
    public final TextView hintText;
    public final AppCompatRadioButton yesRadio;
    public final AppCompatRadioButton noRadio;
    public final TextView promptText;
    public final EditText phoneInput;
    public final TextView helperText;
    public final TextView footerText;
    @NonNull
    public static FindDoctorProxyKanaFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FindDoctorProxyKanaFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every view the constructor expects must exist in this layout for inflation to build this
        // binding.
        return ViewDataBinding.<FindDoctorProxyKanaFormBinding>inflateInternal(inflater, R.layout.find_doctor_proxy_kana_form_activity, root, attachToRoot, bindingComponent);
    }

    /**
     * The long argument list has many neighbours of the same type: TextViews, the two dividers,
     * the two radio groups and the LinearLayout containers. Their position alone decides which
     * field each one fills, so a reorder compiles and binds the wrong views. The nested header
     * binding comes last.
     */
    public FindDoctorProxyKanaFormBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
                                          EditText kanaInput, TextView headerText, LinearLayout nameSection, View topDivider, View bottomDivider, TextView subtitleText, Button saveButton, LinearLayout formContainer,
                                          RelativeLayout rootLayout, ScrollView scrollView, TextView errorText, EditText emailInput, TextView labelText, TextView hintText,
                                          LinearLayout optionsContainer, AppCompatRadioButton yesRadio, RadioGroup choiceGroup, TextView noteText, AppCompatRadioButton noRadio,
                                          TextView promptText, EditText phoneInput, TextView helperText, LinearLayout detailsContainer, View separatorView, RadioGroup genderGroup,
                                          TextView footerText, KanaEmpanelElementBinding headerBinding) {
        // Base binding state is set up before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.kanaInput = kanaInput;
        this.headerText = headerText;
        this.nameSection = nameSection;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.subtitleText = subtitleText;
        this.saveButton = saveButton;
        this.formContainer = formContainer;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.errorText = errorText;
        this.emailInput = emailInput;
        this.labelText = labelText;
        this.hintText = hintText;
        this.optionsContainer = optionsContainer;
        this.yesRadio = yesRadio;
        this.choiceGroup = choiceGroup;
        this.noteText = noteText;
        this.noRadio = noRadio;
        this.promptText = promptText;
        this.phoneInput = phoneInput;
        this.helperText = helperText;
        this.detailsContainer = detailsContainer;
        this.separatorView = separatorView;
        this.genderGroup = genderGroup;
        this.footerText = footerText;
        this.headerBinding = headerBinding;
    }

    /**
     * Accepts null, so a caller can detach the model.
     */
    public abstract void setViewModel(@Nullable KanaEmpanelmentViewModel viewModel);
}
