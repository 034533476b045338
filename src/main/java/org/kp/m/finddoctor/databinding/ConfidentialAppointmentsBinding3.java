/*
 * Binds the confidential-appointments screen: a view state supplies the description, two button
 * labels and their spoken descriptions, and a view model receives the button clicks. An included
 * header layout has its own binding. This class passes that header the same state and view model,
 * forwards invalidation, pending checks and the lifecycle owner to it, and runs its bindings at
 * the end of each pass. The setters set bits in dirtyFlags, and executeBindings clears them under
 * the lock and updates only the views whose mask matches. Clicks come back through two
 * ViewClickListener objects as source 1 or 2.
 */
package org.kp.m.finddoctor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;

public class ConfidentialAppointmentsBinding3 extends ConfidentialAppointmentsBinding2 implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are six binding slots; slot 0, the root, contains the header layout, and the
        // header's binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_confidential_appointment_header"}, new int[]{4}, new int[]{R.layout.include_confidential_appointment_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view carries no binding tag, so it is found by its id and placed in slot 5.
        sViewsWithIds.put(R.id.confidential_appointment_nestedscrollview, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Both listeners are created once in the constructor and hold this binding as their handler,
     * so a click reads the current mState and mViewModel rather than values captured at bind time.
     */
    public final android.view.View.OnClickListener positiveButtonListener;
    public final android.view.View.OnClickListener negativeButtonListener;

    /**
     * The bits are 0x1 for a header binding change, 0x2 for the state, 0x4 for the view model and
     * 0x8 for rebind-all; -1 marks every bit until invalidateAll resets the flags to 0x8.
     */
    public long dirtyFlags = -1;

    public ConfidentialAppointmentsBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ConfidentialAppointmentsBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The field count of 1 reserves local field 0 for the included header binding, which
        // onFieldChange routes to onHeaderStateChanged.
        super(bindingComponent, root, 1
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (org.kp.m.finddoctor.databinding.ConfidentialAppointmentsBinding) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        );
        this.confirmedHeaderText.setTag(null);
        // Makes this binding the header's container, so the header's rebind requests are routed
        // through this binding rather than scheduled on their own.
        setContainedBinding(this.includeLayoutConfidential);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        positiveButtonListener = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        negativeButtonListener = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 2);
        // This comes after the listener fields are assigned, so the first full pass can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Invalidating the header as well means a full rebind refreshes both layouts.
        includeLayoutConfidential.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs the
        // header's bindings through executeBindingsOn.
        if (includeLayoutConfidential.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState State) {
        this.mState = State;
        synchronized (this) {
            // Bit 0x2 drives the description, the button texts and descriptions, and the header's
            // state (mask 0xa).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 only re-forwards the view model to the header (mask 0xc); the click handlers
            // read mViewModel directly, so no listener needs reattaching.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner, so anything lifecycle-bound inside it follows this
        // screen.
        includeLayoutConfidential.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderStateChanged((org.kp.m.finddoctor.databinding.ConfidentialAppointmentsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onHeaderStateChanged(org.kp.m.finddoctor.databinding.ConfidentialAppointmentsBinding HeaderState, int fieldId) {
        // Only whole-object change notifications from the header set bit 0x1; returning true tells
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter running during the
            // pass leaves a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState State = this.mState;
        org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel viewModel = this.mViewModel;
        java.lang.String stateVoicePositiveText = null;
        java.lang.String stateVoiceNegativeText = null;
        java.lang.String stateNegativeButtonText = null;
        java.lang.String stateDescription = null;
        java.lang.String statePositiveButtonText = null;

        // 0xa is the state bit 0x2 or the rebind-all bit 0x8. For example, after only setViewModel
        // the flags are 0x4, and 0x4 & 0xa is 0, so no state values are read or written.
        if ((dirtyFlags & 0xaL) != 0) {



            // With a null state all five strings stay null, and the block below pushes null into
            // each view and into the header.
            if (State != null) {
                // read state.positiveButtonAda
                stateVoicePositiveText = State.getPositiveButtonAda();
                // read state.positiveButtonText
                statePositiveButtonText = State.getPositiveButtonText();
                // read state.appointmentTypeDescription
                stateDescription = State.getAppointmentTypeDescription();
                // read state.negativeButtonAda
                stateVoiceNegativeText = State.getNegativeButtonAda();
                // read state.negativeButtonText
                stateNegativeButtonText = State.getNegativeButtonText();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.setConfidentialAppointmentsDescription(this.confirmedHeaderText, stateDescription);
            this.includeLayoutConfidential.setState(State);
            // The primary button shows the negative text and the secondary button shows the
            // positive text, matching the listeners attached below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, stateNegativeButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, statePositiveButtonText);
            // The spoken descriptions are applied only when the build SDK int is at least 4; the
            // texts above are always set.
            if (getBuildSdkInt() >= 4) {
                this.primaryButton.setContentDescription(stateVoiceNegativeText);
                this.secondaryButton.setContentDescription(stateVoicePositiveText);
            }
        }
        // 0xc is the view-model bit 0x4 or the rebind-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeLayoutConfidential.setViewModel(viewModel);
        }
        // Only a full rebind attaches the listeners, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.primaryButton.setOnClickListener(negativeButtonListener);
            this.secondaryButton.setOnClickListener(positiveButtonListener);
        }
        // Runs the header's pending bindings in this same pass, after its state and view model
        // were pushed above, so the header never binds stale values first.
        executeBindingsOn(includeLayoutConfidential);
    }

    // source 1 is the positive button, source 2 the negative button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            // On a positive click nothing happens unless both the view model and the state are set
            // at the moment of the click.
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel viewModel = this.mViewModel;
                // state
                org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState state = this.mState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {




                    if (viewModelJavaLangObjectNull) {
                        // state.careTeamMembers
                        org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData stateCareTeamMembers = state.getCareTeamMembers();
                        // state.proxyId
                        java.lang.String stateProxyId = state.getProxyId();
                        // state
                        org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState state1 = state;
                        // state.patientAge
                        int statePatientAge = state1.getPatientAge();
                        // state.currentAppointmentData
                        org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData stateCurrentAppointmentData = state.getCurrentAppointmentData();


                        // The care-team members, proxy id, patient age and current appointment are
                        // read from the state at click time, not taken from the last bind pass.
                        viewModel.onPositiveBtnClick(stateCareTeamMembers, stateProxyId, statePatientAge, stateCurrentAppointmentData);
                    }
                }
                break;
            }
            // A negative click follows the same null checks and reads the same four state values,
            // but it ends in onNegativeBtnClick.
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel viewModel = this.mViewModel;
                // state
                org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState state = this.mState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {




                    if (viewModelJavaLangObjectNull) {
                        // state.careTeamMembers
                        org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData stateCareTeamMembers = state.getCareTeamMembers();
                        // state.proxyId
                        java.lang.String stateProxyId = state.getProxyId();
                        // state
                        org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState state1 = state;
                        // state.patientAge
                        int statePatientAge = state1.getPatientAge();
                        // state.currentAppointmentData
                        org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData stateCurrentAppointmentData = state.getCurrentAppointmentData();


                        viewModel.onNegativeBtnClick(stateCareTeamMembers, stateProxyId, statePatientAge, stateCurrentAppointmentData);
                    }
                }
                break;
            }
        }
    }
}
