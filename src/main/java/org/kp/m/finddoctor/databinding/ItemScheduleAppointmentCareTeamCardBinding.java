/*
 * Holds the views of a care-team appointment card on the scheduling flow: container, title,
 * subtitle, icon, date, time and an included CareTeamItemBinding2 footer, plus a nullable
 * ScheduleAppointmentsViewModel. The static inflate methods build it from
 * item_schedule_appointment_care_team_card through ViewDataBinding.inflateInternal. Subclasses
 * must implement setViewModel; no item-state variable is declared.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel;

public abstract class ItemScheduleAppointmentCareTeamCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View containerView;
    /**
     * The footer is a nested binding, so its views are reached through this field.
     */
    @NonNull
    public final CareTeamItemBinding2 includedFooter;
    @Nullable
    public ScheduleAppointmentsViewModel viewModel;

    /**
     * Arguments arrive as container, title, subtitle, icon, date, time, footer. Four of them are
     * TextView, so a misordered call still compiles but binds the wrong text.
     */
    public ItemScheduleAppointmentCareTeamCardBinding(Object obj, View view, int i, View view2, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, CareTeamItemBinding2 careTeamItemBinding2) {
        super(obj, view, i);
        this.containerView = view2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconImage = imageView;
        this.dateText = textView3;
        this.timeText = textView4;
        this.includedFooter = careTeamItemBinding2;
    }


    @NonNull
    public static ItemScheduleAppointmentCareTeamCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default DataBindingComponent; the boolean decides whether the view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScheduleAppointmentCareTeamCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast fails with ClassCastException unless the layout's binding class is this type or
        // a subtype.
        return (ItemScheduleAppointmentCareTeamCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_schedule_appointment_care_team_card, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable ScheduleAppointmentsViewModel scheduleAppointmentsViewModel);
}
