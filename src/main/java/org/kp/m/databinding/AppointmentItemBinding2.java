/*
 * Holds the five text views of an appointment row and the appointment UI model that feeds them;
 * the constructor keeps the views in final fields, and a concrete subclass must implement
 * setAppointmentItem to decide how the model reaches them.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;

public abstract class AppointmentItemBinding2 extends ViewDataBinding {

    /**
     * Last model handed to this row; it is public and not final, and it stays null until a model
     * is set.
     */
    public DashboardUiModel.AppointmentUiModel appointmentItem;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView locationText;

    /**
     * All five text view parameters share one type, so which view ends up as title, subtitle,
     * date, time or location depends only on argument order.
     */
    public AppointmentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatTextView titleText,
                                      AppCompatTextView subtitleText,
                                      AppCompatTextView dateText,
                                      AppCompatTextView timeText,
                                      AppCompatTextView locationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
    }

    /**
     * This function is used to set appointment item in bindings
     *
     * @param appointmentItem state to set.
     */
    public abstract void setAppointmentItem(@Nullable DashboardUiModel.AppointmentUiModel appointmentItem);
}
