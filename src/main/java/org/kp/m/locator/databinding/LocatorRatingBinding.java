/*
 * Holds the views of a rating and feedback panel: an icon, title and subtitle, a rating bar, a
 * feedback text field and a submit button, all inside a container. It also holds two bindable
 * values, the WayfindingBottomDrawerFeedbackContent and a WayfindingEntryViewModel. The
 * constructor only stores the views; filling them is left to a subclass.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.aem.WayfindingBottomDrawerFeedbackContent;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel;

public abstract class LocatorRatingBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final Button submitButton;
    public final AppCompatEditText feedbackEditText;
    public final AppCompatRatingBar ratingBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout ratingContainer;
    /**
     * The constructor sets neither of these two fields, so both start null.
     */
    public WayfindingBottomDrawerFeedbackContent aemContent;
    public WayfindingEntryViewModel viewModel;

    public LocatorRatingBinding(Object component, View root, int localFieldCount, ImageView iconImage, Button submitButton, AppCompatEditText feedbackEditText, AppCompatRatingBar ratingBar, TextView titleText, TextView subtitleText, ConstraintLayout ratingContainer) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.submitButton = submitButton;
        this.feedbackEditText = feedbackEditText;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingContainer = ratingContainer;
    }
}
