/*
 * Instances are created only through the two inflate overloads, which pass
 * item_dynamic_care_gaps_feedback to ViewDataBinding.inflateInternal. The constructor only stores
 * the views it is handed. The two variable fields have no setters here and stay null until
 * something assigns them.
 */
package org.kp.m.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base type for a feedback row with a button, a progress bar and a text view, bound from a
 * DynamicCareGapsFeedbackItemState and the list view model.
 */
public abstract class DynamicCareGapsFeedbackBinding extends androidx.databinding.ViewDataBinding {


    public final androidx.appcompat.widget.AppCompatButton feedbackButton;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView feedbackText;
    // variables
    public org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeedbackItemState mItemState;
    public org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel mViewModel;

    public DynamicCareGapsFeedbackBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton feedbackButton
        , android.widget.ProgressBar progressBar
        , android.widget.TextView feedbackText
    ) {
        // The base constructor takes the binding component, the root view and the number of
        // locally observed fields; the three views are then kept as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackButton = feedbackButton;
        this.progressBar = progressBar;
        this.feedbackText = feedbackText;
    }
    @NonNull
    public static org.kp.m.databinding.DynamicCareGapsFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static org.kp.m.databinding.DynamicCareGapsFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<org.kp.m.databinding.DynamicCareGapsFeedbackBinding>inflateInternal(inflater, org.kp.app.R.layout.item_dynamic_care_gaps_feedback, root, attachToRoot, bindingComponent);
    }
}
