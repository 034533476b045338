/*
 * Declares the binding type for a loading view, holding its progress bar and message text set once
 * at construction.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView messageText;
    /**
     * Passes the binding component, root and local field count to ViewDataBinding and keeps the
     * two views.
     */
    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ProgressBar progressBar, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
