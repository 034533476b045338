/*
 * Binds two questions, ongoing health and prescription medication, to a KanaEmpanelmentViewModel.
 * Each question has label texts, a radio group and yes/no buttons. The binding observes the view
 * model's viewState LiveData: executeBindings registers it in observed-field slot 0, and each
 * change comes back through onFieldChange and onViewStateChanged, which set bit 0x1 and ask for a
 * rebind. setViewModel sets 0x2 and invalidateAll sets 0x4. Every view binding tests the combined
 * mask 0x7, so any change rebinds all texts, content descriptions and radio group options from the
 * current view state.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SwitchDoctorViewOptions;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewModel;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewState;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.OptionalAnswer;

public class KanaEmpanelElementBinding2 extends KanaEmpanelElementBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Divider views found by id at slots 12 and 13. They are passed to the parent but not
        // bound here.
        sViewsWithIds.put(R.id.medication_group_divider_view, 12);
        sViewsWithIds.put(R.id.health_condition_group_divider_view, 13);
    }

    /**
     * The constructor's invalidateAll replaces this value with 0x4 before any bind.
     */
    public long mDirtyFlags = -1L;

    public KanaEmpanelElementBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 14 views from the root into an array indexed by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public KanaEmpanelElementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used as slot 0 for the viewState LiveData. Each
        // cast must match the view type at that slot in the layout.
        super(bindingComponent, root, 1
                , (View) bindings[13]
                , (View) bindings[12]
                , (AppCompatRadioButton) bindings[11]
                , (RadioGroup) bindings[9]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatRadioButton) bindings[10]
                , (AppCompatTextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatRadioButton) bindings[6]
                , (RadioGroup) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatRadioButton) bindings[5]
        );
        this.radioOne.setTag(null);
        this.radioGroupOne.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.radioTwo.setTag(null);
        this.labelThree.setTag(null);
        this.container.setTag(null);
        this.radioThree.setTag(null);
        this.radioGroupTwo.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.radioFour.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also makes the first LiveData registration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit. Every block in executeBindings includes 0x4 in its mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only registered slot and holds the viewState LiveData. Any other slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<KanaEmpanelmentViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(final LiveData<KanaEmpanelmentViewState> ViewState, final int fieldId) {
        // Only catch-all notifications, which LiveData changes use, set bit 0x1. Returning true
        // asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means changes that arrive during binding set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are final with no initializer, so both branches below must assign every one of
        // them before use.
        final OptionalAnswer takingMedicineOption;
        final SwitchDoctorViewOptions viewStateSwitchDoctorViewOptions;
        final KanaEmpanelmentViewState viewState;
        final String viewStateSwitchDoctorViewOptionsOngoingHealthSuggestion;
        final String viewStateSwitchDoctorViewOptionsPrescriptionMedicationNoADA;
        final String viewStateSwitchDoctorViewOptionsOngoingHealthYesADA;
        final String viewStateSwitchDoctorViewOptionsOngoingHealthQuestion;
        final String viewStateSwitchDoctorViewOptionsPrescriptionMedicationYesADA;
        final String viewStateSwitchDoctorViewOptionsYesText;
        final String viewStateSwitchDoctorViewOptionsPrescriptionMedicationSuggestion;
        final String viewStateSwitchDoctorViewOptionsPrescriptionMedicationQuestion;
        final String viewStateSwitchDoctorViewOptionsAnswereKanaQuestionsTile;
        final String viewStateSwitchDoctorViewOptionsNoText;
        final OptionalAnswer ongoingHealthOption;
        final String viewStateSwitchDoctorViewOptionsOngoingHealthNoADA;
        if ((dirtyFlags & 0x7L) != 0) {

            // Re-read on each pass, so after setViewModel the new view model's LiveData replaces
            // the old one in slot 0. With a null view model, null is registered, which ends any
            // earlier observation.
            final LiveData<KanaEmpanelmentViewState> viewStateLiveData = mViewModel != null ? mViewModel.getViewState() : null;
            updateLiveDataRegistration(0, viewStateLiveData);

                // Each value falls back to null along the chain, so a missing view model, an unset
                // LiveData value or missing options all yield null.
                viewState = viewStateLiveData != null ? viewStateLiveData.getValue() : null;

                takingMedicineOption = viewState != null ? viewState.getTakingMedicineOption() : null;
                // All texts come from the SwitchDoctorViewOptions inside the view state. The two
                // OptionalAnswer values go to the radio groups.
                viewStateSwitchDoctorViewOptions = viewState != null ? viewState.getSwitchDoctorViewOptions() : null;
                ongoingHealthOption = viewState != null ? viewState.getOngoingHealthOption() : null;

                viewStateSwitchDoctorViewOptionsOngoingHealthSuggestion = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getOngoingHealthSuggestion() : null;
                viewStateSwitchDoctorViewOptionsPrescriptionMedicationNoADA = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getPrescriptionMedicationNoADA() : null;
                viewStateSwitchDoctorViewOptionsOngoingHealthYesADA = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getOngoingHealthYesADA() : null;
                viewStateSwitchDoctorViewOptionsOngoingHealthQuestion = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getOngoingHealthQuestion() : null;
                viewStateSwitchDoctorViewOptionsPrescriptionMedicationYesADA = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getPrescriptionMedicationYesADA() : null;
                viewStateSwitchDoctorViewOptionsYesText = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getYesText() : null;
                viewStateSwitchDoctorViewOptionsPrescriptionMedicationSuggestion = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getPrescriptionMedicationSuggestion() : null;
                viewStateSwitchDoctorViewOptionsPrescriptionMedicationQuestion = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getPrescriptionMedicationQuestion() : null;
                viewStateSwitchDoctorViewOptionsAnswereKanaQuestionsTile = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getAnswereKanaQuestionsTile() : null;
                viewStateSwitchDoctorViewOptionsNoText = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getNoText() : null;
                viewStateSwitchDoctorViewOptionsOngoingHealthNoADA = viewStateSwitchDoctorViewOptions != null ? viewStateSwitchDoctorViewOptions.getOngoingHealthNoADA() : null;

        } else {
            takingMedicineOption = null;
            viewStateSwitchDoctorViewOptions = null;
            ongoingHealthOption = null;
            viewState = null;
            viewStateSwitchDoctorViewOptionsNoText = null;
            viewStateSwitchDoctorViewOptionsPrescriptionMedicationQuestion = null;
            viewStateSwitchDoctorViewOptionsOngoingHealthYesADA = null;
            viewStateSwitchDoctorViewOptionsPrescriptionMedicationYesADA = null;
            viewStateSwitchDoctorViewOptionsOngoingHealthQuestion = null;
            viewStateSwitchDoctorViewOptionsAnswereKanaQuestionsTile = null;
            viewStateSwitchDoctorViewOptionsOngoingHealthSuggestion = null;
            viewStateSwitchDoctorViewOptionsPrescriptionMedicationNoADA = null;
            viewStateSwitchDoctorViewOptionsPrescriptionMedicationSuggestion = null;
            viewStateSwitchDoctorViewOptionsOngoingHealthNoADA = null;
            viewStateSwitchDoctorViewOptionsYesText = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Content descriptions are applied only when getBuildSdkInt() is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // Descriptions are paired by button: radioOne and radioTwo get the ongoing health
                // no/yes strings, radioThree and radioFour the prescription medication ones.
                this.radioOne.setContentDescription(viewStateSwitchDoctorViewOptionsOngoingHealthNoADA);
                this.radioTwo.setContentDescription(viewStateSwitchDoctorViewOptionsOngoingHealthYesADA);
                this.radioThree.setContentDescription(viewStateSwitchDoctorViewOptionsPrescriptionMedicationNoADA);
                this.radioFour.setContentDescription(viewStateSwitchDoctorViewOptionsPrescriptionMedicationYesADA);
            }
            // The shared no text labels both radioOne and radioThree, and the shared yes text
            // labels radioTwo and radioFour.
            ViewBindingsKt.setVisibleWithTextOrGone(this.radioOne, viewStateSwitchDoctorViewOptionsNoText);
            // radioGroupOne receives the ongoing health option and radioGroupTwo the
            // taking-medicine option.
            DoctorSearchBindingAdaptersKt.setOngoingHealthOption(this.radioGroupOne, ongoingHealthOption);
            ViewBindingsKt.setVisibleWithTextOrGone(this.labelOne, viewStateSwitchDoctorViewOptionsOngoingHealthSuggestion);
            ViewBindingsKt.setVisibleWithTextOrGone(this.labelTwo, viewStateSwitchDoctorViewOptionsOngoingHealthQuestion);
            ViewBindingsKt.setVisibleWithTextOrGone(this.radioTwo, viewStateSwitchDoctorViewOptionsYesText);
            // labelThree shows the answer tile text. labelOne and labelTwo show the ongoing health
            // suggestion and question, and labelFour and labelFive the medication ones.
            ViewBindingsKt.setVisibleWithTextOrGone(this.labelThree, viewStateSwitchDoctorViewOptionsAnswereKanaQuestionsTile);
            ViewBindingsKt.setVisibleWithTextOrGone(this.radioThree, viewStateSwitchDoctorViewOptionsNoText);
            DoctorSearchBindingAdaptersKt.setTakingMedicationOption(this.radioGroupTwo, takingMedicineOption);
            ViewBindingsKt.setVisibleWithTextOrGone(this.labelFour, viewStateSwitchDoctorViewOptionsPrescriptionMedicationSuggestion);
            ViewBindingsKt.setVisibleWithTextOrGone(this.labelFive, viewStateSwitchDoctorViewOptionsPrescriptionMedicationQuestion);
            ViewBindingsKt.setVisibleWithTextOrGone(this.radioFour, viewStateSwitchDoctorViewOptionsYesText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The view model is the only variable this binding accepts.
        if (BR.VIEW_MODEL == variableId) {
            setViewModel((KanaEmpanelmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final KanaEmpanelmentViewModel ViewModel) {
        // Assigned before 0x2 is set, so the next executeBindings reads the new view model and
        // re-registers its LiveData.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

}
