/*
 * Binds the medical-bills-help screen, which nests three included layouts, to its view model's
 * view-state LiveData. executeBindings reads loading, error and FAQ-category values from the
 * state, then sets the visibility of the loading and error includes and of the FAQ list. It also
 * passes the view model into one include and wires a click on another include's root to the view
 * model. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all fan out to
 * the three included bindings, so those refresh and observe along with this one; bits 0x1 to 0x8
 * mark the four observed slots, 0x10 a new view model and 0x20 a full refresh.
 */
package org.kp.m.billpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.billpay.BR;
import org.kp.mobile.core.ViewBindingsKt;

public class MedicalBillsHelpBindingImpl extends MedicalBillsHelpBinding implements org.kp.m.billpay.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Places the three included layouts inside the view at slot 1 and assigns them binding
        // slots 3, 4 and 5 in the listed order; the size 9 matches the nine binding slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_medical_bills_help_loading", "include_medical_bills_help_error", "include_contact_member_service"},
            new int[] {3, 4, 5},
            new int[] {org.kp.m.billpay.R.layout.include_medical_bills_help_loading,
                org.kp.m.billpay.R.layout.include_medical_bills_help_error,
                org.kp.m.billpay.R.layout.include_contact_member_service});
        // The app bar, toolbar and title carry no expressions and are found by id into slots 6 to
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.billpay.R.id.medical_bills_help_appbar, 6);
        sViewsWithIds.put(org.kp.m.billpay.R.id.medical_bills_help_toolbar, 7);
        sViewsWithIds.put(org.kp.m.billpay.R.id.medical_bills_help_title_textview, 8);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * One click listener with source id 1, attached to the root of headerBinding on a full
     * refresh.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Maps nine slots: the root scroll view at 0, the content layout at 1, the FAQ list at 2, the
     * includes at 3 to 5 and the id-mapped views at 6 to 8.
     */
    public MedicalBillsHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MedicalBillsHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 observed local fields: slot 0 for the view-state LiveData and slots 1 to 3 for
        // included bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (org.kp.m.billpay.databinding.BillTypeItemBaseBinding) bindings[5]
            , (org.kp.m.billpay.databinding.MedicalBillsHelpBinding4) bindings[4]
            , (org.kp.m.billpay.databinding.FaqProgressBarBinding) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Registers each include as contained by this binding, so its updates are driven through
        // this binding's pass.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.medicalSupportBinding);
        setContainedBinding(this.helpBinding);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.billpay.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which meets every mask checked in executeBindings (0x31, 0x30 and 0x20),
     * then invalidates each include so it also redraws fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        helpBinding.invalidateAll();
        medicalSupportBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any include still has its own;
     * checking only this binding would miss work queued in an include.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (helpBinding.hasPendingBindings()) {
            return true;
        }
        if (medicalSupportBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x10; the view-state LiveData is re-read and registered
     * on the next pass.
     */
    @Override
    public void setViewModel(@Nullable org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every include, so LiveData they observe follows the same lifecycle
     * as this screen's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        helpBinding.setLifecycleOwner(lifecycleOwner);
        medicalSupportBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the view-state LiveData, and slots 1 to 3 are included bindings, each with its own
     * handler and dirty bit; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData<Object>) object, fieldId);
            case 1 :
                return onIncludeContactChanged((org.kp.m.billpay.databinding.FaqProgressBarBinding) object, fieldId);
            case 2 :
                return onIncludeErrorChanged((org.kp.m.billpay.databinding.MedicalBillsHelpBinding4) object, fieldId);
            case 3 :
                return onIncludeLoadingChanged((org.kp.m.billpay.databinding.BillTypeItemBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all notification sets bit 0x1 and returns true so that a rebind is scheduled; other
     * ids are ignored.
     */
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<Object> viewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the LiveData handler: BR._all from the include sets its bit (0x2 here, 0x4 and
     * 0x8 in the next two) and requests a rebind.
     */
    public final boolean onIncludeContactChanged(org.kp.m.billpay.databinding.FaqProgressBarBinding IncludeContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeErrorChanged(org.kp.m.billpay.databinding.MedicalBillsHelpBinding4 IncludeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeLoadingChanged(org.kp.m.billpay.databinding.BillTypeItemBaseBinding IncludeLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so changes arriving mid-pass are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean includeViewStateIsLoading = false;
        androidx.lifecycle.LiveData<?> viewState = null;
        boolean includeViewStateIsErrorViewVisibility = false;
        boolean viewStateGetFaqCategoriesIsEmpty = false;
        java.util.List<org.kp.m.core.view.itemstate.ViewTypeItem> viewStateGetFaqCategories = null;
        org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel viewModel = this.viewModel;
        org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewState viewState1 = null;

        // Mask 0x31 means a view-state change, a new view model or a full refresh;
        // included-binding bits alone do not re-read the state.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewState = viewModel.getViewState();
                }
            // Points observed slot 0 at the current view model's LiveData, replacing any earlier
            // one.
            updateLiveDataRegistration(0, viewState);


            if((dirtyFlags & 0x31L) != 0) {
                if(viewState != null) {
                    // read viewModel.viewState.value
                    viewState1 = (org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewState) viewState.getValue();
                }


                    // With a null state, loading and error stay false and the category list stays
                    // null.
                    if (viewState1 != null) {
                        // read viewModel.viewState.value.isLoading
                        includeViewStateIsLoading = viewState1.getLoading();
                        // read viewModel.viewState.value.faqCategories
                        viewStateGetFaqCategories = viewState1.getFaqCategories();
                        // read viewModel.viewState.value.showErrorUI
                        includeViewStateIsErrorViewVisibility = viewState1.getShowErrorUI();
                    }


                    // The same variable is then negated in place. A null list gives false then
                    // true, a list of two items gives false then true, and an empty list gives
                    // true then false, so only an empty list passes false to the FAQ list's
                    // visibility.
                    if (viewStateGetFaqCategories != null) {
                        // read viewModel.viewState.value.faqCategories.isEmpty()
                        viewStateGetFaqCategoriesIsEmpty = viewStateGetFaqCategories.isEmpty();
                    }


                    // read !viewModel.viewState.value.faqCategories.isEmpty()
                    viewStateGetFaqCategoriesIsEmpty = !viewStateGetFaqCategoriesIsEmpty;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener depends on nothing in the state, so it is set only on a full refresh;
            // the callback reads the view model at click time.
            this.headerBinding.getRoot().setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // showErrorUI drives the root of medicalSupportBinding, and loading drives the root of
            // helpBinding.
            ViewBindingsKt.setVisibleOrGone(this.medicalSupportBinding.getRoot(), includeViewStateIsErrorViewVisibility);
            ViewBindingsKt.setVisibleOrGone(this.helpBinding.getRoot(), includeViewStateIsLoading);
            ViewBindingsKt.setVisibleOrInvisible(this.recyclerView, viewStateGetFaqCategoriesIsEmpty);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Hands the view model to the include on a new view model or a full refresh, before
            // that include binds below.
            this.medicalSupportBinding.setViewModel(viewModel);
        }
        // Runs each include's pending bindings after this binding has set their inputs, so they
        // bind with the current view model.
        executeBindingsOn(helpBinding);
        executeBindingsOn(medicalSupportBinding);
        executeBindingsOn(headerBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads the field once into a local, so the check and the call see the same view model; a
        // click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onContactMemberServicesClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
