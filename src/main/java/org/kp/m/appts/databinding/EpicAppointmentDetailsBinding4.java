/*
 * Holds direct references to the child views and nested bindings of an appointment-details screen,
 * so that a concrete subclass can push EpicAppointmentDetailsViewModel data into them without
 * looking views up. The constructor is the only place these references are assigned. It forwards
 * the binding component, root and observable-field count to ViewDataBinding and copies every other
 * argument into the field whose name matches it without the trailing 2. The view model arrives
 * later through the abstract setter, so the view references are always in place before any binding
 * pass can use it.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

/**
 * Base class holding view references for the appointment details screen; binding logic lives in
 * subclasses. Every field except mViewModel is final and set once in the constructor.
 */
public abstract class EpicAppointmentDetailsBinding4 extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    /**
     * Declared with a binding type rather than a View type, so the views beneath it are reached
     * through that object's own fields, not through fields of this class; the same holds for the
     * other binding-typed fields.
     */
    public final SurgeryDetailsBinding2 surgeryDetailsBinding;
    public final TextView confirmNowText;
    public final CardView apptTypeCard;
    public final TextView headerText;
    public final ImageView addToCalendarIcon;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final EpicAppointmentDetailsButtonsBinding preSurgeryPrepBinding;
    public final EpicAppointmentDetailBinding2 procedureInformationBinding;
    public final CardView appointmentDetailsCard;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView showHideCompletedTasksIcon;
    public final EpicAppointmentDetailsBinding5 facilityDetailsBinding;
    public final TextView reasonForVisitText;
    public final ImageView apptTypeImage;
    public final TextView emptyText;
    public final TextView arrivalStatusText;
    /**
     * mViewModel is the only mutable field and the target of the abstract setter.
     */
    public EpicAppointmentDetailsViewModel mViewModel;
    public final EpicAppointmentDetailsBinding11 joinVideoVisitBinding;
    /**
     * A LoadingBinding, whose own abstract setter also takes an EpicAppointmentDetailsViewModel,
     * so this nested part can be given the same view model as the enclosing screen.
     */
    public final LoadingBinding networkStrengthBinding;
    public final TextView memberNameText;
    /**
     * One of two RecyclerViews here, the other being surgeryRecyclerView; this class sets no
     * adapter or layout manager on either, so whoever binds the screen has to attach them.
     */
    public final RecyclerView actionsRecyclerView;
    public final CardView departmentCard;
    public final TextView surgeryArrivalTimeText;
    public final EpicAppointmentDetailsBinding2 epicAppointmentDetailsBinding;
    public final TextView qualtricsSurveyText;
    public final TextView arriveByText;
    public final CardView beforeYourAppointmentCard;
    public final TextView footerText;
    /**
     * Typed only as View, like showHideCompletedTasksDivider, so without a cast only View-level
     * properties such as visibility can be changed on it.
     */
    public final View dividerView;
    /**
     * Typed as TextView despite its name; qualtricsSurveyButton is the only field here typed as
     * Button.
     */
    public final TextView confirmNowButton;
    public final TextView preVisitTasksSubtextText;
    public final View showHideCompletedTasksDivider;
    public final TextView appointmentDateText;
    public final TextView outstandingPreVisitTasksText;
    public final EpicAppointmentDetailsBinding10 epicEciBinding;
    public final TextView showHideCompletedTasksText;
    public final EpicAppointmentDetailsBinding6 inviteGuestsBinding;
    public final TextView addToCalendarText;
    public final Button qualtricsSurveyButton;
    public final TextView departmentNameText;
    public final RecyclerView surgeryRecyclerView;
    public final CardView joinVideoCard;
    public final ImageView confirmNowIcon;
    public final TextView prepText;
    public final Toolbar toolbar;
    public final EpicAppointmentActionsBinding learningSupportBinding;

    /**
     * Parameters are positional: bindingComponent, root and localFieldCount go to ViewDataBinding,
     * where localFieldCount sizes the table of observed fields, and the rest follow an order that
     * differs from the field declarations. Many neighbouring parameters share a type, such as runs
     * of TextView, so passing two of them in swapped order still compiles and silently wires each
     * field to the wrong view.
     */
    public EpicAppointmentDetailsBinding4(Object bindingComponent, View root, int localFieldCount, TextView confirmNowText2, Button qualtricsSurveyButton2, TextView qualtricsSurveyText2, CardView appointmentDetailsCard2, AppBarLayout appBarLayout2,
            TextView headerText2, CardView apptTypeCard2, ImageView addToCalendarIcon2, TextView addToCalendarText2, TextView arriveByText2, EpicAppointmentDetailsBinding2 epicAppointmentDetailsBinding2,
            EpicAppointmentDetailsBinding5 facilityDetailsBinding2, LoadingBinding networkStrengthBinding2, TextView reasonForVisitText2, TextView arrivalStatusText2, TextView surgeryArrivalTimeText2, TextView appointmentDateText2,
            ImageView apptTypeImage2, TextView confirmNowButton2, ImageView confirmNowIcon2, CollapsingToolbarLayout collapsingToolbar2, EpicAppointmentDetailsBinding10 epicEciBinding2,
            TextView departmentNameText2, TextView memberNameText2, RecyclerView actionsRecyclerView2, RecyclerView surgeryRecyclerView2, CardView departmentCard2, EpicAppointmentDetailsBinding6 inviteGuestsBinding2,
            EpicAppointmentActionsBinding learningSupportBinding2, EpicAppointmentDetailsButtonsBinding preSurgeryPrepBinding2, View dividerView2, EpicAppointmentDetailsBinding11 joinVideoVisitBinding2,
            TextView emptyText2, EpicAppointmentDetailBinding2 procedureInformationBinding2, CoordinatorLayout coordinatorLayout2, ImageView showHideCompletedTasksIcon2, View showHideCompletedTasksDivider2, TextView showHideCompletedTasksText2,
            SurgeryDetailsBinding2 surgeryDetailsBinding2, CardView beforeYourAppointmentCard2, TextView preVisitTasksSubtextText2, TextView outstandingPreVisitTasksText2, Toolbar toolbar2, CardView joinVideoCard2,
            TextView footerText2, TextView prepText2) {
        // Java requires this call to come first, so the base class is fully set up before any
        // field here is assigned and cannot see these references during its own constructor.
        super(bindingComponent, root, localFieldCount);
        // Each final field is assigned exactly once from its matching parameter; a field left out
        // of this list would fail compilation, and this constructor is the only way to set any of
        // them.
        this.confirmNowText = confirmNowText2;
        this.qualtricsSurveyButton = qualtricsSurveyButton2;
        this.qualtricsSurveyText = qualtricsSurveyText2;
        this.appointmentDetailsCard = appointmentDetailsCard2;
        this.appBarLayout = appBarLayout2;
        this.headerText = headerText2;
        this.apptTypeCard = apptTypeCard2;
        this.addToCalendarIcon = addToCalendarIcon2;
        this.addToCalendarText = addToCalendarText2;
        this.arriveByText = arriveByText2;
        this.epicAppointmentDetailsBinding = epicAppointmentDetailsBinding2;
        this.facilityDetailsBinding = facilityDetailsBinding2;
        this.networkStrengthBinding = networkStrengthBinding2;
        this.reasonForVisitText = reasonForVisitText2;
        this.arrivalStatusText = arrivalStatusText2;
        this.surgeryArrivalTimeText = surgeryArrivalTimeText2;
        this.appointmentDateText = appointmentDateText2;
        this.apptTypeImage = apptTypeImage2;
        this.confirmNowButton = confirmNowButton2;
        this.confirmNowIcon = confirmNowIcon2;
        this.collapsingToolbar = collapsingToolbar2;
        this.epicEciBinding = epicEciBinding2;
        this.departmentNameText = departmentNameText2;
        this.memberNameText = memberNameText2;
        this.actionsRecyclerView = actionsRecyclerView2;
        this.surgeryRecyclerView = surgeryRecyclerView2;
        this.departmentCard = departmentCard2;
        this.inviteGuestsBinding = inviteGuestsBinding2;
        this.learningSupportBinding = learningSupportBinding2;
        this.preSurgeryPrepBinding = preSurgeryPrepBinding2;
        this.dividerView = dividerView2;
        this.joinVideoVisitBinding = joinVideoVisitBinding2;
        this.emptyText = emptyText2;
        this.procedureInformationBinding = procedureInformationBinding2;
        this.coordinatorLayout = coordinatorLayout2;
        this.showHideCompletedTasksIcon = showHideCompletedTasksIcon2;
        this.showHideCompletedTasksDivider = showHideCompletedTasksDivider2;
        this.showHideCompletedTasksText = showHideCompletedTasksText2;
        this.surgeryDetailsBinding = surgeryDetailsBinding2;
        this.beforeYourAppointmentCard = beforeYourAppointmentCard2;
        this.preVisitTasksSubtextText = preVisitTasksSubtextText2;
        this.outstandingPreVisitTasksText = outstandingPreVisitTasksText2;
        this.toolbar = toolbar2;
        this.joinVideoCard = joinVideoCard2;
        this.footerText = footerText2;
        this.prepText = prepText2;
    }

    /**
     * Accepts null, which lets a caller detach the view model; the concrete subclass decides how
     * the value is stored and when views are rebound.
     */
    public abstract void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel mViewModel);
}
