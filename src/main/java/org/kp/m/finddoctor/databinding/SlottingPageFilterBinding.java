/*
 * Declares the views of the slotting-page filter layout (two radio groups with five radio buttons,
 * time and date texts, a slot list, dividers, and apply, clear and cancel controls) together with
 * the state and view-model variables. A concrete generated subclass implements setState,
 * setViewModel and the binding logic; this class only keeps what it is given. The static inflate
 * methods inflate R.layout.activity_appointment_slotting_page_filter and return that subclass
 * typed as this class. After inflation the state and view model reach the subclass through its two
 * setters.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterViewState;

public abstract class SlottingPageFilterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final AppCompatRadioButton firstRadioButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RadioGroup sortRadioGroup;

    @NonNull
    public final TextView clearText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatButton applyButton;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final AppCompatRadioButton secondRadioButton;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final AppCompatRadioButton thirdRadioButton;

    @NonNull
    public final RadioGroup dayRadioGroup;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final AppCompatTextView startTimeText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatRadioButton fourthRadioButton;

    @NonNull
    public final AppCompatTextView endTimeText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final AppCompatRadioButton fifthRadioButton;

    @NonNull
    public final AppCompatTextView providerText;

    @NonNull
    public final RecyclerView slotList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView doneText;

    @NonNull
    public final AppCompatTextView helpText;

    @NonNull
    public final View footerDivider;

    /**
     * Written by the subclass's setState and null until then; this class never reads it.
     */
    public SlottingPageFilterViewState state;

    /**
     * Written by the subclass's setViewModel and null until then; this class never reads it.
     */
    public SlottingPageFilterViewModel viewModel;

    /**
     * Takes the views by position, and many share a type (TextView, AppCompatTextView,
     * AppCompatRadioButton, View), so the subclass must pass them in exactly this order: swapping
     * two same-typed arguments compiles but stores the wrong view in a field.
     */
    public SlottingPageFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView closeImage, AppCompatRadioButton firstRadioButton,
                                     TextView titleText, RadioGroup sortRadioGroup,
                                     TextView clearText, View divider, AppCompatButton applyButton,
                                     ImageView arrowImage, AppCompatRadioButton secondRadioButton,
                                     TextView summaryText, TextView resetText, TextView headerText,
                                     AppCompatRadioButton thirdRadioButton, RadioGroup dayRadioGroup,
                                     Guideline centerGuideline, AppCompatTextView startTimeText,
                                     ConstraintLayout contentLayout,
                                     AppCompatRadioButton fourthRadioButton,
                                     AppCompatTextView endTimeText, TextView locationText,
                                     AppCompatRadioButton fifthRadioButton,
                                     AppCompatTextView providerText, RecyclerView slotList,
                                     TextView emptyText, View bottomDivider, TextView timeText,
                                     TextView dateText, View topDivider, TextView noteText,
                                     TextView errorText, AppCompatTextView cancelText,
                                     AppCompatTextView doneText, AppCompatTextView helpText,
                                     View footerDivider) {
        // Passes through the local field count the subclass reports; the views are assigned only
        // after this base call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.firstRadioButton = firstRadioButton;
        this.titleText = titleText;
        this.sortRadioGroup = sortRadioGroup;
        this.clearText = clearText;
        this.divider = divider;
        this.applyButton = applyButton;
        this.arrowImage = arrowImage;
        this.secondRadioButton = secondRadioButton;
        this.summaryText = summaryText;
        this.resetText = resetText;
        this.headerText = headerText;
        this.thirdRadioButton = thirdRadioButton;
        this.dayRadioGroup = dayRadioGroup;
        this.centerGuideline = centerGuideline;
        this.startTimeText = startTimeText;
        this.contentLayout = contentLayout;
        this.fourthRadioButton = fourthRadioButton;
        this.endTimeText = endTimeText;
        this.locationText = locationText;
        this.fifthRadioButton = fifthRadioButton;
        this.providerText = providerText;
        this.slotList = slotList;
        this.emptyText = emptyText;
        this.bottomDivider = bottomDivider;
        this.timeText = timeText;
        this.dateText = dateText;
        this.topDivider = topDivider;
        this.noteText = noteText;
        this.errorText = errorText;
        this.cancelText = cancelText;
        this.doneText = doneText;
        this.helpText = helpText;
        this.footerDivider = footerDivider;
    }

    /**
     * Implemented by the concrete binding; this class gives a null argument no meaning of its own.
     */
    public abstract void setState(
            @Nullable SlottingPageFilterViewState slottingPageFilterViewState);

    /**
     * Implemented by the concrete binding, which stores the view model in the field above.
     */
    public abstract void setViewModel(
            @Nullable SlottingPageFilterViewModel slottingPageFilterViewModel);

    /**
     * Convenience overload that uses the default DataBindingComponent registered with
     * DataBindingUtil. When attachToParent is true the inflated root is added to parent.
     */
    @NonNull
    public static SlottingPageFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with an explicit component, typed as Object; marked deprecated, so new
     * callers are steered to the overload without it.
     */
    @Deprecated
    @NonNull
    public static SlottingPageFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent,
                                                    @Nullable Object component) {
        // inflateInternal inflates the fixed layout and returns its binding; the type argument
        // casts that result to this class.
        return ViewDataBinding
                .<SlottingPageFilterBinding>inflateInternal(inflater, R.layout.activity_appointment_slotting_page_filter, parent, attachToParent, component);
    }
}
