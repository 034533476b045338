/*
 * Holds the message text view and a nullable view-state variable for an appointment confirmation
 * layout that uses Android data binding. The text view is fixed at construction, while subclasses
 * must implement setState to accept a new AppointmentConfirmationViewState, which may be null.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewState;

public abstract class AppointmentConfirmationStateBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @Nullable
    public AppointmentConfirmationViewState viewState;

    public AppointmentConfirmationStateBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.messageText = textView;
    }


    public abstract void setState(@Nullable AppointmentConfirmationViewState appointmentConfirmationViewState);
}
