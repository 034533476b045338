/*
 * Exposes the icon, title, message and container of the error item in the schedule appointment
 * flow, and the schedule appointments view model that the concrete binding uses. No item state
 * field is declared, so the view model is the only variable held here. inflate builds the binding
 * from the layout through the data binding runtime.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel;

public abstract class ItemScheduleAppointmentErrorViewBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final ImageView iconImage;
    public final TextView messageText;
    public final AppCompatTextView titleText;
    public ScheduleAppointmentsViewModel viewModel;

    public abstract void setViewModel(@Nullable ScheduleAppointmentsViewModel scheduleAppointmentsViewModel);

    /**
     * Arguments are taken by position in the order icon, title, message, container, independent of
     * the order of the field declarations.
     */
    public ItemScheduleAppointmentErrorViewBinding(Object obj, View view, int i, ImageView imageView, AppCompatTextView appCompatTextView, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.titleText = appCompatTextView;
        this.messageText = textView;
        this.containerLayout = constraintLayout;
    }

    @NonNull
    public static ItemScheduleAppointmentErrorViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Equivalent to the four-argument call with DataBindingUtil's default component, which can
        // be null.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScheduleAppointmentErrorViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The boolean follows LayoutInflater semantics: true attaches the new view to viewGroup.
        return (ItemScheduleAppointmentErrorViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_schedule_appointment_error_view, viewGroup, z, obj);
    }
}
