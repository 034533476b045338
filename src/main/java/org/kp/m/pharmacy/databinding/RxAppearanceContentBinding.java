/*
 * Fills the prescription-appearance screen from a view model: a progress bar, a drug name and
 * image, a disclaimer, and label/value text pairs for coating, color, dose form, two imprints and
 * shape. setViewModel and emissions of the observed view-state LiveData each set a bit in
 * dirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock,
 * reads the current state, and writes text, visibility, the image and accessibility descriptions.
 * Labels come from the state's content model, values from the state and its last-dispensed info,
 * and each pair shares one visibility flag.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.mobile.core.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo;
import org.kp.m.pharmacy.prescriptiondetails.view.RoundedCornerImageBindings;
import org.kp.m.pharmacy.rxappearance.viewmodel.RxAppearanceViewModel;
import org.kp.m.pharmacy.rxappearance.viewmodel.RxAppearanceViewState;
import org.kp.m.pharmacy.rxappearance.viewmodel.model.RxAppearanceContentModel;

public class RxAppearanceContentBinding extends RxAppearanceBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray sparseIncludedIds = null;

    public RxAppearanceContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen view slots are mapped, and the parent is told one field is observed: the
        // view-state LiveData held in local slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, sparseIncludedIds));
    }

    public RxAppearanceContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order; for example, slot 16 is the
        // ProgressBar and slot 0 is the ScrollView.
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.widget.ScrollView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
        // Each mapped view's tag is cleared once mapped; setRootTag then ties this binding to the
        // root, and invalidateAll schedules the first full pass.
        this.progressBar.setTag(null);
        this.rxColorProductsText.setTag(null);
        this.rxColorText.setTag(null);
        this.rxColorsText.setTag(null);
        this.rxColorTitleText.setTag(null);
        this.rxCompletelyText.setTag(null);
        this.rxDetailsImage.setTag(null);
        this.rxDetailsName.setTag(null);
        this.rxDetailsNoteText.setTag(null);
        this.rxDetailsTitleText.setTag(null);
        this.rxDetailsTitleValueText.setTag(null);
        this.rxDetailsValueText.setTag(null);
        this.rxDimensionsText.setTag(null);
        this.rxDimensionsTitleText.setTag(null);
        this.scrollView.setTag(null);
        this.rxShapeContainerText.setTag(null);
        this.rxShapeContainerTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the 0x4 bit alone, discarding any earlier bits; this loses nothing, since
            // any set bit triggers the same full pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the -1 the field starts with.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled; other ids return false so the caller knows nothing was
        // applied.
        if (BR.viewModel == variableId) {
            setViewModel((RxAppearanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RxAppearanceViewModel ViewModel) {
        // The 0x2 bit makes the next pass re-read viewState from the new model, so swapping models
        // also moves the LiveData observation; notifyPropertyChanged tells listeners on this
        // binding that viewModel changed.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reached from onFieldChange when the LiveData in slot 0 emits.
     */
    public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
        // Only a BR._all change counts. Other field ids return false and schedule no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, holding the view-state LiveData registered during
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving mid-pass sets
        // a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so one pass works against a single model even if
        // setViewModel runs meanwhile.
        RxAppearanceViewModel viewModel = this.viewModel;
        // Defaults used when the model, its LiveData or the state value is null: every flag false
        // and every string null, which hides each toggled view and the progress bar.
        boolean viewStateLoading = false;
        boolean viewStateImprintColor = false;
        boolean viewStateHasDrugImage = false;
        boolean viewStateHasCoating = false;
        boolean viewStateDrugForm = false;
        boolean viewStateHasImprintOne = false;
        boolean viewStateHasImprintTwo = false;
        boolean viewStateShape = false;
        String viewStateDrugName = null;
        String viewStateDrugColor = null;
        String viewStateDrugImage = null;
        String viewStateImprintOne = null;
        String viewStateImprintTwo = null;
        String viewStateImprintCoatingDesc = null;
        String viewStateImprintDoseFormDesc = null;
        String viewStateImprintShapeDesc = null;
        String rxAppearanceContentModelCoating = null;
        String rxAppearanceContentModelCoatingADA = null;
        String rxAppearanceContentModelColor = null;
        String rxAppearanceContentModelColorADA = null;
        String rxAppearanceContentModelDisclaimerText = null;
        String rxAppearanceContentModelDisclaimerTextADA = null;
        String rxAppearanceContentModelForm = null;
        String rxAppearanceContentModelFormADA = null;
        String rxAppearanceContentModelImprintOne = null;
        String rxAppearanceContentModelImprintOneADA = null;
        String rxAppearanceContentModelImprintTwo = null;
        String rxAppearanceContentModelImprintTwoADA = null;
        String rxAppearanceContentModelShape = null;
        String rxAppearanceContentModelShapeADA = null;

        // The mask 0x7 covers all three bits, so any change (state, model or full invalidate)
        // re-reads everything.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<RxAppearanceViewState> viewState = null;
            if (viewModel != null) {
                // read viewModel.viewState
                viewState = viewModel.getViewState();
            }
            // Registers viewState as local field 0 so its emissions reach onFieldChange; a null
            // drops the earlier registration, and after a model swap the new LiveData replaces the
            // old one.
            updateLiveDataRegistration(0, viewState);

            RxAppearanceViewState viewStateValue = null;
            // getValue is null until the LiveData first holds a state, and then every default
            // above stays in force.
            if (viewState != null) {
                viewStateValue = viewState.getValue();
            }

            RxAppearanceContentModel rxAppearanceContentModel = null;
            Boolean viewStateShapeBoxed = null;
            Boolean viewStateHasImprintOneBoxed = null;
            Boolean viewStateHasCoatingBoxed = null;
            Boolean viewStateHasImprintTwoBoxed = null;
            Boolean viewStateDrugFormBoxed = null;
            Boolean viewStateLoadingBoxed = null;
            LastDispensedRxInfo viewStateLastDispensedRxInfo = null;
            if (viewStateValue != null) {
                rxAppearanceContentModel = viewStateValue.getRxAppearanceContentModel();
                viewStateShapeBoxed = viewStateValue.getShape();
                viewStateHasImprintOneBoxed = viewStateValue.getHasImprintOne();
                viewStateImprintColor = viewStateValue.getImprintColor();
                viewStateHasCoatingBoxed = viewStateValue.getHasCoating();
                viewStateDrugName = viewStateValue.getDrugName();
                viewStateImprintTwo = viewStateValue.getImprintTwo();
                viewStateHasDrugImage = viewStateValue.getHasDrugImage();
                viewStateHasImprintTwoBoxed = viewStateValue.getHasImprintTwo();
                viewStateLastDispensedRxInfo = viewStateValue.getLastDispensedRxInfo();
                viewStateDrugFormBoxed = viewStateValue.getDrugForm();
                viewStateDrugColor = viewStateValue.getDrugColor();
                viewStateLoadingBoxed = viewStateValue.isLoading();
                viewStateDrugImage = viewStateValue.getDrugImage();
                viewStateImprintOne = viewStateValue.getImprintOne();
            }

            // The content model supplies the label texts and their ADA variants, which become
            // accessibility descriptions below.
            if (rxAppearanceContentModel != null) {
                rxAppearanceContentModelImprintTwoADA = rxAppearanceContentModel.getImprintTwoADA();
                rxAppearanceContentModelFormADA = rxAppearanceContentModel.getFormADA();
                rxAppearanceContentModelCoatingADA = rxAppearanceContentModel.getCoatingADA();
                rxAppearanceContentModelForm = rxAppearanceContentModel.getForm();
                rxAppearanceContentModelImprintOne = rxAppearanceContentModel.getImprintOne();
                rxAppearanceContentModelShapeADA = rxAppearanceContentModel.getShapeADA();
                rxAppearanceContentModelCoating = rxAppearanceContentModel.getCoating();
                rxAppearanceContentModelDisclaimerTextADA = rxAppearanceContentModel.getDisclaimerTextADA();
                rxAppearanceContentModelImprintTwo = rxAppearanceContentModel.getImprintTwo();
                rxAppearanceContentModelShape = rxAppearanceContentModel.getShape();
                rxAppearanceContentModelDisclaimerText = rxAppearanceContentModel.getDisclaimerText();
                rxAppearanceContentModelImprintOneADA = rxAppearanceContentModel.getImprintOneADA();
                rxAppearanceContentModelColor = rxAppearanceContentModel.getColor();
                rxAppearanceContentModelColorADA = rxAppearanceContentModel.getColorADA();
            }

            // safeUnbox turns a null Boolean into false, so a missing flag hides its views instead
            // of throwing.
            viewStateShape = ViewDataBinding.safeUnbox(viewStateShapeBoxed);
            viewStateHasImprintOne = ViewDataBinding.safeUnbox(viewStateHasImprintOneBoxed);
            viewStateHasCoating = ViewDataBinding.safeUnbox(viewStateHasCoatingBoxed);
            viewStateHasImprintTwo = ViewDataBinding.safeUnbox(viewStateHasImprintTwoBoxed);
            viewStateDrugForm = ViewDataBinding.safeUnbox(viewStateDrugFormBoxed);
            viewStateLoading = ViewDataBinding.safeUnbox(viewStateLoadingBoxed);

            // The coating, dose-form and shape values come from the last-dispensed info rather
            // than the state itself; without it those values stay null while their labels may
            // still be visible.
            if (viewStateLastDispensedRxInfo != null) {
                viewStateImprintDoseFormDesc = viewStateLastDispensedRxInfo.getImprintDoseFormDesc();
                viewStateImprintShapeDesc = viewStateLastDispensedRxInfo.getImprintShapeDesc();
                viewStateImprintCoatingDesc = viewStateLastDispensedRxInfo.getImprintCoatingDesc();
            }
        }

        // Same mask as above, so views are written exactly when the state was read, and every view
        // is rewritten on every pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // The progress bar is visible only while isLoading is true.
            ViewBindingsKt.setVisibleOrGone(this.progressBar, viewStateLoading);
            // For coating, rxColorProductsText shows the model's label and rxColorText the coating
            // description, and both follow hasCoating; the color, form, imprint and shape pairs
            // below follow the same pattern, each with its own flag.
            TextViewBindingAdapter.setText(this.rxColorProductsText, rxAppearanceContentModelCoating);
            ViewBindingsKt.setVisibleOrGone(this.rxColorProductsText, viewStateHasCoating);
            TextViewBindingAdapter.setText(this.rxColorText, viewStateImprintCoatingDesc);
            ViewBindingsKt.setVisibleOrGone(this.rxColorText, viewStateHasCoating);
            TextViewBindingAdapter.setText(this.rxColorsText, rxAppearanceContentModelColor);
            ViewBindingsKt.setVisibleOrGone(this.rxColorsText, viewStateImprintColor);
            TextViewBindingAdapter.setText(this.rxColorTitleText, viewStateDrugColor);
            ViewBindingsKt.setVisibleOrGone(this.rxColorTitleText, viewStateImprintColor);
            // The disclaimer and, below, the drug name get no visibility call, so this binding
            // never hides them.
            TextViewBindingAdapter.setText(this.rxCompletelyText, rxAppearanceContentModelDisclaimerText);
            // Visibility is set first; the image string and a corner radius read in pixels from a
            // dimension resource then go to loadImageWithRoundedCorners, even when the view was
            // just hidden.
            ViewBindingsKt.setVisibleOrGone(this.rxDetailsImage, viewStateHasDrugImage);
            RoundedCornerImageBindings.loadImageWithRoundedCorners(this.rxDetailsImage, viewStateDrugImage,
                    this.rxDetailsImage.getResources().getDimension(R.dimen.s_vertical_spacing));
            TextViewBindingAdapter.setText(this.rxDetailsName, viewStateDrugName);
            TextViewBindingAdapter.setText(this.rxDetailsNoteText, rxAppearanceContentModelForm);
            ViewBindingsKt.setVisibleOrGone(this.rxDetailsNoteText, viewStateDrugForm);
            TextViewBindingAdapter.setText(this.rxDetailsTitleText, viewStateImprintDoseFormDesc);
            ViewBindingsKt.setVisibleOrGone(this.rxDetailsTitleText, viewStateDrugForm);
            TextViewBindingAdapter.setText(this.rxDetailsTitleValueText, rxAppearanceContentModelImprintOne);
            ViewBindingsKt.setVisibleOrGone(this.rxDetailsTitleValueText, viewStateHasImprintOne);
            TextViewBindingAdapter.setText(this.rxDetailsValueText, viewStateImprintOne);
            ViewBindingsKt.setVisibleOrGone(this.rxDetailsValueText, viewStateHasImprintOne);
            TextViewBindingAdapter.setText(this.rxDimensionsText, rxAppearanceContentModelImprintTwo);
            ViewBindingsKt.setVisibleOrGone(this.rxDimensionsText, viewStateHasImprintTwo);
            TextViewBindingAdapter.setText(this.rxDimensionsTitleText, viewStateImprintTwo);
            ViewBindingsKt.setVisibleOrGone(this.rxDimensionsTitleText, viewStateHasImprintTwo);
            TextViewBindingAdapter.setText(this.rxShapeContainerText, rxAppearanceContentModelShape);
            ViewBindingsKt.setVisibleOrGone(this.rxShapeContainerText, viewStateShape);
            TextViewBindingAdapter.setText(this.rxShapeContainerTitleText, viewStateImprintShapeDesc);
            ViewBindingsKt.setVisibleOrGone(this.rxShapeContainerTitleText, viewStateShape);
            // setContentDescription exists from API level 4, hence the check; the descriptions are
            // the model's ADA strings, and the image is described by the drug name.
            if (getBuildSdkInt() >= 4) {
                this.rxColorText.setContentDescription(rxAppearanceContentModelCoatingADA);
                this.rxColorTitleText.setContentDescription(rxAppearanceContentModelColorADA);
                this.rxCompletelyText.setContentDescription(rxAppearanceContentModelDisclaimerTextADA);
                this.rxDetailsImage.setContentDescription(viewStateDrugName);
                this.rxDetailsTitleText.setContentDescription(rxAppearanceContentModelFormADA);
                this.rxDetailsValueText.setContentDescription(rxAppearanceContentModelImprintOneADA);
                this.rxDimensionsTitleText.setContentDescription(rxAppearanceContentModelImprintTwoADA);
                this.rxShapeContainerTitleText.setContentDescription(rxAppearanceContentModelShapeADA);
            }
        }
    }
    // dirty flag: 0x1 viewModel.viewState, 0x2 viewModel, 0x4 invalidate all
    public long dirtyFlags = -1L;
}
