/*
 * Holds direct references to the loader and upload-progress views of the submit bottom sheet, and
 * creates instances by inflating that sheet's layout. Callers get an instance from one of the
 * static inflate methods and then read the public view fields. The binding declares no variables,
 * so nothing has to be set before use.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;

public abstract class BottomSheetSubmitRfiBinding extends ViewDataBinding {

    @NonNull
    public final View loaderContainerView;
    @NonNull
    public final ProgressBar loaderView;
    @NonNull
    public final TextView uploadProgressTextView;
    @NonNull
    public final TextView uploadProgressWarningTextView;

    /**
     * Stores the views a subclass has already located, in parameter order. The root and the local
     * field count go to the base class, which manages rebinding.
     */
    public BottomSheetSubmitRfiBinding(Object _bindingComponent, View _root, int _localFieldCount, View loaderContainerView, ProgressBar loaderView, TextView uploadProgressTextView, TextView uploadProgressWarningTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loaderContainerView = loaderContainerView;
        this.loaderView = loaderView;
        this.uploadProgressTextView = uploadProgressTextView;
        this.uploadProgressWarningTextView = uploadProgressWarningTextView;
    }

    @NonNull
    public static BottomSheetSubmitRfiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetSubmitRfiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The data binding library inflates the layout resource and returns the concrete binding
        // it maps to that layout, typed as this abstract class.
        return ViewDataBinding.<BottomSheetSubmitRfiBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_submit_rfi, root, attachToRoot, component);
    }
}
