/*
 * Abstract data binding for the add area of care layout. It exposes the image, title, subtitle,
 * description, action and error text views, the spaces, guidelines, separator and region spinner,
 * plus the bound view model and the care-away click listener. The constructor stores each view
 * reference handed in by a concrete subclass and passes the binding component, root and local
 * field count to ViewDataBinding. The two abstract setters are where a subclass binds the view
 * model and the listener.
 */
package org.kp.m.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel;

public abstract class AddAreaOfCareBinding extends ViewDataBinding {

    /**
     * Bound view model. It is null until a subclass assigns it.
     */
    public AddAreaOfCareViewModel addAreaOfCareViewModel;

    /**
     * Click listener variable for the care-away action. It is null until a subclass assigns it.
     */
    public View.OnClickListener onCareAwayClicked;

    public final ImageView imageView;

    public final TextView titleTextView;

    public final Space startSpace;

    public final Space endSpace;

    public final View separatorView;

    public final Guideline startGuideline;

    public final TextView subtitleTextView;

    public final TextView descriptionTextView;

    public final TextView actionTextView;

    public final Guideline middleGuideline;

    public final Guideline endGuideline;

    /**
     * Spinner used to pick a region. Like every view field here it is final and fixed at
     * construction.
     */
    public final AppCompatSpinner regionSpinner;

    public final Guideline bottomGuideline;

    public final TextView errorTextView;

    public AddAreaOfCareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
                                TextView titleTextView, Space startSpace, Space endSpace, View separatorView,
                                Guideline startGuideline, TextView subtitleTextView, TextView descriptionTextView,
                                TextView actionTextView, Guideline middleGuideline, Guideline endGuideline,
                                AppCompatSpinner regionSpinner, Guideline bottomGuideline, TextView errorTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.separatorView = separatorView;
        this.startGuideline = startGuideline;
        this.subtitleTextView = subtitleTextView;
        this.descriptionTextView = descriptionTextView;
        this.actionTextView = actionTextView;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.regionSpinner = regionSpinner;
        this.bottomGuideline = bottomGuideline;
        this.errorTextView = errorTextView;
    }

    /**
     * Accepts null, so callers may clear the listener.
     */
    public abstract void setOnCareAwayClicked(@Nullable View.OnClickListener onCareAwayClicked);

    /**
     * Accepts null, which unbinds the view model.
     */
    public abstract void setAddAreaOfCareViewModel(@Nullable AddAreaOfCareViewModel addAreaOfCareViewModel);

}
