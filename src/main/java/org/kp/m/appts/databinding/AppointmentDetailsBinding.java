/*
 * Declares an abstract data-binding holder for an appointment detail screen. It keeps one final
 * reference per view or nested binding in the layout, plus two nullable binding variables: a click
 * handler typed as NCalAppointmentDetailView and an NcalAppointmentDetailViewModel. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding,
 * then stores each view argument in its field. Subclasses must supply the two setters. The class
 * has no inflate helper of its own.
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
import com.google.android.material.chip.ChipGroup;

import org.kp.m.appts.appointmentdetail.ncal.ui.NCalAppointmentDetailView;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;

/**
 * View references are fixed at construction, while the two variables can change over the binding's
 * lifetime through the abstract setters.
 */
public abstract class AppointmentDetailsBinding extends ViewDataBinding {

    public final ImageView appointmentDetailsIcon;
    public final TextView appointmentDetailsTitle;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * Nested binding for an included layout. It arrives as the constructor argument named include,
     * right after the two footer buttons.
     */
    public final NcalAppointmentDetailBinding footerInclude;
    public final TextView detailText;
    public final CardView detailCard;
    public final NcalAppointmentDetailsBinding headerInclude;
    public final AppBarLayout appBar;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView locationText;
    public final CardView providerCard;
    public final TextView providerNameText;
    public final TextView providerRoleText;
    public final Button directionsButton;
    public final ChipGroup tagChipGroup;
    public final ImageView statusIcon;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final View headerDivider;
    public final CardView instructionsCard;
    public final TextView instructionsTitle;
    public final TextView instructionsText;
    /**
     * A third nested binding for an included layout, of a different type from footerInclude and
     * headerInclude.
     */
    public final AppointmentDetailNcalBinding summaryInclude;
    public final TextView noteText;
    public final CardView noteCard;
    public final TextView cancelText;
    public final TextView rescheduleText;
    public final ImageView closeIcon;
    public final TextView hoursText;
    public final RecyclerView providerList;
    public final CoordinatorLayout rootCoordinator;
    public final ImageView mapIcon;
    public final View mapDivider;
    public final TextView addressText;
    public final TextView phoneText;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final ImageView shareIcon;
    public final TextView shareText;
    /**
     * Not final, unlike the view fields: it is left for setInstructionClickListener to assign and
     * may stay null.
     */
    public NCalAppointmentDetailView instructionClickListener;
    public NcalAppointmentDetailViewModel appointmentDetailsViewModel;

    /**
     * Views arrive in a fixed positional order that the caller must match exactly. Swapping two
     * arguments of the same type, such as dateText and timeText, still compiles but binds the
     * wrong view. _localFieldCount is passed through untouched to ViewDataBinding.
     */
    public AppointmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView appointmentDetailsIcon, TextView appointmentDetailsTitle,
                                     Button appointmentFooterPrimaryButton, Button appointmentFooterSecondaryButton,
                                     NcalAppointmentDetailBinding include, TextView detailText,
                                     CardView detailCard, NcalAppointmentDetailsBinding headerInclude,
                                     AppBarLayout appBar, TextView dateText, TextView timeText,
                                     TextView locationText, CardView providerCard, TextView providerNameText,
                                     TextView providerRoleText, Button directionsButton, ChipGroup tagChipGroup,
                                     ImageView statusIcon, CollapsingToolbarLayout collapsingToolbar,
                                     View headerDivider, CardView instructionsCard, TextView instructionsTitle,
                                     TextView instructionsText, AppointmentDetailNcalBinding summaryInclude,
                                     TextView noteText, CardView noteCard, TextView cancelText,
                                     TextView rescheduleText, ImageView closeIcon, TextView hoursText,
                                     RecyclerView providerList, CoordinatorLayout rootCoordinator,
                                     ImageView mapIcon, View mapDivider, TextView addressText,
                                     TextView phoneText, Toolbar toolbar, TextView titleText,
                                     ImageView shareIcon, TextView shareText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentDetailsIcon = appointmentDetailsIcon;
        this.appointmentDetailsTitle = appointmentDetailsTitle;
        // The footer buttons are stored under shorter names than their parameters:
        // appointmentFooterPrimaryButton becomes primaryButton and
        // appointmentFooterSecondaryButton becomes secondaryButton.
        this.primaryButton = appointmentFooterPrimaryButton;
        this.secondaryButton = appointmentFooterSecondaryButton;
        this.footerInclude = include;
        this.detailText = detailText;
        this.detailCard = detailCard;
        this.headerInclude = headerInclude;
        this.appBar = appBar;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.providerCard = providerCard;
        this.providerNameText = providerNameText;
        this.providerRoleText = providerRoleText;
        this.directionsButton = directionsButton;
        this.tagChipGroup = tagChipGroup;
        this.statusIcon = statusIcon;
        this.collapsingToolbar = collapsingToolbar;
        this.headerDivider = headerDivider;
        this.instructionsCard = instructionsCard;
        this.instructionsTitle = instructionsTitle;
        this.instructionsText = instructionsText;
        this.summaryInclude = summaryInclude;
        this.noteText = noteText;
        this.noteCard = noteCard;
        this.cancelText = cancelText;
        this.rescheduleText = rescheduleText;
        this.closeIcon = closeIcon;
        this.hoursText = hoursText;
        this.providerList = providerList;
        this.rootCoordinator = rootCoordinator;
        this.mapIcon = mapIcon;
        this.mapDivider = mapDivider;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
    }

    /**
     * Null is allowed here, so an implementation must cope with no listener being bound.
     */
    public abstract void setInstructionClickListener(@Nullable NCalAppointmentDetailView instructionClickListener);

    /**
     * Also accepts null, so an implementation must handle an unset view model.
     */
    public abstract void setAppointmentDetailsViewModel(@Nullable NcalAppointmentDetailViewModel appointmentDetailsViewModel);
}
