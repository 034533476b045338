/*
 * Binds the NCAL appointment-detail screen. It observes the DetailsViewState LiveData of an
 * NcalAppointmentDetailViewModel and splits its NCalAppointmentDetailsUiModel into address, alert,
 * reminder and instruction sub-models, which set the text, icons and visibility of the layout's
 * views. Setters and LiveData changes OR bits into dirtyFlags and request a rebind.
 * executeBindings copies and clears those flags under the object lock, then applies only the
 * groups whose bits are set. Four ClickCallback listeners send clicks through
 * _internalCallbackOnClick back to the view model, and the included reminders layout (headerItem)
 * gets the same view model and is executed last.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt;
import org.kp.m.appts.appointmentdetail.ncal.ui.NCalAppointmentDetailView;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentAddressModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentAlertModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentReminderModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.InstructionsModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalAppointmentDetailsUiModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;
import org.kp.m.appts.data.model.AppointmentType;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.m.commons.CommonBindingAdaptersKt;
import org.kp.mobile.core.ViewBindingsKt;

public class AppointmentDetailNcalBinding2 extends NcalAppointmentDetailsBinding implements ClickCallback.ClickHandler {

    /**
     * Describes the one included layout: the reminders layout goes in slot 15 of the 22-slot
     * bindings array, under the root in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that have no binding expressions to their array slots, so mapBindings can
     * still hand them to the superclass constructor; slots 16 to 21 are the six instruction
     * subtitle views.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * Each listener is a ClickCallback carrying a fixed source id that _internalCallbackOnClick
     * switches on: reschedule 3, cancel 4, address 1, notifications 2.
     */
    public final View.OnClickListener rescheduleClickListener;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener addressClickListener;
    public final View.OnClickListener notificationsClickListener;
    /**
     * Bit set of pending changes, guarded by synchronized(this): 0x1 included layout, 0x2 details
     * view-state LiveData, 0x4 instruction click listener, 0x8 view model, 0x10 full invalidate.
     */
    public long dirtyFlags;

    static {
        int INCLUDES = 22;
        includedLayouts = new ViewDataBinding.IncludedLayouts(INCLUDES);
        includedLayouts.setIncludes(0, new String[]{"include_ncal_appointment_reminders"}, new int[]{15}, new int[]{R.layout.include_ncal_appointment_reminders});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.appt_info_instruction_subtitle_textview_2, 16);
        viewIdToIndex.put(R.id.appt_info_instruction_subtitle_textview_3, 17);
        viewIdToIndex.put(R.id.appt_info_instruction_subtitle_textview_4, 18);
        viewIdToIndex.put(R.id.appt_info_instruction_subtitle_textview_5, 19);
        viewIdToIndex.put(R.id.appt_info_instruction_subtitle_textview_6, 20);
        viewIdToIndex.put(R.id.appt_info_instruction_subtitle_textview_7, 21);
    }

    public final ConstraintLayout rootLayout;

    // bindings
    @Override
    public void setInstructionClickListener(@Nullable NCalAppointmentDetailView view) {
        this.instructionClickListener = view;
        synchronized(this) {
            // 0x4 is inside the 0x1e mask, so the next executeBindings re-reads the view state and
            // reruns the video-visit instruction binding, but it is outside 0x1a, so the main view
            // block is skipped.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AppointmentsBR.instructionClickListener);
        super.requestRebind();
    }

    @Override
    public void setAppointmentDetailsViewModel(@Nullable NcalAppointmentDetailViewModel viewModel) {
        this.ncalAppointmentDetailsViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in every mask (0x1e, 0x1a, 0x18), so a new view model rebinds all views,
            // re-registers the LiveData observer and is passed on to the included layout.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AppointmentsBR.appointmentDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included layout gets the same owner so its own LiveData bindings follow the same
        // lifecycle.
        headerItem.setLifecycleOwner(owner);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set;
        if (AppointmentsBR.instructionClickListener == variableId) {
            setInstructionClickListener((NCalAppointmentDetailView) variable);
            set = true;
        } else if (AppointmentsBR.appointmentDetailsViewModel == variableId) {
            setAppointmentDetailsViewModel((NcalAppointmentDetailViewModel) variable);
            set = true;
        } else {
            set = false;
        }
        return set;
    }

    public AppointmentDetailNcalBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 22-slot array from the layout tags and the
        // viewIdToIndex table; the second constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIdToIndex));
    }

    public AppointmentDetailNcalBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching onFieldChange's cases 0 (included
        // layout) and 1 (view-state LiveData); the slot order must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 2
                , (View) bindings[5]
                , (Button) bindings[14]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (ImageView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (View) bindings[9]
                , (TextView) bindings[7]
                , (View) bindings[10]
                , (Button) bindings[13]
                , (ImageView) bindings[6]
                , (AppointmentDetailsNcalBinding) bindings[15]
        );
        // Starts with all bits set; invalidateAll below narrows this to 0x10, so the first
        // executeBindings does a full bind that includes the click listeners.
        this.dirtyFlags = -1L;
        // Removes the layout tags that mapBindings used to locate these views.
        this.divider.setTag(null);
        this.actionButton.setTag(null);
        this.iconImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.addressTextView.setTag(null);
        this.detailTextView.setTag(null);
        this.mapImageView.setTag(null);
        this.phoneTextView.setTag(null);
        this.separatorView.setTag(null);
        this.statusTextView.setTag(null);
        this.bottomSeparatorView.setTag(null);
        this.secondaryButton.setTag(null);
        this.arrowImageView.setTag(null);
        // Registers the included reminders binding as a child, so its changes and pending work are
        // tracked through this binding.
        setContainedBinding(this.headerItem);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Each ClickCallback holds this handler and its source id; the ids here must match the
        // cases in _internalCallbackOnClick.
        rescheduleClickListener = new ClickCallback(this, 3);
        cancelClickListener = new ClickCallback(this, 4);
        addressClickListener = new ClickCallback(this, 1);
        notificationsClickListener = new ClickCallback(this, 2);

        // invalidateAll also invalidates the included binding and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included binding, which keeps its own
            // dirty bits, has bits set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 alone already satisfies every mask that
            // executeBindings tests.
            dirtyFlags = 0x10L;
        }
        headerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean update;
        // localFieldId follows registration order: 0 is the included layout, and 1 is the LiveData
        // registered by updateLiveDataRegistration(1, ...) in executeBindings.
        switch (localFieldId) {
            case 0:
                update = onIncludedBindingChanged((AppointmentDetailsNcalBinding) object, fieldId);
                break;
            case 1:
                update = onDetailsViewStateChanged((LiveData<DetailsViewState>) object, fieldId);
                break;
            default:
                update = false;
                break;
        }
        return update;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives mid-bind sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final NCalAppointmentDetailView instructionClickListener = this.instructionClickListener;
        final NcalAppointmentDetailViewModel ncalAppointmentDetailsViewModel = this.ncalAppointmentDetailsViewModel;

        // 0x1e = LiveData (0x2) + click listener (0x4) + view model (0x8) + full invalidate
        // (0x10). For example, a view-model change alone gives 0x8 & 0x1e = 0x8, so the LiveData
        // is re-read.
        long viewStateDirty = (dirtyFlags & 0x1eL);

        //detailsViewState
        NCalAppointmentDetailsUiModel uiModel;
        boolean canRescheduleAppointment = false;

        if (viewStateDirty != 0) {
            // With a null view model, null is registered below, which drops any earlier LiveData
            // observer.
            LiveData<DetailsViewState> detailsViewState = ncalAppointmentDetailsViewModel != null ? ncalAppointmentDetailsViewModel.getDetailsViewState() : null;
            // Observes the LiveData as local field 1, so a new value reaches
            // onDetailsViewStateChanged, sets 0x2 and requests the next pass.
            updateLiveDataRegistration(1, detailsViewState);

            // Reads the value current at bind time. If the view model, LiveData, value or ui model
            // is null, uiModel stays null and every derived value keeps its default: hidden, null
            // text, resource 0.
            DetailsViewState viewState = detailsViewState != null ? detailsViewState.getValue() : null;

            uiModel = viewState != null ? viewState.getNcalAppointmentDetailsUiModel() : null;
        } else {
            // Reached only when the 0x1 bit or no bit is set; with uiModel null, nothing below
            // changes any view.
            uiModel = null;
        }

        //Alert Model
        AppointmentAlertModel appointmentAlertModel = null;
        //Address Model
        AppointmentAddressModel addressModel = null;
        //Reminder Model
        AppointmentReminderModel reminderModel = null;
        //Cancel Button
        boolean canCancel = false;

        // 0x1a leaves out 0x4, so a change to the instruction click listener alone re-reads the ui
        // model but leaves these sub-models null and skips the view block below.
        if ((dirtyFlags & 0x1aL) != 0 && uiModel != null) {

            canRescheduleAppointment = uiModel.getCanRescheduleAppointment();
            appointmentAlertModel = uiModel.getAppointmentAlertModel();
            addressModel = uiModel.getAppointmentAddressModel();
            reminderModel = uiModel.getAppointmentReminderModel();
            canCancel = uiModel.getCanCancelAppointment();
        }

        //AlertData
        boolean alertVisible = false;
        String alertCharSequence = null;
        String alertMessage = null;
        int alertIcon = 0;

        if (appointmentAlertModel != null) {
            alertCharSequence = appointmentAlertModel.getSpannablePhoneNumber();
            alertMessage = appointmentAlertModel.getAppointmentAlertMessage();
            alertIcon = appointmentAlertModel.getIcon();
            alertVisible = appointmentAlertModel.isVisible();
        }

        //Address Data
        String address = null;
        boolean addressVisible = false;
        boolean addressClickable = false;
        String notes = null;
        String addressCharSequence = null;

        if (addressModel != null) {
            address = addressModel.getFacilityName();
            addressClickable = addressModel.isFacilityAddressClickable();
            addressVisible = addressModel.isVisibleForOffice();
            notes = addressModel.getFacilityInstructions();
            addressCharSequence = addressModel.getSpannableAddress();
        }

        //Reminder Visibility
        boolean reminderVisible = false;

        if (reminderModel != null) {
            reminderVisible = reminderModel.isVisible();
        }

        InstructionsModel instructionsModel = null;

        // Unlike the sub-models above, this is read without the 0x1a check, so the appointment
        // type is available when only 0x4 is set.
        if(uiModel != null){
            instructionsModel = uiModel.getInstructionsModel();
        }

        //InstructionsModel
        AppointmentType appointmentType = null;
        boolean instructionVisible = false;
        int instructionDrawable = 0;
        String instructionTitle = null;

        if (instructionsModel != null) {
            appointmentType = instructionsModel.getAppointmentType();
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            if (instructionsModel != null) {
                instructionTitle = instructionsModel.getTitle();
                instructionVisible = instructionsModel.isVisible();
                instructionDrawable = instructionsModel.getIcon();
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // Address visibility drives the divider, icon, title, subtitle and notes together, so
            // the office address block shows or hides as one group.
            ViewBindingsKt.setVisibleOrGone(this.divider, addressVisible);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, canCancel);
            ViewBindingsKt.setVisibleOrGone(this.iconImageView, addressVisible);

            TextViewBindingAdapter.setText(this.titleTextView, address);
            ViewBindingsKt.setVisibleOrGone(this.titleTextView, addressVisible);

            // The same spannable address is passed as both text arguments, along with the mild
            // blue colour from the core resources; a hidden address collapses the view.
            AppointmentDetailBindingAdaptersKt.setVisibleWithSpannableTextOrGone(this.subtitleTextView, addressCharSequence, addressCharSequence,
                    ViewDataBinding.getColorFromResource(this.subtitleTextView, org.kp.mobile.core.R.color.blue_mild_kp), addressVisible);

            // The address listener is attached, but clicking is enabled only when the model says
            // the facility address is clickable.
            ViewBindingAdapter.setOnClick(this.subtitleTextView, this.addressClickListener, addressClickable);

            TextViewBindingAdapter.setText(this.addressTextView, notes);
            ViewBindingsKt.setVisibleOrGone(this.addressTextView, addressVisible);

            TextViewBindingAdapter.setText(this.detailTextView, alertMessage);
            // This view's visibility follows the alert message string itself, not the alert
            // model's visible flag, which governs only the map icon.
            ViewBindingsKt.setVisibleOrGone(this.detailTextView, alertMessage);

            // Auto-links the alert message using the spannable phone number from the alert model.
            CommonBindingAdaptersKt.commonBindingAdapterSetAutoLink(this.detailTextView, alertMessage, alertCharSequence);
            ViewBindingsKt.setImageSrc(this.mapImageView, alertIcon);
            ViewBindingsKt.setVisibleOrGone(this.mapImageView, alertVisible);

            ViewBindingsKt.setVisibleOrGone(this.separatorView, instructionVisible);
            TextViewBindingAdapter.setText(this.statusTextView, instructionTitle);
            ViewBindingsKt.setVisibleOrGone(this.statusTextView, instructionVisible);

            ViewBindingsKt.setVisibleOrGone(this.bottomSeparatorView, reminderVisible);

            ViewBindingsKt.setVisibleOrGone(this.secondaryButton, canRescheduleAppointment);

            ViewBindingsKt.setImageSrc(this.arrowImageView, instructionDrawable);
            ViewBindingsKt.setVisibleOrGone(this.arrowImageView, instructionVisible);

            // The included reminders layout's root shows or hides with the reminder model,
            // together with the bottom separator above it.
            ViewBindingsKt.setVisibleOrGone(headerItem.getRoot(), reminderVisible);
        }

        // The listener objects never change, so they are set only on a full invalidate (0x10): on
        // the first bind and after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(this.cancelClickListener);
            this.secondaryButton.setOnClickListener(this.rescheduleClickListener);
            this.headerItem.getRoot().setOnClickListener(this.notificationsClickListener);
        }

        // Uses the same 0x1e mask as the view-state read. It passes the current click listener,
        // the appointment type (null when there is no instructions model) and the remaining text
        // views to the video-visit instruction adapter.
        if (viewStateDirty != 0) {
            AppointmentDetailBindingAdaptersKt.setInstructionsForVideoVisits(this.phoneTextView,
                    instructionClickListener, appointmentType, timeTextView, dateTextView, locationTextView,
                    notesTextView, labelTextView, linkTextView);
        }

        // 0x18 = view model (0x8) or full invalidate (0x10); the included layout then binds its
        // own views against the same view model.
        if ((dirtyFlags & 0x18L) != 0) {
            this.headerItem.setAppointmentDetailsViewModel(ncalAppointmentDetailsViewModel);
        }

        // Runs the included layout's pending bindings in this same pass, whether or not any bit
        // here was set.
        ViewDataBinding.executeBindingsOn(headerItem);
    }

    public final boolean onIncludedBindingChanged(AppointmentDetailsNcalBinding headerBinding, int fieldId) {

        // Only a whole-object change (_all) marks 0x1; any other field id returns false, so no
        // rebind is requested.
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDetailsViewStateChanged(LiveData<DetailsViewState> detailsViewState, int fieldId) {

        // A LiveData value change is reported with _all, which marks 0x2 so the next pass re-reads
        // the view state.
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // Each case reads the view model at click time, so a click before a view model is set does
        // nothing.
        switch (sourceId) {
            case 3: {

                NcalAppointmentDetailViewModel viewModel = this.ncalAppointmentDetailsViewModel;
                boolean viewModelCallbackNonNull = viewModel != null;

                if (viewModelCallbackNonNull) {

                    // Uses the LiveData's current value rather than the last bound values, so the
                    // reschedule flag reflects the newest state; nothing happens if the LiveData,
                    // its value or the ui model is null.
                    LiveData<DetailsViewState> viewStateLiveData = viewModel.getDetailsViewState();

                    if(viewStateLiveData != null){
                        DetailsViewState viewState = viewStateLiveData.getValue();
                        if(viewState != null){
                            NCalAppointmentDetailsUiModel uiModel = viewState.getNcalAppointmentDetailsUiModel();

                            if(uiModel != null){
                                boolean canReschedule = uiModel.getCanRescheduleAppointment();
                                viewModel.rescheduleAppointment(canReschedule, uiModel);
                            }
                        }
                    }
                }
                break;
            }

            case 4: {
                NcalAppointmentDetailViewModel viewModel = this.ncalAppointmentDetailsViewModel;
                boolean viewModelCallbackNonNull = viewModel != null;

                // Cancelling needs only a non-null view model; no view state is read.
                if (viewModelCallbackNonNull) { viewModel.cancelAppointment(); }
                break;
            }

            case 2: {
                NcalAppointmentDetailViewModel viewModel = this.ncalAppointmentDetailsViewModel;
                boolean viewModelCallbackNonNull = viewModel != null;

                if (viewModelCallbackNonNull) {
                    viewModel.navigateToAppointmentNotifications();
                }
                break;
            }

            case 1: {
                NcalAppointmentDetailViewModel viewModel = this.ncalAppointmentDetailsViewModel;
                boolean viewModelCallbackNonNull = viewModel != null;

                if(viewModelCallbackNonNull){

                    LiveData<DetailsViewState> detailsViewStateLiveData = viewModel.getDetailsViewState();

                    if(detailsViewStateLiveData != null){

                        DetailsViewState detailsViewState = detailsViewStateLiveData.getValue();

                        if(detailsViewState != null) {
                            // Only the view model, the LiveData and its value are null-checked;
                            // the ui model is passed on as read.
                            viewModel.onAddressClicked(detailsViewState.getNcalAppointmentDetailsUiModel());
                        }
                    }
                }
                break;
            }
        }
    }
}
