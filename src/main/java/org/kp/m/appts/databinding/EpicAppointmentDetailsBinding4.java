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
 * subclasses. Every field except viewModel is final and set once in the constructor.
 */
public abstract class EpicAppointmentDetailsBinding4 extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final EpicAppointmentActionsBinding messageBinding;
    public final TextView cancelText;
    public final CardView detailsCard;
    public final TextView headerText;
    public final ImageView headerImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Declared as EpicAppointmentDetailsButtonsBinding, which SurgeryDetailsBinding extends, so it
     * may hold that binding.
     */
    public final EpicAppointmentDetailsButtonsBinding surgeryDetailsBinding;
    public final EpicAppointmentDetailBinding2 guidesBinding;
    public final CardView toolbarCard;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView bottomImage;
    public final EpicAppointmentDetailsBinding5 providerBinding;
    public final TextView noteText;
    public final ImageView closeImage;
    public final TextView emptyText;
    public final TextView instructionsText;
    /**
     * viewModel is the only mutable field and the target of the abstract setter.
     */
    public EpicAppointmentDetailsViewModel viewModel;
    public final SurgeryDetailsBinding2 tileBinding;
    /**
     * LoadingBinding is itself a ViewDataBinding, nested here as a child binding.
     */
    public final LoadingBinding loadingBinding;
    public final TextView titleText;
    public final RecyclerView actionsRecyclerView;
    public final CardView bannerCard;
    public final TextView hintText;
    public final EpicAppointmentDetailsBinding2 locationBinding;
    public final TextView timeText;
    public final TextView footnoteText;
    public final CardView summaryCard;
    public final TextView footerText;
    public final View dividerView;
    public final TextView locationText;
    public final TextView dateText;
    public final View spacerView;
    public final TextView subtitleText;
    public final TextView subheaderText;
    public final EpicAppointmentDetailsBinding10 surgeryBinding;
    public final TextView helpText;
    public final EpicAppointmentDetailsBinding6 reminderBinding;
    public final TextView doctorText;
    public final Button actionButton;
    public final TextView statusText;
    public final RecyclerView itemsRecyclerView;
    public final CardView footerCard;
    public final ImageView iconImage;
    public final TextView prepText;
    public final Toolbar toolbar;
    public final EpicAppointmentDetailsBinding11 checklistBinding;

    /**
     * Views are matched to fields by position. Swapping two arguments of the same type, such as
     * two TextViews, still compiles but wires the wrong view to the field.
     */
    public EpicAppointmentDetailsBinding4(Object bindingComponent, View root, int localFieldCount, TextView cancelText2, Button actionButton2, TextView timeText2, CardView toolbarCard2, AppBarLayout appBarLayout2,
            TextView headerText2, CardView detailsCard2, ImageView headerImage2, TextView doctorText2, TextView footnoteText2, EpicAppointmentDetailsBinding2 locationBinding2,
            EpicAppointmentDetailsBinding5 providerBinding2, LoadingBinding loadingBinding2, TextView noteText2, TextView instructionsText2, TextView hintText2, TextView subtitleText2,
            ImageView closeImage2, TextView locationText2, ImageView iconImage2, CollapsingToolbarLayout collapsingToolbar2, EpicAppointmentDetailsBinding10 surgeryBinding2,
            TextView statusText2, TextView titleText2, RecyclerView actionsRecyclerView2, RecyclerView itemsRecyclerView2, CardView bannerCard2, EpicAppointmentDetailsBinding6 reminderBinding2,
            EpicAppointmentDetailsBinding11 checklistBinding2, EpicAppointmentDetailsButtonsBinding surgeryDetailsBinding2, View dividerView2, SurgeryDetailsBinding2 tileBinding2,
            TextView emptyText2, EpicAppointmentDetailBinding2 guidesBinding2, CoordinatorLayout coordinatorLayout2, ImageView bottomImage2, View spacerView2, TextView helpText2,
            EpicAppointmentActionsBinding messageBinding2, CardView summaryCard2, TextView dateText2, TextView subheaderText2, Toolbar toolbar2, CardView footerCard2,
            TextView footerText2, TextView prepText2) {
        // localFieldCount sizes ViewDataBinding's table of observed fields. It must exceed the
        // highest slot a subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText2;
        this.actionButton = actionButton2;
        this.timeText = timeText2;
        this.toolbarCard = toolbarCard2;
        this.appBarLayout = appBarLayout2;
        this.headerText = headerText2;
        this.detailsCard = detailsCard2;
        this.headerImage = headerImage2;
        this.doctorText = doctorText2;
        this.footnoteText = footnoteText2;
        this.locationBinding = locationBinding2;
        this.providerBinding = providerBinding2;
        this.loadingBinding = loadingBinding2;
        this.noteText = noteText2;
        this.instructionsText = instructionsText2;
        this.hintText = hintText2;
        this.subtitleText = subtitleText2;
        this.closeImage = closeImage2;
        this.locationText = locationText2;
        this.iconImage = iconImage2;
        this.collapsingToolbar = collapsingToolbar2;
        this.surgeryBinding = surgeryBinding2;
        this.statusText = statusText2;
        this.titleText = titleText2;
        this.actionsRecyclerView = actionsRecyclerView2;
        this.itemsRecyclerView = itemsRecyclerView2;
        this.bannerCard = bannerCard2;
        this.reminderBinding = reminderBinding2;
        this.checklistBinding = checklistBinding2;
        this.surgeryDetailsBinding = surgeryDetailsBinding2;
        this.dividerView = dividerView2;
        this.tileBinding = tileBinding2;
        this.emptyText = emptyText2;
        this.guidesBinding = guidesBinding2;
        this.coordinatorLayout = coordinatorLayout2;
        this.bottomImage = bottomImage2;
        this.spacerView = spacerView2;
        this.helpText = helpText2;
        this.messageBinding = messageBinding2;
        this.summaryCard = summaryCard2;
        this.dateText = dateText2;
        this.subheaderText = subheaderText2;
        this.toolbar = toolbar2;
        this.footerCard = footerCard2;
        this.footerText = footerText2;
        this.prepText = prepText2;
    }

    /**
     * Subclasses decide how a new view model is stored and when views refresh.
     */
    public abstract void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel viewModel);
}
