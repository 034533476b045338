/*
 * Binds the surgery-details section to an EpicAppointmentDetailsViewModel, whose viewState
 * LiveData supplies the patient name, time text, facility name with two visibility flags, a
 * surgery-at line and an icon description. Three dirty bits drive executeBindings: 0x1 when the
 * LiveData value changes, 0x2 when a new view model is set, and 0x4 for a full rebind. Any of them
 * triggers a full re-read of the state chain. Two click listeners, attached only on a full rebind,
 * route through _internalCallbackOnClick, which reads the current state and calls the view model's
 * navigation methods.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentDateModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.SurgeryDetailsModel;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgeryDetails;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalAppointmentContent;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse;
import org.kp.mobile.core.ViewBindingsKt;

/**
 * Implements ClickHandler so the two ClickCallback listeners call back into
 * _internalCallbackOnClick with their source id.
 */
public class SurgeryDetailsBindingImpl extends SurgeryDetailsBinding2 implements org.kp.m.appts.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the surgery name view is looked up by id, at slot 8. Slots 0 to 7 are the bound
        // views, which are not in this map.
        sViewsWithIds.put(R.id.surgery_name_textview, 8);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener for the patient-name edit button, with source id 1.
     */
    public final View.OnClickListener mCallback2;
    /**
     * Listener for the time-procedure text, with source id 2.
     */
    public final View.OnClickListener mCallback3;

    public SurgeryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0, bound views at 1 to 7, surgery name at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SurgeryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the viewState LiveData, registered in executeBindings and
        // reported through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.patientNameTextView.setTag(null);
        this.timeProcedureTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.facilityName48HoursTextView.setTag(null);
        this.facilityNameTextView.setTag(null);
        this.surgeryIconImageView.setTag(null);
        this.patientNameEditButton.setTag(null);
        this.surgeryAtTextView.setTag(null);
        setRootTag(root);
        // Listeners are created once and hold this binding plus their id, not the view model, so a
        // later setViewModel needs no new listener.
        mCallback2 = new org.kp.m.appts.generated.callback.ClickCallback(this, 1);
        mCallback3 = new org.kp.m.appts.generated.callback.ClickCallback(this, 2);
        // Leaves only bit 0x4 set, so the first pass binds every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind; it is the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. The next pass re-reads its viewState and moves the
            // LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only watched field; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<Object> ViewState, int fieldId) {
        // A LiveData value change arrives with field id _all. It sets bit 0x1 and returns true so
        // that a rebind follows.
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock so that changes arriving during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateDateModelGetActionForAppt = null;
        boolean viewStateEpicAppointmentSurgeryDetailsModelFacilityName48HoursVisibility = false;
        java.lang.String viewStateEpicAppointmentSurgeryDetailsModelPatientName = null;
        java.lang.String viewStateEpicAppointmentSurgeryDetailsModelFacilityName = null;
        java.lang.String viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetailsAdaSurgeryIcon = null;
        java.lang.String viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetailsSurgeryAtLabel = null;
        EpicAppointmentDetailsViewModel viewModel = mViewModel;

        boolean viewStateEpicAppointmentSurgeryDetailsModelFacilityNameVisibility = false;
        SurgeryDetails viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetails = null;
        java.lang.String viewStateEpicAppointmentSurgeryDetailsModelSurgeryAt = null;
        java.lang.String surgeryAtText = null;
        LiveData<?> viewStateViewModelGetViewState = null;
        SurgicalProcedureResponse viewStateSurgicalProcedureResponse = null;
        java.lang.String surgeryAtLabelWithSpace = null;
        SurgicalAppointmentContent viewStateSurgicalProcedureResponseSurgicalAppointmentContent = null;
        EpicAppointmentDateModel viewStateDateModel = null;
        EpicAppointmentDetailsViewState viewStateViewModelGetViewStateValue = null;
        SurgeryDetailsModel viewStateEpicAppointmentSurgeryDetailsModel = null;
        boolean viewStateEpicAppointmentSurgeryDetailsModelIsSurgeryIn48Hours = false;

        // Any of the three bits (mask 0x7) triggers the full re-read, because every bound value
        // comes from the same viewState value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewState
                    viewStateViewModelGetViewState = viewModel.getViewState();
                }
            // Registers the observer for local field 0 on the current LiveData, or unregisters it
            // when that is null, so later value changes come back through onFieldChange.
            updateLiveDataRegistration(0, viewStateViewModelGetViewState);


            // Each step below reads the next value only when the previous one is non-null. A null
            // anywhere leaves the defaults: null text and false visibility.
            if (viewStateViewModelGetViewState != null) {
                // read viewModel.viewState.value
                viewStateViewModelGetViewStateValue = (EpicAppointmentDetailsViewState) viewStateViewModelGetViewState.getValue();
            }


            if (viewStateViewModelGetViewStateValue != null) {
                // read viewModel.viewState.value.dateModel
                viewStateDateModel = viewStateViewModelGetViewStateValue.getDateModel();
                // read viewModel.viewState.value.surgicalProcedureResponse
                viewStateSurgicalProcedureResponse = viewStateViewModelGetViewStateValue.getSurgicalProcedureResponse();
                // read viewModel.viewState.value.epicAppointmentSurgeryDetailsModel
                viewStateEpicAppointmentSurgeryDetailsModel = viewStateViewModelGetViewStateValue.getEpicAppointmentSurgeryDetailsModel();
            }


            if (viewStateDateModel != null) {
                // read viewModel.viewState.value.dateModel.getActionForAppt()
                viewStateDateModelGetActionForAppt = viewStateDateModel.getActionForAppt();
            }


            if (viewStateSurgicalProcedureResponse != null) {
                // read viewModel.viewState.value.surgicalProcedureResponse.surgicalAppointmentContent
                viewStateSurgicalProcedureResponseSurgicalAppointmentContent = viewStateSurgicalProcedureResponse.getSurgicalAppointmentContent();
            }


            // Patient name, facility name, both visibility flags, the surgery-at value and the
            // 48-hour check all come from the same details model.
            if (viewStateEpicAppointmentSurgeryDetailsModel != null) {
                // read viewModel.viewState.value.epicAppointmentSurgeryDetailsModel.patientName
                viewStateEpicAppointmentSurgeryDetailsModelPatientName = viewStateEpicAppointmentSurgeryDetailsModel.getPatientName();
                // read viewModel.viewState.value.epicAppointmentSurgeryDetailsModel.facilityName
                viewStateEpicAppointmentSurgeryDetailsModelFacilityName = viewStateEpicAppointmentSurgeryDetailsModel.getFacilityName();
                // read viewModel.viewState.value.epicAppointmentSurgeryDetailsModel.facilityName48HoursVisibility
                viewStateEpicAppointmentSurgeryDetailsModelFacilityName48HoursVisibility = viewStateEpicAppointmentSurgeryDetailsModel.facilityName48HoursVisibility();
                // read viewModel.viewState.value.epicAppointmentSurgeryDetailsModel.surgeryAt
                viewStateEpicAppointmentSurgeryDetailsModelSurgeryAt = viewStateEpicAppointmentSurgeryDetailsModel.getSurgeryAt();
                // read viewModel.viewState.value.epicAppointmentSurgeryDetailsModel.isSurgeryIn48Hours()
                viewStateEpicAppointmentSurgeryDetailsModelIsSurgeryIn48Hours = viewStateEpicAppointmentSurgeryDetailsModel.isSurgeryIn48Hours();
                // read viewModel.viewState.value.epicAppointmentSurgeryDetailsModel.facilityNameVisibility
                viewStateEpicAppointmentSurgeryDetailsModelFacilityNameVisibility = viewStateEpicAppointmentSurgeryDetailsModel.facilityNameVisibility();
            }


            if (viewStateSurgicalProcedureResponseSurgicalAppointmentContent != null) {
                // read viewModel.viewState.value.surgicalProcedureResponse.surgicalAppointmentContent.surgeryDetails
                viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetails = viewStateSurgicalProcedureResponseSurgicalAppointmentContent.getSurgeryDetails();
            }


            // The label and the icon description both come from the surgery response's content,
            // not from the details model.
            if (viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetails != null) {
                // read viewModel.viewState.value.surgicalProcedureResponse.surgicalAppointmentContent.surgeryDetails.surgeryAtLabel
                viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetailsSurgeryAtLabel = viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetails.getSurgeryAtLabel();
                // read viewModel.viewState.value.surgicalProcedureResponse.surgicalAppointmentContent.surgeryDetails.adaSurgeryIcon
                viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetailsAdaSurgeryIcon = viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetails.getAdaSurgeryIcon();
            }
            // read viewModel.viewState.value.surgicalProcedureResponse.surgicalAppointmentContent.surgeryDetails.surgeryAtLabel + ' '
            surgeryAtLabelWithSpace = (viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetailsSurgeryAtLabel) + (' ');
            // read (viewModel.viewState.value.surgicalProcedureResponse.surgicalAppointmentContent.surgeryDetails.surgeryAtLabel + ' ') + (viewModel.viewState.value.epicAppointmentSurgeryDetailsModel.surgeryAt)
            surgeryAtText = (surgeryAtLabelWithSpace) + (viewStateEpicAppointmentSurgeryDetailsModelSurgeryAt);
        }
        // Same mask as above, so the views are written only in a pass that also recomputed the
        // values.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.patientNameTextView, viewStateEpicAppointmentSurgeryDetailsModelPatientName);
            TextViewBindingAdapter.setText(this.timeProcedureTextView, viewStateDateModelGetActionForAppt);
            // Both facility views get the same name; only their visibility flags differ.
            TextViewBindingAdapter.setText(this.facilityName48HoursTextView, viewStateEpicAppointmentSurgeryDetailsModelFacilityName);
            ViewBindingsKt.setVisibleOrGone(this.facilityName48HoursTextView, viewStateEpicAppointmentSurgeryDetailsModelFacilityName48HoursVisibility);
            TextViewBindingAdapter.setText(this.facilityNameTextView, viewStateEpicAppointmentSurgeryDetailsModelFacilityName);
            ViewBindingsKt.setVisibleOrGone(this.facilityNameTextView, viewStateEpicAppointmentSurgeryDetailsModelFacilityNameVisibility);
            // The text is the surgery-at label, one space, then the model's surgeryAt value, so
            // label "A" and value "B" show "A B". The view is visible only when isSurgeryIn48Hours
            // is true.
            TextViewBindingAdapter.setText(this.surgeryAtTextView, surgeryAtText);
            ViewBindingsKt.setVisibleOrGone(this.surgeryAtTextView, viewStateEpicAppointmentSurgeryDetailsModelIsSurgeryIn48Hours);
            // setContentDescription exists from API level 4, so the call is skipped on builds
            // below it.
            if (getBuildSdkInt() >= 4) {
                this.surgeryIconImageView.setContentDescription(viewStateSurgicalProcedureResponseSurgicalAppointmentContentSurgeryDetailsAdaSurgeryIcon);
            }
        }
        // Listeners are set only on a full rebind, not on view-model or state changes, because the
        // listener objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.patientNameEditButton.setOnClickListener(mCallback2);
            this.timeProcedureTextView.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source ids match those given to the ClickCallback instances in the constructor.
        switch(sourceId) {
            case 1: {
                // patient name edit button
                EpicAppointmentDetailsViewModel viewModel = mViewModel;
                // The view model and its state are read at click time, so the click uses the
                // latest value rather than the one last bound. Any null in the chain makes the
                // click do nothing.
                if (viewModel != null) {
                    LiveData<?> viewState = viewModel.getViewState();
                    if (viewState != null) {
                        EpicAppointmentDetailsViewState viewStateValue = (EpicAppointmentDetailsViewState) viewState.getValue();
                        if (viewStateValue != null) {
                            SurgeryDetailsModel surgeryDetailsModel = viewStateValue.getEpicAppointmentSurgeryDetailsModel();
                            if (surgeryDetailsModel != null) {
                                // Passes the model's surgery name, not the patient name shown in
                                // the view.
                                viewModel.navigateToPatientFriendlyNameBottomSheet(surgeryDetailsModel.getSurgeryName());
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // time procedure text view
                EpicAppointmentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData<?> viewState = viewModel.getViewState();
                    if (viewState != null) {
                        EpicAppointmentDetailsViewState viewStateValue = (EpicAppointmentDetailsViewState) viewState.getValue();
                        if (viewStateValue != null) {
                            // Unlike case 1, the details model is passed on even when it is null.
                            viewModel.navigateToTimeProcedureBottomSheet(viewStateValue.getEpicAppointmentSurgeryDetailsModel());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
