/*
 * Abstract data binding for a calibration progress layout with a message text view, a progress
 * bar, a container and an action text view. Concrete subclasses render a CalibrationUIModel handed
 * to setModel.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.wayfinding.viewmodel.CalibrationUIModel;

public abstract class WayfindingBinding extends ViewDataBinding {
    public final TextView messageTextView;
    public final ProgressBar progressBar;
    public final ConstraintLayout container;
    public final TextView actionTextView;
    /**
     * Null after construction, since the constructor stores only the four views.
     */
    public CalibrationUIModel mModel;

    public WayfindingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageTextView, ProgressBar progressBar, ConstraintLayout container, TextView actionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageTextView = messageTextView;
        this.progressBar = progressBar;
        this.container = container;
        this.actionTextView = actionTextView;
    }

    public abstract void setModel(@Nullable CalibrationUIModel model);

}
