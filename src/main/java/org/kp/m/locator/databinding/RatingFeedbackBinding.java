/*
 * Holds the views of a rating feedback form (an icon, a title, a subtitle, a rating bar, a
 * feedback text field, a submit button and footer text) together with a
 * WayfindingFeedbackPopUpContent and a WayfindingEntryViewModel. The views are received through
 * the constructor, and this class declares no setters for its two data fields.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.aem.WayfindingFeedbackPopUpContent;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel;

public abstract class RatingFeedbackBinding extends ViewDataBinding {
    
    public final AppCompatEditText feedbackEditText;
    public final AppCompatRatingBar ratingBar;
    public final AppCompatImageView feedbackIcon;
    /**
     * Public and not final, like mViewModel; both hold null until something assigns them.
     */
    public WayfindingFeedbackPopUpContent mAemContent;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final Button submitButton;
    public WayfindingEntryViewModel mViewModel;
    public final AppCompatTextView footerText;
    
    public RatingFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText feedbackEditText
        , AppCompatRatingBar ratingBar
        , AppCompatImageView feedbackIcon
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , Button submitButton
        , AppCompatTextView footerText
    ) {
        // _localFieldCount tells the base class how many observed-field slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackEditText = feedbackEditText;
        this.ratingBar = ratingBar;
        this.feedbackIcon = feedbackIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.footerText = footerText;
    }
}
