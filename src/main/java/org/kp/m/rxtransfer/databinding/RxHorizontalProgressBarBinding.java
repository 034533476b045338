/*
 * Abstract binding for a progress layout with a step-indicator text and a progress bar; it
 * declares no variables and no inflate helpers.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RxHorizontalProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView stepIndicator;

    /**
     * The text view comes before the progress bar in the arguments.
     */
    public RxHorizontalProgressBarBinding(Object obj, View view, int i, TextView textView, ProgressBar progressBar2) {
        super(obj, view, i);
        this.stepIndicator = textView;
        this.progressBar = progressBar2;
    }
}
