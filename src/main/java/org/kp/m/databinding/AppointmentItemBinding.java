/*
 * Binds the off-premises appointment card: a greeting, a wayfinding title, an appointment summary
 * line and three included sections (surgical appointment, bed side prompt, appointment row), fed
 * from OffPremWithAppointmentUiModel and HomeViewModel. Each setter ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings copies the flags, reads every field of offPremAppointment
 * once with null-safe defaults, writes its own views and the child bindings' variables, and then
 * runs each child's pending bindings. Changes reported by the included bindings come back through
 * onFieldChange. A click on the title calls the view model's wayfinding handler with the facility
 * id read when the click happens.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.R;
import org.kp.m.appts.data.model.Appointment2;
import org.kp.mobile.core.aem.ItineraryContent;
import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel;
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithAppointment;
import org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard;
import org.kp.m.dashboard.itinerary.usecase.model.WayfindingModel;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class AppointmentItemBinding extends HomeOffPremWithAppointmentBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    static {
        // There are seven binding slots; the root in slot 0 holds three includes in slots 4, 5 and
        // 6, in the order surgical appointment, bed side, appointment row, which the constructor
        // casts to AppointmentItineraryBinding, ItineraryBedsideBinding and
        // HomeAppointmentBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[]{"item_include_surgical_appointment", "item_include_bed_side", "item_include_appointment_row"},
                new int[]{4, 5, 6},
                new int[]{R.layout.item_include_surgical_appointment,
                        R.layout.item_include_bed_side,
                        R.layout.item_include_appointment_row});
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Bits 0x1, 0x2 and 0x4 are raised when the appointment row, surgical and bed side includes
     * report a change; 0x8 marks offPremState, 0x10 viewModel and 0x20 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public AppointmentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AppointmentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (org.kp.m.dashboard.greeting.view.GreetingTextView) bindings[1]
                , (HomeAppointmentBinding) bindings[6]
                , (ItineraryBedsideBinding) bindings[5]
                , (AppointmentItineraryBinding) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.greetingText.setTag(null);
        setContainedBinding(this.appointmentSection);
        setContainedBinding(this.promptSection);
        setContainedBinding(this.alertSection);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // Full invalidation at construction makes the first pass bind every view and child
        // variable and attach the title listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full rebind also redraws their own expressions
        // and not only the values passed into them.
        alertSection.invalidateAll();
        promptSection.invalidateAll();
        appointmentSection.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, since executeBindings runs
        // the children.
        if (alertSection.hasPendingBindings()) {
            return true;
        }
        if (promptSection.hasPendingBindings()) {
            return true;
        }
        if (appointmentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 goes to setAppointmentItem and 282 to setViewModel; any other id returns false.
        if (15 == variableId) {
            setAppointmentItem((DashboardUiModel.OffPremWithAppointmentUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAppointmentItem(@Nullable DashboardUiModel.OffPremWithAppointmentUiModel AppointmentItem) {
        this.offPremState = AppointmentItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every included binding, so all three share this binding's
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        alertSection.setLifecycleOwner(lifecycleOwner);
        promptSection.setLifecycleOwner(lifecycleOwner);
        appointmentSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled as the appointment row include, 1 as the surgical one and 2 as
        // the bed side one; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAppointmentRowLayout((HomeAppointmentBinding) object, fieldId);
            case 1:
                return onChangeSurgicalAppointmentLayout((AppointmentItineraryBinding) object, fieldId);
            case 2:
                return onChangeBedSideLayout((ItineraryBedsideBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole included binding changed
    public final boolean onChangeAppointmentRowLayout(HomeAppointmentBinding AppointmentRowLayout, int fieldId) {
        // The bit keeps hasPendingBindings true until the next executeBindings clears it; other
        // field ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBedSideLayout(ItineraryBedsideBinding BedSideLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSurgicalAppointmentLayout(AppointmentItineraryBinding SurgicalAppointmentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so a setter running during this pass leaves
        // its bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read offPremState.?offPremAppointment.surgicalProcedureRcCard.isSurgicalProcedureRcCardVisible()
        boolean offPremStateOffPremAppointmentSurgicalProcedureRcCardIsSurgicalProcedureRcCardVisible = false;
        // read offPremState.?offPremAppointment.wayfindingModel.isVisible()
        boolean offPremStateOffPremAppointmentWayfindingModelIsVisible = false;
        // read offPremState.?offPremAppointment.appointmentAEMContent
        ItineraryContent offPremStateOffPremAppointmentAppointmentAEMContent = null;
        // read offPremState.?offPremAppointment.surgicalProcedureRcCard
        SurgicalProcedureRcCard offPremStateOffPremAppointmentSurgicalProcedureRcCard = null;
        // read offPremState.?offPremAppointment.appointmentCount
        int offPremStateOffPremAppointmentAppointmentCount = 0;
        // read offPremState.?offPremAppointment.greeting
        String offPremStateOffPremAppointmentGreeting = null;
        // read offPremState.?offPremAppointment.appointmentCount.toString()
        String offPremStateOffPremAppointmentAppointmentCountToString = null;
        // read offPremState.?offPremAppointment.appointmentAlert
        int offPremStateOffPremAppointmentAppointmentAlert = 0;
        // read offPremState.?offPremAppointment.wayfindingModel
        WayfindingModel offPremStateOffPremAppointmentWayfindingModel = null;
        // read offPremState.?offPremAppointment.wayfindingModel.ctaText
        String offPremStateOffPremAppointmentWayfindingModelCtaText = null;
        // read offPremState.?offPremAppointment.bedside
        BedsideModel offPremStateOffPremAppointmentBedside = null;
        // read offPremState.?offPremAppointment.appointmentAlertDay
        int offPremStateOffPremAppointmentAppointmentAlertDay = 0;
        // read offPremState.?offPremAppointment
        OffPremWithAppointment offPremStateOffPremAppointment = null;
        // read offPremState
        DashboardUiModel.OffPremWithAppointmentUiModel offPremState = this.offPremState;
        // read offPremState.?offPremAppointment.promotedAppointment
        Appointment2 offPremStateOffPremAppointmentPromotedAppointment = null;
        // read offPremState.?offPremAppointment.appointmentIn30Min
        boolean offPremStateOffPremAppointmentAppointmentIn30Min = false;

        // 0x28 means offPremState (0x8) or full invalidation (0x20), so a change to viewModel
        // alone (0x10) skips every read below.
        if ((dirtyFlags & 0x28L) != 0) {


            // With a null state or a null offPremAppointment every value keeps its default: null
            // models and texts, zero ints and false flags.
            if (offPremState != null) {
                // read offPremState.?offPremAppointment
                offPremStateOffPremAppointment = offPremState.getOffPremAppointment();
            }
            if (offPremStateOffPremAppointment != null) {
                // read offPremState.?offPremAppointment.surgicalProcedureRcCard
                offPremStateOffPremAppointmentSurgicalProcedureRcCard = offPremStateOffPremAppointment.getSurgicalProcedureRcCard();
                // read offPremState.?offPremAppointment.appointmentAEMContent
                offPremStateOffPremAppointmentAppointmentAEMContent = offPremStateOffPremAppointment.getAppointmentAEMContent();
                // read offPremState.?offPremAppointment.wayfindingModel
                offPremStateOffPremAppointmentWayfindingModel = offPremStateOffPremAppointment.getWayfindingModel();
                // read offPremState.?offPremAppointment.appointmentCount
                offPremStateOffPremAppointmentAppointmentCount = offPremStateOffPremAppointment.getAppointmentCount();
                // read offPremState.?offPremAppointment.promotedAppointment
                offPremStateOffPremAppointmentPromotedAppointment = offPremStateOffPremAppointment.getPromotedAppointment();
                // read offPremState.?offPremAppointment.appointmentAlert
                offPremStateOffPremAppointmentAppointmentAlert = offPremStateOffPremAppointment.getAppointmentAlert();
                // read offPremState.?offPremAppointment.greeting
                offPremStateOffPremAppointmentGreeting = offPremStateOffPremAppointment.getGreeting();
                // read offPremState.?offPremAppointment.bedside
                offPremStateOffPremAppointmentBedside = offPremStateOffPremAppointment.getBedside();
                // read offPremState.?offPremAppointment.appointmentAlertDay
                offPremStateOffPremAppointmentAppointmentAlertDay = offPremStateOffPremAppointment.getAppointmentAlertDay();
                // read offPremState.?offPremAppointment.appointmentIn30Min
                offPremStateOffPremAppointmentAppointmentIn30Min = offPremStateOffPremAppointment.getAppointmentIn30Min();
            }
            // read offPremState.?offPremAppointment.surgicalProcedureRcCard.isSurgicalProcedureRcCardVisible()
            offPremStateOffPremAppointmentSurgicalProcedureRcCardIsSurgicalProcedureRcCardVisible = false;
            // Visibility defaults to false, so a missing surgical card hides the alert section.
            if (offPremStateOffPremAppointmentSurgicalProcedureRcCard != null) {
                offPremStateOffPremAppointmentSurgicalProcedureRcCardIsSurgicalProcedureRcCardVisible = offPremStateOffPremAppointmentSurgicalProcedureRcCard.isSurgicalProcedureRcCardVisible();
            }
            // read offPremState.?offPremAppointment.wayfindingModel.isVisible()
            offPremStateOffPremAppointmentWayfindingModelIsVisible = false;
            // Without a wayfinding model the title text stays null and the title is set gone.
            if (offPremStateOffPremAppointmentWayfindingModel != null) {
                // read offPremState.?offPremAppointment.wayfindingModel.ctaText
                offPremStateOffPremAppointmentWayfindingModelCtaText = offPremStateOffPremAppointmentWayfindingModel.getCtaText();
                // read offPremState.?offPremAppointment.wayfindingModel.isVisible()
                offPremStateOffPremAppointmentWayfindingModelIsVisible = offPremStateOffPremAppointmentWayfindingModel.isVisible();
            }
            // read offPremState.?offPremAppointment.appointmentCount.toString()
            offPremStateOffPremAppointmentAppointmentCountToString = java.lang.String.valueOf(offPremStateOffPremAppointmentAppointmentCount);
        }
        // The listener is attached only on full invalidation because its target never changes;
        // what a click does is decided when it happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Every view and child variable below is written from values captured by one read of
            // offPremAppointment.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greetingText, offPremStateOffPremAppointmentGreeting);
            this.appointmentSection.setAppointmentAemContent(offPremStateOffPremAppointmentAppointmentAEMContent);
            this.appointmentSection.setApptWithinHalfHour(offPremStateOffPremAppointmentAppointmentIn30Min);
            this.appointmentSection.setCount(offPremStateOffPremAppointmentAppointmentCountToString);
            // The same promoted appointment goes to the appointment section here and to the alert
            // section below.
            this.appointmentSection.setPromotedAppointment(offPremStateOffPremAppointmentPromotedAppointment);
            this.promptSection.setBedside(offPremStateOffPremAppointmentBedside);
            // setShowOrHide receives the bedside model itself, not a flag, for the prompt
            // section's root.
            org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters.setShowOrHide(this.promptSection.getRoot(), offPremStateOffPremAppointmentBedside);
            this.alertSection.setPromotedAppointment(offPremStateOffPremAppointmentPromotedAppointment);
            this.alertSection.setSurgicalProcedureModel(offPremStateOffPremAppointmentSurgicalProcedureRcCard);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.alertSection.getRoot(), offPremStateOffPremAppointmentSurgicalProcedureRcCardIsSurgicalProcedureRcCardVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, offPremStateOffPremAppointmentWayfindingModelCtaText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.titleText, offPremStateOffPremAppointmentWayfindingModelIsVisible);
            // The summary receives the raw count, not its string form, together with the alert and
            // alert day ints.
            org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters.setAppointmentSummary(this.subtitleText, offPremStateOffPremAppointmentAppointmentAlert, offPremStateOffPremAppointmentAppointmentCount, offPremStateOffPremAppointmentAppointmentAlertDay);
            // The title's content description repeats the CTA text and is set only when the build
            // SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(offPremStateOffPremAppointmentWayfindingModelCtaText);
            }
        }
        // 0x30 means viewModel (0x10) or full invalidation; the same view model goes to all three
        // sections.
        if ((dirtyFlags & 0x30L) != 0) {

            this.appointmentSection.setViewModel(viewModel);
            this.promptSection.setViewModel(viewModel);
            this.alertSection.setViewModel(viewModel);
        }
        // The children run after their variables were set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(alertSection);
        executeBindingsOn(promptSection);
        executeBindingsOn(appointmentSection);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel.onWayFindingClick(false, offPremState.?offPremAppointment.wayfindingModel.facilityID)
        // offPremState.?offPremAppointment.wayfindingModel.facilityID
        Integer offPremStateOffPremAppointmentWayfindingModelFacilityID = null;
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // offPremState.?offPremAppointment.wayfindingModel
        WayfindingModel offPremStateOffPremAppointmentWayfindingModel = null;
        // offPremState != null
        boolean offPremStateJavaLangObjectNull = false;
        // offPremState
        DashboardUiModel.OffPremWithAppointmentUiModel offPremState = this.offPremState;
        // offPremState.?offPremAppointment.wayfindingModel != null
        boolean offPremStateOffPremAppointmentWayfindingModelJavaLangObjectNull = false;
        // offPremState.?offPremAppointment
        OffPremWithAppointment offPremStateOffPremAppointment = null;


        // Every link in the chain is null-checked; if the view model, state, appointment or
        // wayfinding model is missing, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        offPremStateJavaLangObjectNull = (offPremState) != (null);


        if (viewModelJavaLangObjectNull && offPremStateJavaLangObjectNull) {


            // read offPremState.?offPremAppointment
            offPremStateOffPremAppointment = offPremState.getOffPremAppointment();
            if (offPremStateOffPremAppointment != null) {
                // read offPremState.?offPremAppointment.wayfindingModel
                offPremStateOffPremAppointmentWayfindingModel = offPremStateOffPremAppointment.getWayfindingModel();
                offPremStateOffPremAppointmentWayfindingModelJavaLangObjectNull = (offPremStateOffPremAppointmentWayfindingModel) != (null);
                if (offPremStateOffPremAppointmentWayfindingModelJavaLangObjectNull) {


                    offPremStateOffPremAppointmentWayfindingModelFacilityID = offPremStateOffPremAppointmentWayfindingModel.getFacilityID();

                    // The first argument is always false here, and facilityID is the Integer read
                    // from the wayfinding model when the click happens.
                    viewModel.onWayFindingClick((false), offPremStateOffPremAppointmentWayfindingModelFacilityID);
                }
            }
        }
    }
}
