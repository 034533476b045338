/*
 * Holds typed references to the views of an appointment-details layout section, plus the nullable
 * view model that section displays. A generated subclass passes in the views found during
 * inflation and implements the setter that stores the model and schedules a rebind.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class EpicAppointmentDetailsBinding11 extends ViewDataBinding {
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final TextView standbyTextView;
    @NonNull
    public final TextView groupSessionTextView;
    @NonNull
    public final Button joinVideoButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View videoVisitTasksSeparatorView;
    @NonNull
    public final TextView groupSessionButtonText;
    /**
     * The subclass reads this during executeBindings and click handling; when it is null, the
     * subclass binds its fallback values.
     */
    @Nullable
    public EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel;

    /**
     * localFieldCount is the number of observable fields the subclass watches; each view argument
     * is stored as given in the final field of the same name.
     */
    public EpicAppointmentDetailsBinding11(final Object bindingComponent
            , final View root
            , final int localFieldCount
            , final ImageView topIcon
            , final ImageView bottomIcon
            , final TextView standbyTextView
            , final TextView groupSessionTextView
            , final Button joinVideoButton
            , final ImageView iconView
            , final View videoVisitTasksSeparatorView
            , final TextView groupSessionButtonText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.standbyTextView = standbyTextView;
        this.groupSessionTextView = groupSessionTextView;
        this.joinVideoButton = joinVideoButton;
        this.iconView = iconView;
        this.videoVisitTasksSeparatorView = videoVisitTasksSeparatorView;
        this.groupSessionButtonText = groupSessionButtonText;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, rather than updating
     * views immediately.
     */
    public abstract void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel);
}
