/*
 * Holds the views of a survey entry row, namely a root ConstraintLayout, title and description
 * text, an arrow image and an arrow button, for a subclass to fill once an
 * EpicAppointmentDetailsViewModel is passed to the abstract setter.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class SmartSurveyButtonBinding extends ViewDataBinding {
    public final ImageButton arrowButton;
    public final ImageView arrowImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView descriptionText;
    public EpicAppointmentDetailsViewModel viewModel;

    /**
     * Views follow the three ViewDataBinding arguments in the order root, title, description,
     * arrow image, arrow button; titleText2 and descriptionText2 are both TextViews, so swapping
     * them compiles but puts each text in the other's view.
     */
    public SmartSurveyButtonBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout2, TextView titleText2, TextView descriptionText2, ImageView arrowImage2,
            ImageButton arrowButton2) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout2;
        this.titleText = titleText2;
        this.descriptionText = descriptionText2;
        this.arrowImage = arrowImage2;
        this.arrowButton = arrowButton2;
    }

    public abstract void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel);
}
