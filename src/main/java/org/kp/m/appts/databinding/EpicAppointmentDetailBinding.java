/*
 * Binds an appointment detail screen. The view model's view-state LiveData is read in
 * executeBindings and written into the visibility, text, images and content descriptions of the
 * screen's views, and the view model is handed to ten included child bindings. Bits in mDirtyFlags
 * decide which stages of a pass run; invalidateAll, the view model setter and the LiveData
 * callback set them. Each pass also adds branch bits, so later stages read only the state fields
 * they need. The constructor maps the views, clears their tags and builds six click listeners,
 * which call view model actions through one switch on a source id.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

/**
 * Inherits mViewModel and most of the view fields from the superclass. It implements the click
 * handler interface so the ClickCallback listeners built in the constructor can call back into
 * _internalCallbackOnClick with their source id.
 */
public class EpicAppointmentDetailBinding extends EpicAppointmentDetailsBinding4 implements ClickCallback.ClickHandler {

    /**
     * Fifty-two binding slots, indices 0 to 51, one per mapped view or included layout. The static
     * block below records which slots hold included layouts and which host views contain them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(52);
    /**
     * Maps view ids to binding slots for views found by id rather than by tag, so mapBindings can
     * still place them in the bindings array. For example, the toolbar's id lands in slot 51.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Six listeners, each a ClickCallback with a fixed source id that _internalCallbackOnClick
     * switches on. The show/hide text and icon (ids 2 and 3) reach the same view model call, and
     * so do the add-to-calendar icon and text (ids 5 and 6).
     */
    public final View.OnClickListener qualtricsSurveyClickListener;
    public final View.OnClickListener showHideTextClickListener;
    public final View.OnClickListener addToCalendarIconClickListener;
    public final View.OnClickListener showHideIconClickListener;
    public final View.OnClickListener addToCalendarTextClickListener;
    public final View.OnClickListener confirmAppointmentClickListener;
    // views
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The five ConstraintLayout containers below are the host views named in the static block. The
     * constructor assigns them from slots 2, 22, 24, 26 and 4, and assigns the scroll view from
     * slot 1.
     */
    @NonNull
    public final ConstraintLayout surgeryDetailsContainer;
    @NonNull
    public final ConstraintLayout networkStrengthContainer;
    @NonNull
    public final ConstraintLayout facilityDetailsContainer;
    @NonNull
    public final ConstraintLayout appointmentDetailsContainer;
    @NonNull
    public final ConstraintLayout joinVideoContainer;

    static {
        // Slot 2 (the surgery details container) hosts four included layouts whose bindings take
        // slots 38 to 41. The three arrays line up by position: layout name i pairs with slot i
        // and layout resource i.
        sIncludes.setIncludes(2,
                new String[]{"include_item_surgery_details", "item_surgery_details_pre_surgery_prep",
                "item_appt_details_learning_and_support", "include_item_procedure_information"},
                new int[]{38, 39, 40, 41},
                new int[]{R.layout.include_item_surgery_details, R.layout.item_surgery_details_pre_surgery_prep,
                R.layout.item_appt_details_learning_and_support, R.layout.include_item_procedure_information});
        // The join-video container in slot 4 hosts two includes at slots 36 and 37. The
        // constructor later casts those same slots to the join-video and ECI child binding fields.
        sIncludes.setIncludes(4, new String[]{"include_join_video_visit", "include_epic_eci"}, new int[]{36, 37},
                new int[]{R.layout.include_join_video_visit, R.layout.include_epic_eci});
        // Slot 22 hosts the network-strength and invite-guests includes at slots 42 and 43. Slots
        // 24 and 26 each host one include, at 44 and 45.
        sIncludes.setIncludes(22, new String[]{"include_network_strength", "include_epic_appointment_invite_guests"},
                new int[]{42, 43},
                new int[]{R.layout.include_network_strength, R.layout.include_epic_appointment_invite_guests});
        sIncludes.setIncludes(24, new String[]{"include_epic_appointment_facility_details"}, new int[]{44},
                new int[]{R.layout.include_epic_appointment_facility_details});
        sIncludes.setIncludes(26, new String[]{"include_epic_appointment_details"}, new int[]{45},
                new int[]{R.layout.include_epic_appointment_details});
        // The id-mapped views use slot 35 and slots 46 to 51. These sit outside the include range
        // 36 to 45, so no two views share a slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_view_procedure, 35);
        sViewsWithIds.put(R.id.epic_questionnaire_layout_recyclerview, 46);
        sViewsWithIds.put(R.id.video_setup_title_textview, 47);
        sViewsWithIds.put(R.id.video_setup_subtitle_textview, 48);
        sViewsWithIds.put(R.id.medical_facility_title_textview, 49);
        sViewsWithIds.put(R.id.appt_detail_title_textview, 50);
        sViewsWithIds.put(R.id.toolbar_epic_appointment_detail, 51);
    }

    /**
     * Maps the root's view tree into a 52-element array using the include and id tables, then
     * delegates to the array constructor, which casts each slot to its field.
     */
    public EpicAppointmentDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    public EpicAppointmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the number of observable local fields, ids 0 to 10, which match the
        // cases in onFieldChange. Each cast must match the view type at that slot, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 11
                , (TextView) bindings[13]
                , (Button) bindings[28]
                , (TextView) bindings[27]
                , (CardView) bindings[25]
                , (AppBarLayout) bindings[29]
                , (TextView) bindings[50]
                , (CardView) bindings[3]
                , (ImageView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[7]
                , (org.kp.m.appts.databinding.EpicAppointmentDetailsBinding2) bindings[45]
                , (org.kp.m.appts.databinding.EpicAppointmentDetailsBinding5) bindings[44]
                , (org.kp.m.appts.databinding.LoadingBinding) bindings[42]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[32]
                , (TextView) bindings[31]
                , (ImageView) bindings[5]
                , (TextView) bindings[12]
                , (ImageView) bindings[11]
                , (CollapsingToolbarLayout) bindings[30]
                , (org.kp.m.appts.databinding.EpicAppointmentDetailsBinding10) bindings[37]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[46]
                , (RecyclerView) bindings[14]
                , (CardView) bindings[23]
                , (org.kp.m.appts.databinding.EpicAppointmentDetailsBinding6) bindings[43]
                , (org.kp.m.appts.databinding.EpicAppointmentActionsBinding) bindings[40]
                , (org.kp.m.appts.databinding.EpicAppointmentDetailsButtonsBinding) bindings[39]
                , (View) bindings[35]
                , (org.kp.m.appts.databinding.EpicAppointmentDetailsBinding11) bindings[36]
                , (TextView) bindings[49]
                , (org.kp.m.appts.databinding.EpicAppointmentDetailBinding2) bindings[41]
                , (CoordinatorLayout) bindings[0]
                , (ImageView) bindings[20]
                , (View) bindings[18]
                , (TextView) bindings[19]
                , (org.kp.m.appts.databinding.SurgeryDetailsBinding2) bindings[38]
                , (CardView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (Toolbar) bindings[51]
                , (CardView) bindings[21]
                , (TextView) bindings[48]
                , (TextView) bindings[47]
        );
        // Clears the tags that mapBindings used to locate each view. The container views assigned
        // further down get the same treatment once their fields are set.
        this.confirmNowText.setTag(null);
        this.qualtricsSurveyButton.setTag(null);
        this.qualtricsSurveyText.setTag(null);
        this.appointmentDetailsCard.setTag(null);
        this.appBarLayout.setTag(null);
        this.apptTypeCard.setTag(null);
        this.addToCalendarIcon.setTag(null);
        this.addToCalendarText.setTag(null);
        this.arriveByText.setTag(null);
        // setContainedBinding links each included child to this binding, so a rebind request from
        // the child is routed through this parent instead of being scheduled alone.
        setContainedBinding(this.epicAppointmentDetailsBinding);
        setContainedBinding(this.facilityDetailsBinding);
        setContainedBinding(this.networkStrengthBinding);
        this.reasonForVisitText.setTag(null);
        this.arrivalStatusText.setTag(null);
        this.surgeryArrivalTimeText.setTag(null);
        this.appointmentDateText.setTag(null);
        this.apptTypeImage.setTag(null);
        this.confirmNowButton.setTag(null);
        this.confirmNowIcon.setTag(null);
        this.collapsingToolbar.setTag(null);
        setContainedBinding(this.epicEciBinding);
        this.departmentNameText.setTag(null);
        this.memberNameText.setTag(null);
        this.surgeryRecyclerView.setTag(null);
        this.departmentCard.setTag(null);
        setContainedBinding(this.inviteGuestsBinding);
        setContainedBinding(this.learningSupportBinding);
        setContainedBinding(this.preSurgeryPrepBinding);
        setContainedBinding(this.joinVideoVisitBinding);
        // These six container fields are final in this class, so they must be assigned here after
        // the superclass constructor returns.
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.surgeryDetailsContainer = (ConstraintLayout) bindings[2];
        this.surgeryDetailsContainer.setTag(null);
        this.networkStrengthContainer = (ConstraintLayout) bindings[22];
        this.networkStrengthContainer.setTag(null);
        this.facilityDetailsContainer = (ConstraintLayout) bindings[24];
        this.facilityDetailsContainer.setTag(null);
        this.appointmentDetailsContainer = (ConstraintLayout) bindings[26];
        this.appointmentDetailsContainer.setTag(null);
        this.joinVideoContainer = (ConstraintLayout) bindings[4];
        this.joinVideoContainer.setTag(null);
        setContainedBinding(this.procedureInformationBinding);
        this.coordinatorLayout.setTag(null);
        this.showHideCompletedTasksIcon.setTag(null);
        this.showHideCompletedTasksDivider.setTag(null);
        this.showHideCompletedTasksText.setTag(null);
        setContainedBinding(this.surgeryDetailsBinding);
        this.beforeYourAppointmentCard.setTag(null);
        this.preVisitTasksSubtextText.setTag(null);
        this.outstandingPreVisitTasksText.setTag(null);
        this.joinVideoCard.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        qualtricsSurveyClickListener = new ClickCallback(this, 4);
        showHideTextClickListener = new ClickCallback(this, 2);
        addToCalendarIconClickListener = new ClickCallback(this, 5);
        showHideIconClickListener = new ClickCallback(this, 3);
        addToCalendarTextClickListener = new ClickCallback(this, 6);
        confirmAppointmentClickListener = new ClickCallback(this, 1);
        // Replaces the all-ones initial flag value with 0x1000 and schedules the first full pass,
        // which also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x1000 instead of OR-ing it in is enough: 0x1000 is inside the 0x1c00 and
        // 0x1800 masks, so the next pass recomputes every view-state value, re-pushes the view
        // model and reattaches the listeners.
        synchronized (this) {
                mDirtyFlags = 0x1000L;
        }
        // Each child is invalidated too, so its flush at the end of executeBindings rebinds its
        // own views in full.
        joinVideoVisitBinding.invalidateAll();
        epicEciBinding.invalidateAll();
        surgeryDetailsBinding.invalidateAll();
        preSurgeryPrepBinding.invalidateAll();
        learningSupportBinding.invalidateAll();
        procedureInformationBinding.invalidateAll();
        networkStrengthBinding.invalidateAll();
        inviteGuestsBinding.invalidateAll();
        facilityDetailsBinding.invalidateAll();
        epicAppointmentDetailsBinding.invalidateAll();
        // Only schedules the pass; executeBindings does the work later.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or any of the ten children
     * reports pending work. The first true result returns early.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads mDirtyFlags under the same lock the writers use, so a value set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (joinVideoVisitBinding.hasPendingBindings()) {
            return true;
        }
        if (epicEciBinding.hasPendingBindings()) {
            return true;
        }
        if (surgeryDetailsBinding.hasPendingBindings()) {
            return true;
        }
        if (preSurgeryPrepBinding.hasPendingBindings()) {
            return true;
        }
        if (learningSupportBinding.hasPendingBindings()) {
            return true;
        }
        if (procedureInformationBinding.hasPendingBindings()) {
            return true;
        }
        if (networkStrengthBinding.hasPendingBindings()) {
            return true;
        }
        if (inviteGuestsBinding.hasPendingBindings()) {
            return true;
        }
        if (facilityDetailsBinding.hasPendingBindings()) {
            return true;
        }
        if (epicAppointmentDetailsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The super call lets this binding's own view-state LiveData observation use the new owner.
     * Each child gets the same owner, so its LiveData follows the same lifecycle. A null owner is
     * forwarded to every child as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        joinVideoVisitBinding.setLifecycleOwner(lifecycleOwner);
        epicEciBinding.setLifecycleOwner(lifecycleOwner);
        surgeryDetailsBinding.setLifecycleOwner(lifecycleOwner);
        preSurgeryPrepBinding.setLifecycleOwner(lifecycleOwner);
        learningSupportBinding.setLifecycleOwner(lifecycleOwner);
        procedureInformationBinding.setLifecycleOwner(lifecycleOwner);
        networkStrengthBinding.setLifecycleOwner(lifecycleOwner);
        inviteGuestsBinding.setLifecycleOwner(lifecycleOwner);
        facilityDetailsBinding.setLifecycleOwner(lifecycleOwner);
        epicAppointmentDetailsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only for the view model variable id. Any other id leaves state untouched and
     * returns false, so a caller setting variables generically can tell this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and then sets bit 0x800. The next pass therefore re-reads the view
     * state from the new view model, rebinds the state-driven views and hands the model to every
     * child in the 0x1800 block.
     */
    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(AppointmentsBR.epicAppointmentDetailsViewModel);
        super.requestRebind();
    }

    /**
     * Each local field id maps to one dirty bit: id n goes to a handler that sets bit 1 shifted
     * left by n. For example, id 7 sets 0x80 and id 10 sets 0x400. Ids outside 0 to 10 return
     * false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEpicEciChanged((org.kp.m.appts.databinding.EpicAppointmentDetailsBinding10) object, fieldId);
            case 1 :
                return onProcedureInformationChanged((org.kp.m.appts.databinding.EpicAppointmentDetailBinding2) object, fieldId);
            case 2 :
                return onSurgeryDetailsChanged((org.kp.m.appts.databinding.SurgeryDetailsBinding2) object, fieldId);
            case 3 :
                return onJoinVideoVisitChanged((org.kp.m.appts.databinding.EpicAppointmentDetailsBinding11) object, fieldId);
            case 4 :
                return onPreSurgeryPrepChanged((org.kp.m.appts.databinding.EpicAppointmentDetailsButtonsBinding) object, fieldId);
            case 5 :
                return onEpicAppointmentDetailsChanged((org.kp.m.appts.databinding.EpicAppointmentDetailsBinding2) object, fieldId);
            case 6 :
                return onFacilityDetailsChanged((org.kp.m.appts.databinding.EpicAppointmentDetailsBinding5) object, fieldId);
            case 7 :
                return onNetworkStrengthChanged((org.kp.m.appts.databinding.LoadingBinding) object, fieldId);
            case 8 :
                return onLearningSupportChanged((org.kp.m.appts.databinding.EpicAppointmentActionsBinding) object, fieldId);
            case 9 :
                return onInviteGuestsChanged((org.kp.m.appts.databinding.EpicAppointmentDetailsBinding6) object, fieldId);
            case 10 :
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onEpicEciChanged(org.kp.m.appts.databinding.EpicAppointmentDetailsBinding10 EpicEci, int fieldId) {
        // Only a whole-object change (AppointmentsBR._all) marks the child dirty. Other field ids return false
        // and trigger no rebind.
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child bits 0 through 9 are tested by none of the masks in executeBindings. A pass started
     * only by one of them does no view work in this class and just reaches the child flushes at
     * its end.
     */
    public final boolean onProcedureInformationChanged(org.kp.m.appts.databinding.EpicAppointmentDetailBinding2 ProcedureInformation, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding the change matters, and it then requests a rebind;
     * returning false for other field ids leaves the flags as they were.
     */
    public final boolean onSurgeryDetailsChanged(org.kp.m.appts.databinding.SurgeryDetailsBinding2 SurgeryDetails, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onJoinVideoVisitChanged(org.kp.m.appts.databinding.EpicAppointmentDetailsBinding11 JoinVideoVisit, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPreSurgeryPrepChanged(org.kp.m.appts.databinding.EpicAppointmentDetailsButtonsBinding PreSurgeryPrep, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEpicAppointmentDetailsChanged(org.kp.m.appts.databinding.EpicAppointmentDetailsBinding2 EpicAppointmentDetails, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFacilityDetailsChanged(org.kp.m.appts.databinding.EpicAppointmentDetailsBinding5 FacilityDetails, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 marks the network-strength child. Its root's visibility is still set by this class
     * from shouldShowNetworkStrength, not by the child.
     */
    public final boolean onNetworkStrengthChanged(org.kp.m.appts.databinding.LoadingBinding NetworkStrength, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLearningSupportChanged(org.kp.m.appts.databinding.EpicAppointmentActionsBinding LearningSupport, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInviteGuestsChanged(org.kp.m.appts.databinding.EpicAppointmentDetailsBinding6 InviteGuests, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new LiveData value arrives as AppointmentsBR._all and sets 0x400, so the next pass re-reads the whole
     * view state.
     */
    public final boolean onViewStateChanged(LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState> ViewState, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in stages. It snapshots the bits and reads the view state once, derives branch bits and
     * combined flags such as confirm-now and pre-surgery visibility, and writes them to the views.
     * Then it passes the view model to the children and flushes them. Later stages test bits added
     * by earlier ones, so the block order matters.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A local copy keeps the whole pass on one view model even if the setter runs during it.
        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = mViewModel;
        // 0x1c00 joins view state (0x400), view model (0x800) and initial binding (0x1000); any
        // one of them means the state-driven values must be recomputed.
        long viewModelOrViewStateDirty = dirtyFlags & 0x1c00L;
        int showOrHideIcon;
        int apptTypeIcon;
        boolean buttonVisible;
        boolean textVisible;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState value;
        String surgeryArrivalTime;
        LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState> viewState;
        boolean beforeYourAppointmentSectionVisible;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentQuestionnaireListModel questionnaireListModel;
        String contentDescription;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentReasonForVisitModel reasonForVisitModel;
        boolean arrivalStatus;
        boolean showPreVisitTaskSubtext;
        boolean appointmentDetailsVisible;
        boolean shouldShowNetworkStrength;
        boolean displayInviteGuestSection;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentArrivalTimeModel arrivalTimeModel;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentMemberInfoModel memberInfoModel;
        org.kp.m.core.textresource.TextResource outstandingPreVisitTasks;
        org.kp.m.core.textresource.TextResource outstandingPreVisitTasksSubtext;
        String appointmentDate;
        String reasonForVisitDescription;
        boolean arrivalTimeVisible;
        boolean hasProxy;
        boolean surgeryIn48Hours;
        boolean loading;
        boolean qualtricsKillswitchDisabled;
        boolean showAppointmentDetails;
        String departmentName;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentDetailsModel epicAppointmentDetailsModel;
        boolean joinVideoVisible;
        boolean showOrHideCompletedTaskLinkVisible;
        boolean surgicalProcedureEnable;
        // When none of the three bits is set, the else branch leaves every value at false, null or
        // 0. The view-writing block below tests the same mask, so it is skipped as well.
        if (viewModelOrViewStateDirty != 0L) {
            // Without a view model the surgical flag is false and viewState is null, which removes
            // any earlier LiveData registration below.
            if (viewModel != null) {
                surgicalProcedureEnable = viewModel.isSurgicalProcedureEnable();
                viewState = viewModel.getViewState();
            } else {
                surgicalProcedureEnable = false;
                viewState = null;
            }
            // Registers or replaces the observer for local field 10, so each new LiveData value
            // calls onViewStateChanged and sets 0x400. Passing null unregisters the previous
            // LiveData.
            updateLiveDataRegistration(10, viewState);
            if (viewModelOrViewStateDirty != 0L) {
                // Exactly one of 0x100000 or 0x80000 is set, recording the surgical branch.
                // 0x100000 later gates the guides read and the pre-surgery decision.
                if (surgicalProcedureEnable) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if (viewState != null) {
                // getValue can be null before the LiveData first emits; that case takes the
                // defaults in the else branch below.
                value = viewState.getValue();
            } else {
                value = null;
            }
            org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse surgicalProcedureResponse;
            org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentDateModel dateModel;
            org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddressModel addressModel;
            org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentInviteGuestModel inviteGuestModel;
            org.kp.m.appts.appointmentdetail.epic.viewmodel.model.JoinVideoModel joinVideoModel;
            org.kp.m.appts.appointmentdetail.epic.viewmodel.model.SurgeryDetailsModel epicAppointmentSurgeryDetailsModel;
            org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentConfirmNowModel confirmNowModel;
            if (value != null) {
                surgicalProcedureResponse = value.getSurgicalProcedureResponse();
                beforeYourAppointmentSectionVisible = value.getBeforeYourAppointmentSectionVisible();
                questionnaireListModel = value.getQuestionnaireListModel();
                dateModel = value.getDateModel();
                reasonForVisitModel = value.getReasonForVisitModel();
                arrivalStatus = value.getArrivalStatus();
                loading = value.isLoading();
                addressModel = value.getAddressModel();
                showPreVisitTaskSubtext = value.getShowPreVisitTaskSubtext();
                qualtricsKillswitchDisabled = value.isQualtricsKillswitchDisabled();
                appointmentDetailsVisible = value.isAppointmentDetailsVisible();
                shouldShowNetworkStrength = value.getShouldShowNetworkStrength();
                inviteGuestModel = value.getInviteGuestModel();
                arrivalTimeModel = value.getArrivalTimeModel();
                memberInfoModel = value.getMemberInfoModel();
                showAppointmentDetails = value.getShowAppointmentDetails();
                joinVideoModel = value.getJoinVideoModel();
                epicAppointmentDetailsModel = value.getEpicAppointmentDetailsModel();
                epicAppointmentSurgeryDetailsModel = value.getEpicAppointmentSurgeryDetailsModel();
                confirmNowModel = value.getConfirmNowModel();
            } else {
                surgicalProcedureResponse = null;
                beforeYourAppointmentSectionVisible = false;
                questionnaireListModel = null;
                dateModel = null;
                reasonForVisitModel = null;
                arrivalStatus = false;
                loading = false;
                addressModel = null;
                showPreVisitTaskSubtext = false;
                qualtricsKillswitchDisabled = false;
                appointmentDetailsVisible = false;
                shouldShowNetworkStrength = false;
                inviteGuestModel = null;
                arrivalTimeModel = null;
                memberInfoModel = null;
                showAppointmentDetails = false;
                joinVideoModel = null;
                epicAppointmentDetailsModel = null;
                epicAppointmentSurgeryDetailsModel = null;
                confirmNowModel = null;
            }
            org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalAppointmentContent surgicalAppointmentContent;
            // The surgery label comes from a three-level chain: response, appointment content,
            // then surgery details. A null at any level leaves the label lookup null.
            if (surgicalProcedureResponse != null) {
                surgicalAppointmentContent = surgicalProcedureResponse.getSurgicalAppointmentContent();
            } else {
                surgicalAppointmentContent = null;
            }
            // The questionnaire model supplies the show/hide link's visibility, icon and both
            // pre-visit task texts. When it is absent the link flag is false, the texts are null
            // and the icon is 0.
            if (questionnaireListModel != null) {
                showOrHideCompletedTaskLinkVisible = questionnaireListModel.isShowOrHideCompletedTaskLinkVisible();
                outstandingPreVisitTasks = questionnaireListModel.getOutstandingPreVisitTasks();
                outstandingPreVisitTasksSubtext = questionnaireListModel.getOutstandingPreVisitTasksSubtext();
                showOrHideIcon = questionnaireListModel.getShowOrHideIcon();
            } else {
                showOrHideCompletedTaskLinkVisible = false;
                outstandingPreVisitTasks = null;
                outstandingPreVisitTasksSubtext = null;
                showOrHideIcon = 0;
            }
            if (dateModel != null) {
                appointmentDate = dateModel.getAppointmentDate();
                contentDescription = dateModel.getContentDescription();
            } else {
                contentDescription = null;
                appointmentDate = null;
            }
            if (reasonForVisitModel != null) {
                apptTypeIcon = reasonForVisitModel.getApptTypeIcon();
                reasonForVisitDescription = reasonForVisitModel.getReasonForVisitDescription();
            } else {
                apptTypeIcon = 0;
                reasonForVisitDescription = null;
            }
            // Each single-field model falls back to null or false when it is missing.
            departmentName = addressModel != null ? addressModel.getDepartmentName() : null;
            displayInviteGuestSection = inviteGuestModel != null ? inviteGuestModel.getDisplayInviteGuestSection() : false;
            arrivalTimeVisible = arrivalTimeModel != null ? arrivalTimeModel.isVisible() : false;
            hasProxy = memberInfoModel != null ? memberInfoModel.getHasProxy() : false;
            joinVideoVisible = joinVideoModel != null ? joinVideoModel.getVisible() : false;
            String arrivalTime;
            if (epicAppointmentSurgeryDetailsModel != null) {
                surgeryIn48Hours = epicAppointmentSurgeryDetailsModel.isSurgeryIn48Hours();
                arrivalTime = epicAppointmentSurgeryDetailsModel.getArrivalTime();
            } else {
                arrivalTime = null;
                surgeryIn48Hours = false;
            }
            if (confirmNowModel != null) {
                buttonVisible = confirmNowModel.isButtonVisible();
                textVisible = confirmNowModel.isTextVisible();
            } else {
                textVisible = false;
                buttonVisible = false;
            }
            // Tags the confirm-now branches. With buttonVisible true and textVisible false, the
            // pass gains 0x40000 and 0x2000, and 0x40000 alone is enough to trigger the
            // group-session read below.
            if ((dirtyFlags & 0x1c00L) != 0L) {
                dirtyFlags |= buttonVisible ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                dirtyFlags |= textVisible ? 0x4000L : 0x2000L;
            }
            org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgeryDetails surgeryDetails;
            if (surgicalAppointmentContent != null) {
                surgeryDetails = surgicalAppointmentContent.getSurgeryDetails();
            } else {
                surgeryDetails = null;
            }
            String arrivedByLabel = (surgeryDetails != null ? surgeryDetails.getArrivedByLabel() : null) + " ";
            surgeryArrivalTime = arrivedByLabel + arrivalTime;
        } else {
            questionnaireListModel = null;
            reasonForVisitModel = null;
            appointmentDate = null;
            viewState = null;
            outstandingPreVisitTasks = null;
            outstandingPreVisitTasksSubtext = null;
            contentDescription = null;
            value = null;
            textVisible = false;
            showOrHideIcon = 0;
            apptTypeIcon = 0;
            buttonVisible = false;
            arrivalTimeModel = null;
            surgeryArrivalTime = null;
            memberInfoModel = null;
            departmentName = null;
            epicAppointmentDetailsModel = null;
            reasonForVisitDescription = null;
            surgicalProcedureEnable = false;
            beforeYourAppointmentSectionVisible = false;
            arrivalStatus = false;
            loading = false;
            showPreVisitTaskSubtext = false;
            qualtricsKillswitchDisabled = false;
            appointmentDetailsVisible = false;
            shouldShowNetworkStrength = false;
            displayInviteGuestSection = false;
            showAppointmentDetails = false;
            joinVideoVisible = false;
            showOrHideCompletedTaskLinkVisible = false;
            arrivalTimeVisible = false;
            hasProxy = false;
            surgeryIn48Hours = false;
        }
        // Starts true so that, when the surgical flag is on and surgery guides are enabled,
        // pre-surgery prep stays enabled without reading the task flag.
        boolean preSurgeryPrepEnabled = true;
        // first holds "not a group session", then whether the confirm button is shown
        boolean showConfirmButton;
        boolean surgeryGuidesAndInstructionsEnabled;
        // 0x144000 joins surgical-true (0x100000), button-visible (0x40000) and text-visible
        // (0x4000). Only these cases need more state fields, so the view state is fetched and
        // registered again here.
        if ((dirtyFlags & 0x144000L) != 0L) {
            if (viewModel != null) {
                viewState = viewModel.getViewState();
            }
            updateLiveDataRegistration(10, viewState);
            if (viewState != null) {
                value = viewState.getValue();
            }
            // 0x44000 means at least one confirm-now part may show, so the group-session flag is
            // read; a group session turns both parts off.
            if ((dirtyFlags & 0x44000L) != 0L) {
                showConfirmButton = !(value != null ? value.isGroupSessionType() : false);
            } else {
                showConfirmButton = false;
            }
            // The guides flag is read only on the surgical branch. It then sets 0x10000 or 0x8000,
            // so the task flag below is read only when guides are off.
            long surgicalEnabledFlag = dirtyFlags & 0x100000L;
            if (surgicalEnabledFlag != 0L) {
                if (value != null) {
                    surgeryGuidesAndInstructionsEnabled = value.isSurgeryGuidesAndInstructionsEnabled();
                } else {
                    surgeryGuidesAndInstructionsEnabled = false;
                }
                if (surgicalEnabledFlag != 0L) {
                    if (surgeryGuidesAndInstructionsEnabled) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                surgeryGuidesAndInstructionsEnabled = false;
            }
        } else {
            showConfirmButton = false;
            surgeryGuidesAndInstructionsEnabled = false;
        }
        long bindingFlags = dirtyFlags & 0x1c00L;
        boolean showConfirmText;
        if (bindingFlags != 0L) {
            // Text shows when textVisible is true and it is not a group session; the button
            // likewise needs buttonVisible. Example: textVisible true, buttonVisible false, not a
            // group session gives text true and button false.
            showConfirmText = textVisible ? showConfirmButton : false;
            if (!buttonVisible) {
                showConfirmButton = false;
            }
        } else {
            showConfirmButton = false;
            showConfirmText = false;
        }
        // Read only under 0x8000, that is, surgical on and guides off; otherwise false.
        boolean preSurgeryTaskEnabled = (dirtyFlags & 0x8000L) != 0L && value != null ? value.isPreSurgeryTaskEnabled() : false;
        // Result: surgical on with guides on gives true; surgical on with guides off gives the
        // task flag; surgical off gives false.
        if ((0x100000L & dirtyFlags) != 0L) {
            if (!surgeryGuidesAndInstructionsEnabled) {
                preSurgeryPrepEnabled = preSurgeryTaskEnabled;
            }
        } else {
            preSurgeryPrepEnabled = false;
        }
        // Pre-surgery prep shows only when the view model's surgical flag and
        // preSurgeryPrepEnabled are both true, and only in a pass where a 0x1c00 bit was set.
        boolean showPreSurgeryPrep = bindingFlags != 0L ? !surgicalProcedureEnable ? false : preSurgeryPrepEnabled : false;
        if (bindingFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(confirmNowText, showConfirmText);
            // The same loading and kill-switch pair is passed for both the survey button and its
            // text.
            org.kp.m.appts.appointmentdetail.base.view.BindingAdapters.setQualtricsDisplay(qualtricsSurveyButton, loading, qualtricsKillswitchDisabled);
            org.kp.m.appts.appointmentdetail.base.view.BindingAdapters.setQualtricsDisplay(qualtricsSurveyText, loading, qualtricsKillswitchDisabled);
            ViewBindingsKt.setVisibleOrGone(appointmentDetailsCard, appointmentDetailsVisible);
            // The app bar and the scroll view both follow showAppointmentDetails, so header and
            // body switch together.
            ViewBindingsKt.setVisibleOrGone(appBarLayout, showAppointmentDetails);
            ViewBindingsKt.setVisibleOrGone(apptTypeCard, Integer.valueOf(apptTypeIcon));
            // The arrive-by text takes its visibility from the arrival-time model. Its content
            // comes from an adapter that also receives the reason-for-visit model and the reason
            // text view.
            ViewBindingsKt.setVisibleOrGone(arriveByText, arrivalTimeVisible);
            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.setArriveByText(arriveByText, arrivalTimeModel, reasonForVisitModel, reasonForVisitText);
            // Child roots such as the network-strength include are shown or hidden from the
            // parent's state; their contents are bound by the child itself.
            ViewBindingsKt.setVisibleOrGone(networkStrengthBinding.getRoot(), shouldShowNetworkStrength);
            ViewBindingsKt.setVisibleOrGone(arrivalStatusText, arrivalStatus);
            // The surgery arrival text is the label, a space, then the time; for example, label
            // "Arrive by" and time "7:30" give "Arrive by 7:30". It is shown only when the surgery
            // is within 48 hours.
            TextViewBindingAdapter.setText(surgeryArrivalTimeText, surgeryArrivalTime);
            ViewBindingsKt.setVisibleOrGone(surgeryArrivalTimeText, surgeryIn48Hours);
            TextViewBindingAdapter.setText(appointmentDateText, appointmentDate);
            ViewBindingsKt.setImageSrc(apptTypeImage, apptTypeIcon);
            ViewBindingsKt.setVisibleOrGone(apptTypeImage, Integer.valueOf(apptTypeIcon));
            // The button and its icon take the same showConfirmButton value, so in this class the
            // icon changes only together with the button.
            ViewBindingsKt.setVisibleOrGone(confirmNowButton, showConfirmButton);
            ViewBindingsKt.setVisibleOrGone(confirmNowIcon, showConfirmButton);
            TextViewBindingAdapter.setText(departmentNameText, departmentName);
            // The same details model drives the department visibility of both the name text and
            // its card.
            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.setDepartmentVisibility(departmentNameText, epicAppointmentDetailsModel);
            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.setCamelCaseForMemberName(memberNameText, memberInfoModel);
            // The member name is written through the camel-case adapter and shown only when the
            // member has a proxy.
            ViewBindingsKt.setVisibleOrGone(memberNameText, hasProxy);
            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.setDepartmentVisibility(departmentCard, epicAppointmentDetailsModel);
            ViewBindingsKt.setVisibleOrGone(inviteGuestsBinding.getRoot(), displayInviteGuestSection);
            ViewBindingsKt.setVisibleOrGone(preSurgeryPrepBinding.getRoot(), showPreSurgeryPrep);
            ViewBindingsKt.setVisibleOrGone(joinVideoVisitBinding.getRoot(), joinVideoVisible);
            ViewBindingsKt.setVisibleOrGone(scrollView, showAppointmentDetails);
            ViewBindingsKt.setImageSrc(showHideCompletedTasksIcon, showOrHideIcon);
            // The icon, divider and text of the show/hide link share one visibility; the link's
            // icon image and label come from the questionnaire model.
            ViewBindingsKt.setVisibleOrGone(showHideCompletedTasksIcon, showOrHideCompletedTaskLinkVisible);
            ViewBindingsKt.setVisibleOrGone(showHideCompletedTasksDivider, showOrHideCompletedTaskLinkVisible);
            ViewBindingsKt.setVisibleOrGone(showHideCompletedTasksText, showOrHideCompletedTaskLinkVisible);
            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.setShowHideText(showHideCompletedTasksText, questionnaireListModel);
            ViewBindingsKt.setVisibleOrGone(beforeYourAppointmentCard, beforeYourAppointmentSectionVisible);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(preVisitTasksSubtextText, outstandingPreVisitTasksSubtext);
            ViewBindingsKt.setVisibleOrGone(preVisitTasksSubtextText, showPreVisitTaskSubtext);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(outstandingPreVisitTasksText, outstandingPreVisitTasks);
            ViewBindingsKt.setVisibleOrGone(joinVideoCard, joinVideoVisible);
            // Content descriptions are set from the reason text, the date model and the department
            // name, only when the SDK check passes.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                reasonForVisitText.setContentDescription(reasonForVisitDescription);
                collapsingToolbar.setContentDescription(contentDescription);
                departmentNameText.setContentDescription(departmentName);
            }
        }
        // Only the 0x1000 bit set by invalidateAll attaches listeners and sets the survey button
        // width; passes started by the view model or view state leave them in place.
        if ((0x1000L & dirtyFlags) != 0L) {
            qualtricsSurveyButton.setOnClickListener(qualtricsSurveyClickListener);
            org.kp.m.appts.appointmentdetail.base.view.BindingAdapters.setScaledFontButtonWidth(qualtricsSurveyButton, 0);
            addToCalendarIcon.setOnClickListener(addToCalendarIconClickListener);
            addToCalendarText.setOnClickListener(addToCalendarTextClickListener);
            confirmNowButton.setOnClickListener(confirmAppointmentClickListener);
            showHideCompletedTasksIcon.setOnClickListener(showHideIconClickListener);
            showHideCompletedTasksText.setOnClickListener(showHideTextClickListener);
        }
        // 0x1800 excludes 0x400, so a new view-state value alone neither re-pushes the view model
        // nor changes the three surgical visibilities. Those follow the view model's surgical flag
        // only when the model is set or on the initial binding.
        if ((dirtyFlags & 0x1800L) != 0L) {
            epicAppointmentDetailsBinding.setEpicAppointmentDetailsViewModel(viewModel);
            facilityDetailsBinding.setEpicAppointmentDetailsViewModel(viewModel);
            networkStrengthBinding.setEpicAppointmentDetailsViewModel(viewModel);
            epicEciBinding.setEpicAppointmentDetailsViewModel(viewModel);
            ViewBindingsKt.setVisibleOrGone(this.surgeryRecyclerView, surgicalProcedureEnable);
            inviteGuestsBinding.setEpicAppointmentDetailsViewModel(viewModel);
            learningSupportBinding.setViewModel(viewModel);
            preSurgeryPrepBinding.setViewModel(viewModel);
            joinVideoVisitBinding.setEpicAppointmentDetailsViewModel(viewModel);
            procedureInformationBinding.setViewModel(viewModel);
            ViewBindingsKt.setVisibleOrGone(procedureInformationBinding.getRoot(), surgicalProcedureEnable);
            ViewBindingsKt.setVisibleOrGone(surgeryDetailsBinding.getRoot(), surgicalProcedureEnable);
            surgeryDetailsBinding.setViewModel(viewModel);
        }
        // Children are flushed after the parent has pushed the view model into them, so they bind
        // against the current model in this same pass. A child with nothing pending returns
        // without work.
        ViewDataBinding.executeBindingsOn(joinVideoVisitBinding);
        ViewDataBinding.executeBindingsOn(epicEciBinding);
        ViewDataBinding.executeBindingsOn(surgeryDetailsBinding);
        ViewDataBinding.executeBindingsOn(preSurgeryPrepBinding);
        ViewDataBinding.executeBindingsOn(learningSupportBinding);
        ViewDataBinding.executeBindingsOn(procedureInformationBinding);
        ViewDataBinding.executeBindingsOn(networkStrengthBinding);
        ViewDataBinding.executeBindingsOn(inviteGuestsBinding);
        ViewDataBinding.executeBindingsOn(facilityDetailsBinding);
        ViewDataBinding.executeBindingsOn(epicAppointmentDetailsBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Dispatches on the source id given to each ClickCallback in the constructor. A null view
        // model makes any click a no-op, and ids outside 1 to 6 reach default and do nothing.
        switch(sourceId) {
            // Id 1 is the confirm-now button.
            case 1: {
                // localize variables for thread safety
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onConfirmAppointmentClicked();
                }
                break;
            }
            // Ids 2 and 3, the show/hide text and icon, both toggle completed tasks.
            case 2: {
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShowHideCompletedTasksClicked();
                }
                break;
            }
            case 3: {
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShowHideCompletedTasksClicked();
                }
                break;
            }
            // Id 4 is the survey button.
            case 4: {
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.launchQualtricsSurvey();
                }
                break;
            }
            // Add-to-calendar reads the state value at click time and passes its calendar model.
            // If the LiveData or its value is null, the click does nothing.
            case 5: {
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState> viewModelViewState = viewModel.getViewState();
                    if (viewModelViewState != null) {
                        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState viewStateValue = viewModelViewState.getValue();
                        if (viewStateValue != null) {
                            viewModel.onAddToCalendarClick(viewStateValue.getAddToCalendarModel());
                        }
                    }
                }
                break;
            }
            // Same path as id 5, reached from the add-to-calendar text.
            case 6: {
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState> viewModelViewState = viewModel.getViewState();
                    if (viewModelViewState != null) {
                        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState viewStateValue = viewModelViewState.getValue();
                        if (viewStateValue != null) {
                            viewModel.onAddToCalendarClick(viewStateValue.getAddToCalendarModel());
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epicEciBinding
        flag 1 (0x2L): procedureInformationBinding
        flag 2 (0x4L): surgeryDetailsBinding
        flag 3 (0x8L): joinVideoVisitBinding
        flag 4 (0x10L): preSurgeryPrepBinding
        flag 5 (0x20L): epicAppointmentDetailsBinding
        flag 6 (0x40L): facilityDetailsBinding
        flag 7 (0x80L): networkStrengthBinding
        flag 8 (0x100L): learningSupportBinding
        flag 9 (0x200L): inviteGuestsBinding
        flag 10 (0x400L): viewState
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): initial binding
        flag 13 (0x2000L): textVisible false
        flag 14 (0x4000L): textVisible true
        flag 15 (0x8000L): surgeryGuidesAndInstructionsEnabled false
        flag 16 (0x10000L): surgeryGuidesAndInstructionsEnabled true
        flag 17 (0x20000L): buttonVisible false
        flag 18 (0x40000L): buttonVisible true
        flag 19 (0x80000L): surgicalProcedureEnable false
        flag 20 (0x100000L): surgicalProcedureEnable true
    flag mapping end*/
}
