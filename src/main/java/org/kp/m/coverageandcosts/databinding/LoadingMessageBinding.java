/*
 * Holds the message text and progress indicator of a loading layout, each assigned once in the
 * constructor, and declares no bindable variables.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar loadingIndicator;

    public LoadingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, ProgressBar loadingIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.loadingIndicator = loadingIndicator;
    }
}
