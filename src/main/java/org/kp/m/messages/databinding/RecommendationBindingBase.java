/*
 * Abstract binding that holds the recommendation text view and a click listener field, which
 * subclasses set through setRecommendationClick.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for RecommendationBinding.
 */
public abstract class RecommendationBindingBase extends ViewDataBinding {


    /**
     * The Recommendation text.
     */
    public final TextView recommendationText;
    /**
     * Listener for the recommendation click, kept for subclasses to bind in the layout.
     */
    public View.OnClickListener mRecommendationClick;


    public RecommendationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView recommendationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendationText = recommendationText;
    }

    /**
     * Sets recommendation click listener.
     *
     * @param recommendationClick the click listener
     */
    public abstract void setRecommendationClick(@Nullable View.OnClickListener recommendationClick);

}
