/*
 * Binds the Epic appointment details screen from the view model's view state LiveData: a details
 * list, department name, video-class markers, instructions, co-pay, FAQ link and two included
 * layouts (patient visit guide button and cancel/reschedule alerts). Setters and change callbacks
 * OR bits into dirtyFlags. executeBindings takes and clears those bits under the lock and reads
 * every model from one view state snapshot with null checks. It then sets visibility, text and
 * images, hands the view model to the includes and runs the includes' own bindings. Clicks on the
 * FAQ text and the visit guide root reach the view model through _internalCallbackOnClick.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddressModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCoPayModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentDetailsModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentInstructionsModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicCancelAppointmentModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.JoinVideoModel;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class EpicAppointmentDetailsBinding3 extends EpicAppointmentDetailsBinding2 implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    /**
     * Assigned from bindings slot 0 after the super call, and its tag is then cleared.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Created once in the constructor and attached only in a pass that carries the full-invalidate
     * bit 16.
     */
    public final View.OnClickListener faqClickListener;
    public final View.OnClickListener patientVisitGuideClickListener;

    // 1: cancel/reschedule include, 2: patient visit guide include, 4: view state, 8: view model, 16: invalidate all
    public long dirtyFlags = -1L;

    static {
        // 18 slots cover indices 0 to 17; the root at slot 0 holds the two includes at slots 16
        // and 17, in the same order as the layout names and resource ids that follow.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(0,
                new String[]{"include_epic_appointment_details_patient_visit_guide", "include_epic_cancel_reschedule_alerts"},
                new int[]{16, 17},
                new int[]{R.layout.include_epic_appointment_details_patient_visit_guide, R.layout.include_epic_cancel_reschedule_alerts});
        viewIdMap = null;
    }

    public EpicAppointmentDetailsBinding3(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills the array with views and the included bindings by index; with a null
        // viewIdMap no view is looked up by id alone.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, includedLayouts, viewIdMap));
    }

    public EpicAppointmentDetailsBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // 3 is the number of observed slots: 0 and 1 for the two included bindings and 2 for the
        // view state LiveData, matching the cases in onFieldChange.
        super(component, view, 3
                , (RecyclerView) bindings[1]
                , (EpicAppointmentDetailsBinding9) bindings[17]
                , (ImageView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (View) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[5]
                , (SmartSurveyButtonBinding) bindings[16]);
        this.detailsRecyclerView.setTag(null);
        // setContainedBinding makes the include a child of this binding so it is bound along with
        // it.
        setContainedBinding(this.cancelRescheduleAlerts);
        this.instructionsIconView.setTag(null);
        this.coPayValueText.setTag(null);
        this.coPayDisclaimerText.setTag(null);
        this.coPayIconView.setTag(null);
        this.coPayTitleText.setTag(null);
        this.instructionsDivider.setTag(null);
        this.faqText.setTag(null);
        this.instructionsText.setTag(null);
        this.cancelRescheduleDivider.setTag(null);
        this.instructionsTitleText.setTag(null);
        this.departmentNameText.setTag(null);
        this.zoomHealthClassIconView.setTag(null);
        this.zoomHealthClassText.setTag(null);
        this.coPayDivider.setTag(null);
        setContainedBinding(this.patientVisitGuide);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 match the cases in _internalCallbackOnClick; changing one requires
        // changing the other.
        this.patientVisitGuideClickListener = new ClickCallback(this, 1);
        this.faqClickListener = new ClickCallback(this, 2);
        // Must come after the includes are assigned by the super call, since invalidateAll
        // invalidates them too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone satisfies all three masks in executeBindings (28, 24 and 16). The first
            // pass therefore binds the views, passes the view model to the includes and attaches
            // the click listeners.
            dirtyFlags = 16;
        }
        // The includes are invalidated as well so their own bindings rerun on the next pass.
        this.patientVisitGuide.invalidateAll();
        this.cancelRescheduleAlerts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // Indices follow the observed-slot numbering: 0 and 1 are the includes, 2 the view state
        // LiveData.
        switch (index) {
            case 0:
                return onCancelAndReschedule((EpicAppointmentDetailsBinding9) object, fieldId);
            case 1:
                return onPatientVisitGuide((SmartSurveyButtonBinding) object, fieldId);
            case 2:
                return onViewState((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onCancelAndReschedule(EpicAppointmentDetailsBinding9 cancelReschedule, int fieldId) {
        // Bit 1 lies outside masks 28, 24 and 16, so an include change only marks this binding
        // pending; the include itself is rebound by executeBindingsOn at the end of
        // executeBindings.
        if (fieldId == AppointmentsBR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onPatientVisitGuide(SmartSurveyButtonBinding patientVisitGuide, int fieldId) {
        // Bit 2 works the same way for the patient visit guide include.
        if (fieldId == AppointmentsBR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onViewState(LiveData viewState, int fieldId) {
        // Bit 4 lies in mask 28, so a new view state value recomputes every derived view value.
        if (fieldId == AppointmentsBR._all) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means bits set during this pass trigger
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EpicAppointmentDetailsViewModel viewModel = this.mViewModel;
        boolean isVisibleCoPay = false;
        int CoPayTitleResId = 0;
        String epicDepartmentName = null;
        EpicCancelAppointmentModel cancelAppointmentModel = null;
        int instructionsTitleResId = 0;
        String CoPayValue = null;
        EpicAppointmentInstructionsModel instructionsModel = null;
        EpicAppointmentDetailsModel epicAppointmentDetailsModel = null;
        int CoPayIcon = 0;
        boolean isVisibleInstructions = false;
        int instructionsIcon = 0;
        boolean isZoomHealthClass = false;
        boolean canCancelNonOfficeAppointment = false;
        EpicAppointmentAddressModel epicAppointmentAddressModel = null;
        LiveData<EpicAppointmentDetailsViewState> viewState = null;
        EpicAppointmentDetailsViewState state = null;
        int CoPayDisclaimerResId = 0;
        boolean isVisibleFAQ = false;
        EpicAppointmentCoPayModel coPayModel = null;
        boolean isNonVideoAppointment = false;
        boolean isVisbleViewButton = false;
        // Mask 28 is bits 4, 8 and 16. All inputs start at false, 0 or null. With no view model,
        // or before the LiveData has a value, isZoomHealthClass stays false and
        // isNonVideoAppointment becomes true, so the details list gets true and every other
        // section gets false.
        if ((dirtyFlags & 28) != 0) {


            if (viewModel != null) {
                // Read before registering so that slot 2 tracks the LiveData of the current view
                // model.
                viewState = viewModel.getViewState();
            }
            // Passing null here drops the previous observation.
            updateLiveDataRegistration(2, viewState);

            if (viewState != null) {
                state = viewState.getValue();
            }

            if (state != null) {
                // Every model comes from the same state snapshot so the sections stay consistent
                // with each other.
                EpicCancelAppointmentModel cancelAppointmentModelTmp = state.getCancelAppointmentModel();
                epicAppointmentDetailsModel = state.getEpicAppointmentDetailsModel();
                instructionsModel = state.getInstructionsModel();
                epicAppointmentAddressModel = state.getAddressModel();
                isVisibleFAQ = state.isFAQVisible();
                coPayModel = state.getCoPayModel();
                JoinVideoModel videoModel = state.getJoinVideoModel();
                // Without a join video model the appointment is treated as non-video.
                if (videoModel != null) {
                    isZoomHealthClass = videoModel.isZoomHealthClass();
                }
                cancelAppointmentModel = cancelAppointmentModelTmp;
            }

            if (cancelAppointmentModel != null) {
                canCancelNonOfficeAppointment = cancelAppointmentModel.getCanCancelNonOfficeAppointment();
            }

            if (instructionsModel != null) {
                instructionsTitleResId = instructionsModel.getInstructionsTitleResId();
                instructionsIcon = instructionsModel.getIcon();
                isVisibleInstructions = instructionsModel.isVisible();
            }
            // The details list uses the negation while the department name and Zoom class views
            // use isZoomHealthClass directly, so exactly one of the two groups gets true.
            isNonVideoAppointment = !isZoomHealthClass;

            if (epicAppointmentDetailsModel != null) {
                // isPVGVisible controls the visibility of the patient visit guide include's root.
                isVisbleViewButton = epicAppointmentDetailsModel.isPVGVisible();
            }
            if (epicAppointmentAddressModel != null) {
                epicDepartmentName = epicAppointmentAddressModel.getDepartmentName();
            }
            if (coPayModel != null) {
                CoPayIcon = coPayModel.getIcon();
                CoPayTitleResId = coPayModel.getTitleResId();
                CoPayDisclaimerResId = coPayModel.getCoPayDisclaimerResId();
                isVisibleCoPay = coPayModel.isVisible();
                CoPayValue = coPayModel.getCoPayValue();
            }

        }
        if ((dirtyFlags & 28) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.detailsRecyclerView, isNonVideoAppointment);
            ViewBindingsKt.setVisibleOrGone(this.cancelRescheduleAlerts.getRoot(), canCancelNonOfficeAppointment);
            ViewBindingsKt.setImageSrc(this.instructionsIconView, instructionsIcon);
            ViewBindingsKt.setVisibleOrGone(this.instructionsIconView, isVisibleInstructions);
            TextViewBindingAdapter.setText(this.coPayValueText, CoPayValue);
            ViewBindingsKt.setVisibleOrGone(this.coPayValueText, isVisibleCoPay);
            // Resource ids are boxed for setTextOrEmpty; when the co-pay model is missing, an id
            // of 0 is passed.
            ViewBindingsKt.setTextOrEmpty(this.coPayDisclaimerText, Integer.valueOf(CoPayDisclaimerResId));
            ViewBindingsKt.setVisibleOrGone(this.coPayDisclaimerText, isVisibleCoPay);
            ViewBindingsKt.setImageSrc(this.coPayIconView, CoPayIcon);
            ViewBindingsKt.setVisibleOrGone(this.coPayIconView, isVisibleCoPay);
            ViewBindingsKt.setTextOrEmpty(this.coPayTitleText, Integer.valueOf(CoPayTitleResId));
            ViewBindingsKt.setVisibleOrGone(this.coPayTitleText, isVisibleCoPay);
            ViewBindingsKt.setVisibleOrGone(this.instructionsDivider, isVisibleInstructions);
            ViewBindingsKt.setVisibleOrGone(this.faqText, isVisibleFAQ);
            // The instructions text receives the whole model, null included, rather than a derived
            // string.
            AppointmentDetailBindingAdaptersKt.setEpicAppointmentInstructionText(this.instructionsText, instructionsModel);
            ViewBindingsKt.setVisibleOrGone(this.cancelRescheduleDivider, canCancelNonOfficeAppointment);
            ViewBindingsKt.setTextOrEmpty(this.instructionsTitleText, Integer.valueOf(instructionsTitleResId));
            ViewBindingsKt.setVisibleOrGone(this.instructionsTitleText, isVisibleInstructions);
            TextViewBindingAdapter.setText(this.departmentNameText, epicDepartmentName);
            ViewBindingsKt.setVisibleOrGone(this.departmentNameText, isZoomHealthClass);
            ViewBindingsKt.setVisibleOrGone(this.zoomHealthClassIconView, isZoomHealthClass);
            ViewBindingsKt.setVisibleOrGone(this.zoomHealthClassText, isZoomHealthClass);
            ViewBindingsKt.setVisibleOrGone(this.coPayDivider, isVisibleCoPay);
            ViewBindingsKt.setVisibleOrGone(this.patientVisitGuide.getRoot(), isVisbleViewButton);
        }
        // Mask 24 is bits 8 and 16: the includes get the view model only when it changes or on a
        // full invalidate, not on each view state change.
        if ((dirtyFlags & 24) != 0) {
            this.cancelRescheduleAlerts.setEpicAppointmentDetailsViewModel(viewModel);
            this.patientVisitGuide.setEpicAppointmentDetailsViewModel(viewModel);
        }
        // Listeners are attached only on a full invalidate; the same listener objects stay in
        // place on later passes.
        if ((dirtyFlags & 16) != 0) {
            this.faqText.setOnClickListener(this.faqClickListener);
            this.patientVisitGuide.getRoot().setOnClickListener(this.patientVisitGuideClickListener);
        }
        // Runs after the includes receive the view model, so they bind with it in the same pass.
        executeBindingsOn(this.patientVisitGuide);
        executeBindingsOn(this.cancelRescheduleAlerts);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since executeBindings rebinds them.
        if (patientVisitGuide.hasPendingBindings()) {
            return true;
        }
        if (cancelRescheduleAlerts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((EpicAppointmentDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is in masks 28 and 24, so the next pass moves the LiveData registration and
            // hands the view model to both includes. It is not in mask 16, so the listeners are
            // not reattached.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(AppointmentsBR.epicAppointmentDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Propagated so the includes observe their LiveData with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.patientVisitGuide.setLifecycleOwner(lifecycleOwner);
        this.cancelRescheduleAlerts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        EpicAppointmentDetailsViewModel viewModel;
        EpicAppointmentDetailsViewState eventModel;
        switch (sourceId) {
            case 1:
                // The view model is read at click time, so a click while it is null does nothing.
                viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPatientVisitGuideClicked();
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    // The FAQ handler needs isSecondPhaseZoom from the current state value; if the
                    // LiveData or its value is null, the click is ignored.
                    LiveData<EpicAppointmentDetailsViewState> vsState = viewModel.getViewState();
                    if (vsState != null) {
                        eventModel = vsState.getValue();
                        if (eventModel != null) {
                            viewModel.onFAQClicked(eventModel.isSecondPhaseZoom());
                        }
                    }
                }
                break;
        }
    }


}
