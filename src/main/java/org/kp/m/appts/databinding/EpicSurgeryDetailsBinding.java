/*
 * Binds one surgery appointment detail card to an EpicAppointmentDetailsViewModel. setViewModel
 * stores the model and sets a dirty bit; executeBindings then reads the model's view-state
 * LiveData and walks its reschedule contact model, surgical procedure response, surgery details
 * model and copay model. It writes each resulting string, TextResource and visibility flag into
 * the card's views. The LiveData is registered as observed field 0, so each change to its value
 * comes back through onFieldChange and onViewStateChanged and marks the binding dirty again. A
 * click on locationText goes through a ClickCallback into _internalCallbackOnClick, which hands
 * the current address model to the view model.
 */
package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;

/**
 * Implements ClickHandler so the shared ClickCallback can route clicks back into
 * _internalCallbackOnClick.
 */
public class EpicSurgeryDetailsBinding extends EpicAppointmentDetailBinding2 implements org.kp.m.appts.generated.callback.ClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two view ids that carry no binding expressions to slots 18 and 19 of the bindings
     * array, so mapBindings can still place them for the superclass constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.appts.R.id.bill_imageview, 18);
        sViewsWithIds.put(org.kp.m.appts.R.id.bill_divider_view, 19);
    }

    /**
     * Root CardView, taken from slot 0 of the bindings array.
     */
    public final androidx.cardview.widget.CardView cardView;
    /**
     * Single click listener for source id 1; it is attached to locationText only when the
     * full-rebind bit is set.
     */
    public final android.view.View.OnClickListener onClickListener;
    /**
     * Pending-work bits: 0x1 means the view-state value changed, 0x2 means the view model was
     * replaced, and 0x4 means a full rebind. Reads and writes outside executeBindings' local copy
     * happen under synchronized(this).
     */
    public long dirtyFlags;

    public EpicSurgeryDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 20-slot array; views listed in sViewsWithIds land
        // at their mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public EpicSurgeryDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the number of observable fields this binding tracks, which is the
        // view-state LiveData. Each view is cast from a fixed slot, so slot order must match the
        // layout.
        super(bindingComponent, root, 1, (android.view.View) bindings[6], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.view.View) bindings[19], (android.widget.ImageView) bindings[18], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11], (android.view.View) bindings[10], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[13], (android.widget.Button) bindings[17], (android.widget.TextView) bindings[15], (android.widget.ImageView) bindings[14], (android.widget.TextView) bindings[1], (android.widget.Button) bindings[16]);
        // Starts with every bit set; invalidateAll below narrows this to 0x4.
        this.dirtyFlags = -1;
        this.headerDivider.setTag(null);
        this.headerIcon.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.providerNameText.setTag(null);
        this.statusText.setTag(null);
        this.bottomDivider.setTag(null);
        this.actionIcon.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.addressText.setTag(null);
        this.cancelButton.setTag(null);
        this.notesText.setTag(null);
        this.noteIcon.setTag(null);
        this.footerText.setTag(null);
        this.joinButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings pass has a listener to attach.
        this.onClickListener = new org.kp.m.appts.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Resets pending work to the full-rebind bit 0x4, which passes both checks in executeBindings
     * (0x4 & 0x7 and 0x4 & 0x4), then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Consumes only the viewModel id; any other id returns false so the caller knows the variable
     * was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (org.kp.m.appts.AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 triggers the value block in executeBindings but not the listener block,
            // which needs 0x4.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0, the registered view-state LiveData, is tracked; any other id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewStateChanged((LiveData) object, fieldId);
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during binding set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = this.mViewModel;
        // These defaults stand whenever a link in the model chain is null: booleans stay false,
        // which hides the views, and strings stay null.
        boolean addressVisibility = false;
        boolean locationInstructionVisibility = false;
        boolean instructionVisibility = false;
        java.lang.String googleAddress = null;
        java.lang.String facilityName = null;
        java.lang.String locationInstruction = null;
        java.lang.String instruction = null;
        java.lang.String rescheduleMessage = null;
        java.lang.String cancelButtonLabel = null;
        java.lang.String surgeryInformationLabel = null;
        java.lang.String rescheduleButtonLabel = null;
        java.lang.String adaInfo = null;
        java.lang.String instructionsLabel = null;
        java.lang.String paymentDisclaimerInfo = null;
        java.lang.String estimatedCopayLabel = null;
        org.kp.m.core.textresource.TextResource copayForSurgery = null;

        // Any of the three bits recomputes every value. For example, setViewModel alone leaves
        // 0x2, and 0x2 & 0x7 = 2, so this block runs.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<?> viewState = null;
            if (viewModel != null) {
                viewState = viewModel.getViewState();
            }
            // Registering slot 0 again moves observation to the current model's LiveData, or drops
            // it when viewModel is null.
            updateLiveDataRegistration(0, viewState);

            org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState epicAppointmentDetailsViewState = null;
            if (viewState != null) {
                epicAppointmentDetailsViewState = (org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState) viewState.getValue();
            }

            org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicSurgeryRescheduleContactModel epicSurgeryRescheduleContactModel = null;
            org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse surgicalProcedureResponse = null;
            org.kp.m.appts.appointmentdetail.epic.viewmodel.model.SurgeryDetailsModel epicAppointmentSurgeryDetailsModel = null;
            org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCoPayModel coPayModel = null;
            // Each step of the chain is null-checked, so a missing link leaves only its dependent
            // values at their defaults.
            if (epicAppointmentDetailsViewState != null) {
                epicSurgeryRescheduleContactModel = epicAppointmentDetailsViewState.getEpicSurgeryRescheduleContactModel();
                surgicalProcedureResponse = epicAppointmentDetailsViewState.getSurgicalProcedureResponse();
                epicAppointmentSurgeryDetailsModel = epicAppointmentDetailsViewState.getEpicAppointmentSurgeryDetailsModel();
                coPayModel = epicAppointmentDetailsViewState.getCoPayModel();
            }

            if (epicSurgeryRescheduleContactModel != null) {
                rescheduleMessage = epicSurgeryRescheduleContactModel.getRescheduleMessage();
            }

            org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalAppointmentContent surgicalAppointmentContent = null;
            if (surgicalProcedureResponse != null) {
                surgicalAppointmentContent = surgicalProcedureResponse.getSurgicalAppointmentContent();
            }

            if (epicAppointmentSurgeryDetailsModel != null) {
                locationInstructionVisibility = epicAppointmentSurgeryDetailsModel.locationInstructionVisibility();
                instruction = epicAppointmentSurgeryDetailsModel.getInstruction();
                googleAddress = epicAppointmentSurgeryDetailsModel.getGoogleAddress();
                facilityName = epicAppointmentSurgeryDetailsModel.getFacilityName();
                locationInstruction = epicAppointmentSurgeryDetailsModel.getLocationInstruction();
                addressVisibility = epicAppointmentSurgeryDetailsModel.addressVisibility();
                instructionVisibility = epicAppointmentSurgeryDetailsModel.instructionVisibility();
            }

            org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgeryDetails surgeryDetails = null;
            if (surgicalAppointmentContent != null) {
                surgeryDetails = surgicalAppointmentContent.getSurgeryDetails();
            }

            // Used only as the argument to getCopayForSurgery, so it stays null when
            // surgeryDetails is absent.
            java.lang.String copayEmptyAmountMessage = null;
            if (surgeryDetails != null) {
                cancelButtonLabel = surgeryDetails.getCancelButtonLabel();
                copayEmptyAmountMessage = surgeryDetails.getCopayEmptyAmountMessage();
                surgeryInformationLabel = surgeryDetails.getSurgeryInformationLabel();
                rescheduleButtonLabel = surgeryDetails.getRescheduleButtonLabel();
                adaInfo = surgeryDetails.getAdaInfo();
                instructionsLabel = surgeryDetails.getInstructionsLabel();
                paymentDisclaimerInfo = surgeryDetails.getPaymentDisclaimerInfo();
                estimatedCopayLabel = surgeryDetails.getEstimatedCopayLabel();
            }

            if (coPayModel != null) {
                copayForSurgery = coPayModel.getCopayForSurgery(copayEmptyAmountMessage);
            }
        }

        // addressVisibility shows or hides headerDivider, headerIcon, timeText and locationText
        // together; instructionVisibility does the same for bottomDivider, actionIcon, phoneText
        // and emailText.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.headerDivider, addressVisibility);
            ViewBindingsKt.setVisibleOrGone(this.headerIcon, addressVisibility);
            // dateText gets the location instruction, timeText the facility name, locationText the
            // address, providerNameText the copay and statusText the copay label.
            TextViewBindingAdapter.setText(this.dateText, locationInstruction);
            ViewBindingsKt.setVisibleOrGone(this.dateText, locationInstructionVisibility);
            TextViewBindingAdapter.setText(this.timeText, facilityName);
            ViewBindingsKt.setVisibleOrGone(this.timeText, addressVisibility);
            TextViewBindingAdapter.setText(this.locationText, googleAddress);
            ViewBindingsKt.setVisibleOrGone(this.locationText, addressVisibility);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.providerNameText, copayForSurgery);
            TextViewBindingAdapter.setText(this.statusText, estimatedCopayLabel);
            ViewBindingsKt.setVisibleOrGone(this.bottomDivider, instructionVisibility);
            ViewBindingsKt.setVisibleOrGone(this.actionIcon, instructionVisibility);
            TextViewBindingAdapter.setText(this.phoneText, instructionsLabel);
            ViewBindingsKt.setVisibleOrGone(this.phoneText, instructionVisibility);
            TextViewBindingAdapter.setText(this.emailText, instruction);
            ViewBindingsKt.setVisibleOrGone(this.emailText, instructionVisibility);
            TextViewBindingAdapter.setText(this.addressText, paymentDisclaimerInfo);
            TextViewBindingAdapter.setText(this.cancelButton, cancelButtonLabel);
            TextViewBindingAdapter.setText(this.notesText, rescheduleMessage);
            TextViewBindingAdapter.setText(this.footerText, surgeryInformationLabel);
            TextViewBindingAdapter.setText(this.joinButton, rescheduleButtonLabel);
            // The content description is applied only when the build SDK int is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.noteIcon.setContentDescription(adaInfo);
            }
        }
        // Runs only when 0x4 is set. invalidateAll leaves 0x4, so both blocks run; a later
        // view-state change leaves 0x1, and 0x1 & 0x4 = 0, so only values are rewritten while the
        // listener and heading flag stay in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.locationText.setOnClickListener(this.onClickListener);
            ViewBindingsKt.enableAccessibilityHeader(this.footerText, true);
        }
    }

    /**
     * Sets 0x1 and returns true only for the _all field id; any other id is ignored.
     */
    public final boolean onViewStateChanged(LiveData epicAppointmentDetailsViewModelViewState, int fieldId) {
        if (fieldId == org.kp.m.appts.AppointmentsBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = this.mViewModel;
        // State is read again at click time rather than reusing values from the last bind; a null
        // model, LiveData or value ends the click with no call.
        if (viewModel != null) {
            LiveData<?> epicAppointmentDetailsViewModelViewState = viewModel.getViewState();
            if (epicAppointmentDetailsViewModelViewState != null) {
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState epicAppointmentDetailsViewState = (org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState) epicAppointmentDetailsViewModelViewState.getValue();
                if (epicAppointmentDetailsViewState != null) {
                    viewModel.onAddressClickedHeader(epicAppointmentDetailsViewState.getAddressModel());
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getViewState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
