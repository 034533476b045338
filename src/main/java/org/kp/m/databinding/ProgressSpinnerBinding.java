/*
 * Holds a progress bar and a message text view, with inflate methods that build them from the
 * item_caregap_list_progress_spinner layout, optionally inside a parent.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public abstract class ProgressSpinnerBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;

    public ProgressSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @NonNull
    public static ProgressSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, with attachToRoot false the root only supplies layout params and
        // the caller adds the view; with true the view is added to root.
        return (ProgressSpinnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_caregap_list_progress_spinner, root, attachToRoot, component);
    }
}
