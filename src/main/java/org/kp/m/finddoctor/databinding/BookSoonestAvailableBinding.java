/*
 * Drives the soonest-available booking row: the item state supplies the button title, the button's
 * visibility and the subtitle text, and one click listener passes the booking request to the care
 * team view model. setViewModel marks bit 0x1, setState marks bit 0x2 and invalidateAll sets bit
 * 0x4, and each of these schedules a rebind. executeBindings refreshes the views only for bits 0x2
 * or 0x4, so the view model is never read while binding and is only used when the button is
 * clicked. The click path reads both fields at click time, so later setter calls take effect
 * without attaching the listener again.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData;

public class BookSoonestAvailableBinding extends SoonestAvailableAppointmentBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because every bound view is found by its tag: slot 0 is the root, slot 1 dateText and
     * slot 2 bookButton, three slots in all.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdsWithIndexes = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener with source id 1 is made for each binding and attached on full rebinds;
     * its clicks come back through _internalCallbackOnClick.
     */
    @NonNull
    public final View.OnClickListener bookSoonestclickListener;
    public long dirtyFlags = -1L;

    public BookSoonestAvailableBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsWithIndexes));
    }

    public BookSoonestAvailableBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.bookButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        bookSoonestclickListener = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel or state, telling the caller that
        // this layout has no such variable.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel) variable);
        } else if (BindingVariables.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.BookSoonestAvailableAppointmentItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.BookSoonestAvailableAppointmentItemState State) {
        this.itemState = State;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.BookSoonestAvailableAppointmentItemState State = this.itemState;
        boolean showSoonestAvailableButtonState = false;
        java.lang.String subTextState = null;
        boolean doctorSubTextVisible = false;
        java.lang.String bookSoonestAvailableBtnTitleState = null;


        // Bits 0x2 (state) and 0x4 (full) select this branch; a change to the view model alone
        // (0x1) skips it and leaves the views as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                if (State != null) {
                    // read state.showSoonestAvailableButton
                    showSoonestAvailableButtonState = State.getShowSoonestAvailableButton();
                    // read state.subText
                    subTextState = State.getSubText();
                    // read state.bookSoonestAvailableBtnTitle
                    bookSoonestAvailableBtnTitleState = State.getBookSoonestAvailableBtnTitle();
                }


            // read !state.subText.empty()
            doctorSubTextVisible = !((subTextState != null) ? subTextState.isEmpty() : false);
        }
        // The listener never changes, so it is set only on a full rebind (bit 0x4) and not on
        // every state change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bookButton.setOnClickListener(this.bookSoonestclickListener);
        }
        // The subtitle is hidden only for an empty string: "" makes isEmpty true and visibility
        // false, while a null subText gives true, so dateText stays visible with null text. With a
        // null state the button's flag stays false and the button is gone.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.bookButton, showSoonestAvailableButtonState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookButton, bookSoonestAvailableBtnTitleState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, subTextState);
            ViewBindingsKt.setVisibleOrGone(this.dateText, doctorSubTextVisible);
        }
    }

    /**
     * sourceId is not checked, because this binding registers only the one listener, id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // state
        org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.BookSoonestAvailableAppointmentItemState State = this.itemState;
        // State != null
        boolean stateJavaLangObjectNull = false;
        // viewModel
        org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel viewModel = this.viewModel;



        // Both fields are read at the moment of the click; if either is null, the click ends here
        // without calling the view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        stateJavaLangObjectNull = (State) != (null);
        if (viewModelJavaLangObjectNull) {
            if (stateJavaLangObjectNull) {


                // State.getCareTeamMembers()
                AppointmentData stateGetCareTeamMembers = State.getCareTeamMembers();
                // State.getProxyId()
                java.lang.String stateGetProxyId = State.getProxyId();
                // State.getAppliedClinicians()
                java.lang.String stateGetAppliedClinicians = State.getAppliedClinicians();
                // State.getPatientGender()
                java.lang.String stateGetPatientGender = State.getPatientGender();
                // State.getPatientAge()
                java.lang.Integer stateGetPatientAge = State.getPatientAge();
                // State.getPtPrimaryFacilityData()
                PtPrimaryFacilityData statePtPrimaryFacilityData = State.getPtPrimaryFacilityData();


                // Every booking argument comes from the current state item, so the request uses
                // the last state set, even if a rebind for it is still pending.
                viewModel.onBookSoonestAvailableAppointment(stateGetCareTeamMembers, stateGetProxyId, stateGetAppliedClinicians, stateGetPatientGender, stateGetPatientAge, statePtPrimaryFacilityData);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
