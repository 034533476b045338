/*
 * Holds the views of a loading or error panel, namely a progress bar, an error image and four text
 * lines, for a subclass to fill once an EpicAppointmentDetailsViewModel is passed to the abstract
 * setter.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class LoadingBinding extends ViewDataBinding {
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final TextView footerText;
    public final TextView secondaryText;
    public final TextView primaryText;
    public final ImageView errorImage;
    public EpicAppointmentDetailsViewModel viewModel;

    /**
     * After the three ViewDataBinding arguments the views are positional, and four of them are
     * plain TextViews (textView to textView4), so argument order alone decides which becomes
     * messageText, primaryText, secondaryText and footerText.
     */
    public LoadingBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar2, TextView textView, ImageView errorImage2, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar2;
        this.messageText = textView;
        this.errorImage = errorImage2;
        this.primaryText = textView2;
        this.secondaryText = textView3;
        this.footerText = textView4;
    }

    public abstract void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel);
}
