/*
 * Declares typed references to a title text view and a review-update text view for the review
 * title layout, with no variables.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RxTitleReviewBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView reviewUpdateView;

    /**
     * Stores the two views as given; the caller chooses which inflated view fills each parameter.
     */
    public RxTitleReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView reviewUpdateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.reviewUpdateView = reviewUpdateView;
    }

}
