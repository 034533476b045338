/*
 * Holds typed references to the nineteen views of an appointment detail layout, together with the
 * EpicAppointmentDetailsViewModel bound to it, for a concrete subclass that does the binding work.
 * The constructor hands the binding component, root and local field count to ViewDataBinding and
 * stores each view, and setViewModel is left for the subclass to implement.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class EpicAppointmentDetailBinding2 extends ViewDataBinding {

    public final View headerDivider;

    public final ImageView headerIcon;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView locationText;

    public final View separatorView;

    public final ImageView providerIcon;

    public final TextView providerNameText;

    public final TextView statusText;

    public final View bottomDivider;

    public final ImageView actionIcon;

    public final TextView phoneText;

    public final TextView emailText;

    public final TextView addressText;

    public final Button cancelButton;

    public final TextView notesText;

    public final ImageView noteIcon;

    public final TextView footerText;

    public final Button joinButton;

    /**
     * Public and non-final so a subclass's setViewModel can keep the bound view model here; it
     * starts as null.
     */
    public EpicAppointmentDetailsViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will
     * register, and the subclass chooses that number.
     */
    public EpicAppointmentDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View headerDivider
        , ImageView headerIcon
        , TextView dateText
        , TextView timeText
        , TextView locationText
        , View separatorView
        , ImageView providerIcon
        , TextView providerNameText
        , TextView statusText
        , View bottomDivider
        , ImageView actionIcon
        , TextView phoneText
        , TextView emailText
        , TextView addressText
        , Button cancelButton
        , TextView notesText
        , ImageView noteIcon
        , TextView footerText
        , Button joinButton
    ) {
        // The parent must be built first; each view argument is then stored exactly as passed,
        // with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.headerIcon = headerIcon;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.separatorView = separatorView;
        this.providerIcon = providerIcon;
        this.providerNameText = providerNameText;
        this.statusText = statusText;
        this.bottomDivider = bottomDivider;
        this.actionIcon = actionIcon;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.cancelButton = cancelButton;
        this.notesText = notesText;
        this.noteIcon = noteIcon;
        this.footerText = footerText;
        this.joinButton = joinButton;
    }

    /**
     * Abstract so the concrete binding decides which dirty bit and rebind follow a new view model;
     * the annotation allows null.
     */
    public abstract void setViewModel(@Nullable EpicAppointmentDetailsViewModel ViewModel);

}
