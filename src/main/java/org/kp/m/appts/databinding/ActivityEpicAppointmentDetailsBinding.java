package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of layout/activity_epic_appointment_details.xml (the Epic appointment detail screen): the views the code looks up.
 */
public abstract class ActivityEpicAppointmentDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout apptDetailAppBarLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout epicDateTimeCollapsingToolbar;
    @NonNull
    public final android.widget.TextView epicApptDetailsTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarEpicAppointmentDetail;
    @NonNull
    public final android.widget.ImageView epicAddToCalendarImageView;
    @NonNull
    public final android.widget.TextView epicAddToCalendarTextview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView surgeonDetailsRecyclerView;
    @NonNull
    public final IncludeNetworkStrengthBinding loadingBinding;
    @NonNull
    public final IncludeEpicAppointmentDetailsBinding epicAppointmentDetailsLayout;
    @NonNull
    public final IncludeEpicAppointmentFacilityDetailsBinding epicAppointmentFacilityLayout;
    @NonNull
    public final IncludeEpicAppointmentInviteGuestsBinding epicInviteGuestLayout;
    @Nullable
    protected org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel mEpicAppointmentDetailsViewModel;

    protected ActivityEpicAppointmentDetailsBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout apptDetailAppBarLayout, com.google.android.material.appbar.CollapsingToolbarLayout epicDateTimeCollapsingToolbar, android.widget.TextView epicApptDetailsTitle, androidx.appcompat.widget.Toolbar toolbarEpicAppointmentDetail, android.widget.ImageView epicAddToCalendarImageView, android.widget.TextView epicAddToCalendarTextview, androidx.recyclerview.widget.RecyclerView itemsRecyclerView, androidx.recyclerview.widget.RecyclerView surgeonDetailsRecyclerView, IncludeNetworkStrengthBinding loadingBinding, IncludeEpicAppointmentDetailsBinding epicAppointmentDetailsLayout, IncludeEpicAppointmentFacilityDetailsBinding epicAppointmentFacilityLayout, IncludeEpicAppointmentInviteGuestsBinding epicInviteGuestLayout) {
        super(bindingComponent, root, localFieldCount);
        this.apptDetailAppBarLayout = apptDetailAppBarLayout;
        this.epicDateTimeCollapsingToolbar = epicDateTimeCollapsingToolbar;
        this.epicApptDetailsTitle = epicApptDetailsTitle;
        this.toolbarEpicAppointmentDetail = toolbarEpicAppointmentDetail;
        this.epicAddToCalendarImageView = epicAddToCalendarImageView;
        this.epicAddToCalendarTextview = epicAddToCalendarTextview;
        this.itemsRecyclerView = itemsRecyclerView;
        this.surgeonDetailsRecyclerView = surgeonDetailsRecyclerView;
        this.loadingBinding = loadingBinding;
        this.epicAppointmentDetailsLayout = epicAppointmentDetailsLayout;
        this.epicAppointmentFacilityLayout = epicAppointmentFacilityLayout;
        this.epicInviteGuestLayout = epicInviteGuestLayout;
    }

    public abstract void setEpicAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel);

    @Nullable
    public org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel getEpicAppointmentDetailsViewModel() {
        return mEpicAppointmentDetailsViewModel;
    }
}
