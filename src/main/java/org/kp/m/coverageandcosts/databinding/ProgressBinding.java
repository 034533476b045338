/*
 * Abstract binding that holds the message text view and progress bar of a progress layout; the
 * constructor stores each once, for subclasses that pass them in.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    public ProgressBinding(Object bindingComponent, View root, int localFieldCount
            , final TextView messageTextView
            , final ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageTextView = messageTextView;
        this.progressBar = progressBar;
    }
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final ProgressBar progressBar;

}
