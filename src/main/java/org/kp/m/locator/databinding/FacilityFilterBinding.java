/*
 * Binds a filter dialog of four checkable facility-type options and an apply button to a
 * FacilitySearchViewModel. Setting the view model marks a dirty bit and schedules executeBindings.
 * That pass reads the view model's LiveData view state, observes it, and copies each entry's text
 * and selected flag onto one checked text view. When the LiveData emits, onFieldChange marks
 * another bit so the next pass rereads it. Each click goes through a ClickCallback tagged with a
 * source id, and _internalCallbackOnClick turns that id into the matching view-model call; all
 * dirty-bit reads and writes happen under the instance lock.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;

/**
 * Implementing ClickHandler lets the five ClickCallback listeners route back into
 * _internalCallbackOnClick with their source id.
 */
public class FacilityFilterBinding extends PopularFilterDialogBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts _includes = null;
    /**
     * Views without a binding tag are found by resource ID and placed into these array slots, 7
     * and 8; the tagged views fill slots 0 to 6.
     */
    public static final SparseIntArray _sViewsWithIds = new SparseIntArray();
    static {
        _sViewsWithIds.put(R.id.popular_filter_title_bg, 7);
        _sViewsWithIds.put(R.id.popular_filter_divider, 8);
    }
    public final View.OnClickListener labClickListener;
    public final View.OnClickListener urgentCareClickListener;
    public final View.OnClickListener hospitalClickListener;
    public final View.OnClickListener pharmacyClickListener;
    public final View.OnClickListener doneClickListener;
    /**
     * Bit 0 (0x1) marks a LiveData emission, bit 1 (0x2) a new view model, and bit 2 (0x4) a full
     * rebind that also attaches listeners and the title's header role. Starting at -1 sets every
     * bit, and the constructor's invalidateAll then narrows the flags to 4.
     */
    public long _dirtyFlags = -1L;
    public final ConstraintLayout _root;
    public FacilityFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree into a 9-slot array, one more than the highest slot used, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, _includes, _sViewsWithIds));
    }
    public FacilityFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, slot 0, which executeBindings uses for the view
        // state LiveData; the casts fix each slot's view type.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[2]
                , (AppCompatCheckedTextView) bindings[6]
                , (AppCompatCheckedTextView) bindings[5]
                , (AppCompatCheckedTextView) bindings[4]
                , (View) bindings[8]
                , (View) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (AppCompatCheckedTextView) bindings[3]
        );
        // Clears the tags that were used to locate the views during mapping, so they don't stay on
        // the views.
        this.applyButton.setTag(null);
        this.openNowFilter.setTag(null);
        this.nearbyFilter.setTag(null);
        this._root = (ConstraintLayout) bindings[0];
        this._root.setTag(null);
        this.sortFilter.setTag(null);
        this.filterTitle.setTag(null);
        this.hoursFilter.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        labClickListener = new org.kp.m.locator.generated.callback.ClickCallback(this, 4);
        // Each source id given here selects a case in _internalCallbackOnClick: 1 done, 2 urgent
        // care, 3 pharmacy, 4 lab, 5 hospital.
        urgentCareClickListener = new org.kp.m.locator.generated.callback.ClickCallback(this, 2);
        hospitalClickListener = new org.kp.m.locator.generated.callback.ClickCallback(this, 5);
        pharmacyClickListener = new org.kp.m.locator.generated.callback.ClickCallback(this, 3);
        doneClickListener = new org.kp.m.locator.generated.callback.ClickCallback(this, 1);
        // Schedules the first full pass, so listeners and initial values are applied even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending while any bit is set, that is, from a setter or an emission
            // until executeBindings takes and clears the flags.
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so only bit 2 is kept. Both masks in
            // executeBindings include bit 2, so it alone forces every step of the next pass.
            _dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false to tell the caller
        // this layout doesn't declare it. An object of another type makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel) {
        // The field is written before the dirty bit, so the next pass reads the new instance.
        this.mViewModel = viewModel;
        synchronized(this) {
            _dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind then schedules
        // the pass that rereads the LiveData from the new view model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, registered in executeBindings; changes reported
            // for any other slot return false.
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState>)object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState> ViewStateLiveData, int fieldId) {
        boolean variableSet = false;
        // Only a whole-object change (BR._all), as sent when the LiveData emits, sets bit 0.
        // Returning true lets the framework schedule a rebind; any other field id returns false
        // and causes none.
        if (fieldId == BR._all) {
            synchronized (this) {
                this._dirtyFlags |= 0x1L;
            }
            return true;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter called during
            // this pass marks work for the next pass instead of being lost.
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel = this.mViewModel;
        boolean viewState = false;
        LiveData<?> viewModel1 = null;
        org.kp.m.locator.data.model.PopularSearch viewStateLab = null;
        org.kp.m.locator.data.model.PopularSearch viewStateUrgentCare = null;
        java.lang.String viewStateUrgentCareName = null;
        java.lang.String viewStateHospitalName = null;
        boolean viewStateHospitalselected2 = false;
        java.lang.String viewStateLabName = null;
        org.kp.m.locator.data.model.PopularSearch viewStateUrgentCare1 = null;
        org.kp.m.locator.data.model.PopularSearch viewStateHospital3 = null;
        org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState viewState1 = null;
        boolean viewStateLabselected2 = false;
        java.lang.String pharmacyPharmacyText = null;
        boolean pharmacyPharmacyShowPharmacy = false;

        // Any of the three bits means the view state must be reread. For example, after only
        // setViewModel the flags are 0x2 and 0x2 & 0x7 = 2, so this block runs while the listener
        // block below is skipped.
        long dirtyFlags_1 = dirtyFlags & 0x7L;
        if (dirtyFlags_1 != 0) {


            // With no view model, viewModel1 stays null and every later read is skipped, so the
            // options get null texts and are unchecked.
            if(viewModel != null) {
                // read viewModel.ViewState
                viewModel1 = viewModel.getViewState();
            }
            // Observes the current LiveData in slot 0 and replaces any earlier one; passing null
            // drops the old registration.
            updateLiveDataRegistration(0, viewModel1);


            // getValue is null before the first emission; then all four entries stay null.
            if(viewModel1 != null) {
                // read viewModel.ViewState.getValue()
                viewState1 = (org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState) viewModel1.getValue();
            }


            // viewStateUrgentCare1 receives the pharmacy entry and viewStateUrgentCare the urgent
            // care entry.
            if(viewState1 != null) {
                // read viewModel.ViewState.getValue().Lab
                viewStateLab = ((org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState) viewState1).getLab();
                // read viewModel.ViewState.getValue().Pharmacy
                viewStateUrgentCare1 = ((org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState) viewState1).getPharmacy();
                // read viewModel.ViewState.getValue().UrgentCare
                viewStateUrgentCare = ((org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState) viewState1).getUrgentCare();
                // read viewModel.ViewState.getValue().Hospital
                viewStateHospital3 = ((org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState) viewState1).getHospital();
            }


            // A missing entry leaves its text null and its flag false, so that option shows empty
            // and unchecked.
            if(viewStateLab != null) {
                // read viewModel.ViewState.getValue().Lab.getText()
                viewStateLabName = viewStateLab.getText();
                // read viewModel.ViewState.getValue().Lab.isSelected()
                viewStateLabselected2 = viewStateLab.isSelected();
            }
            // pharmacyPharmacyText and pharmacyPharmacyShowPharmacy receive the pharmacy entry's
            // text and selected flag.
            if(viewStateUrgentCare1 != null) {
                // read viewModel.ViewState.getValue().Pharmacy.getText()
                pharmacyPharmacyText = viewStateUrgentCare1.getText();
                // read viewModel.ViewState.getValue().Pharmacy.isSelected()
                pharmacyPharmacyShowPharmacy = viewStateUrgentCare1.isSelected();
            }
            // viewState receives the urgent care entry's selected flag.
            if(viewStateUrgentCare != null) {
                // read viewModel.ViewState.getValue().UrgentCare.isSelected()
                viewState = viewStateUrgentCare.isSelected();
                // read viewModel.ViewState.getValue().UrgentCare.getText()
                viewStateUrgentCareName = viewStateUrgentCare.getText();
            }
            if(viewStateHospital3 != null) {
                // read viewModel.ViewState.getValue().Hospital.getText()
                viewStateHospitalName = viewStateHospital3.getText();
                // read viewModel.ViewState.getValue().Hospital.isSelected()
                viewStateHospitalselected2 = viewStateHospital3.isSelected();
            }
        }
        // Listeners and the header role don't depend on the view model, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.applyButton.setOnClickListener(this.doneClickListener);
            // Click wiring matches the data shown below: openNowFilter shows and toggles the
            // hospital entry, nearbyFilter the lab, sortFilter the pharmacy, and hoursFilter
            // urgent care.
            this.openNowFilter.setOnClickListener(this.hospitalClickListener);
            this.nearbyFilter.setOnClickListener(this.labClickListener);
            this.sortFilter.setOnClickListener(this.pharmacyClickListener);
            // Marks the title as an accessibility heading.
            org.kp.mobile.core.ViewBindingsKt.enableAccessibilityHeader(this.filterTitle, true);
            this.hoursFilter.setOnClickListener(this.urgentCareClickListener);
        }
        // Each option's text, checked state and content description come from the same entry, and
        // the description uses the same selected flag as the checked state.
        if (dirtyFlags_1 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openNowFilter, viewStateHospitalName);
            this.openNowFilter.setChecked(viewStateHospitalselected2);
            org.kp.m.locator.view.LocatorBindingAdapters.setContentDescription(this.openNowFilter, viewStateHospitalselected2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nearbyFilter, viewStateLabName);
            this.nearbyFilter.setChecked(viewStateLabselected2);
            org.kp.m.locator.view.LocatorBindingAdapters.setContentDescription(this.nearbyFilter, viewStateLabselected2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortFilter, pharmacyPharmacyText);
            this.sortFilter.setChecked(pharmacyPharmacyShowPharmacy);
            org.kp.m.locator.view.LocatorBindingAdapters.setContentDescription(this.sortFilter, pharmacyPharmacyShowPharmacy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursFilter, viewStateUrgentCareName);
            this.hoursFilter.setChecked(viewState);
            org.kp.m.locator.view.LocatorBindingAdapters.setContentDescription(this.hoursFilter, viewState);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into locals before use; if no view model is set, the click
        // does nothing.
        switch(sourceId) {
            // Lab option, wired to nearbyFilter.
            case 4: {
                // localize variables for thread safety
                // viewModel.onLabClicked()
                org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel1 = this.mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel1.onLabClicked();
                }
                break;
            }
            // Urgent care option, wired to hoursFilter.
            case 2: {
                // localize variables for thread safety
                // viewModel.onUrgentCareClicked()
                org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel1 = this.mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel1.onUrgentCareClicked();
                }
                break;
            }
            // Hospital option, wired to openNowFilter.
            case 5: {
                // localize variables for thread safety
                // viewModel.onHospitalClicked()
                org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel1 = this.mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel1.onHospitalClicked();
                }
                break;
            }
            // Pharmacy option, wired to sortFilter.
            case 3: {
                // localize variables for thread safety
                // viewModel.onPharmacyClicked()
                org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel1 = this.mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel1.onPharmacyClicked();
                }
                break;
            }
            // Apply button.
            case 1: {
                // localize variables for thread safety
                // viewModel.onDoneClicked()
                org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel1 = this.mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel1.onDoneClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ViewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
