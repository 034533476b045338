/*
 * Abstract binding base that keeps two mapped views, composeToView and the TextView toText, and a
 * view model variable. A subclass maps the views, passes them to the constructor and implements
 * setViewModel.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel;

/**
 * Base class for Android data binding.
 */
public abstract class ComposeEpicMessageBindingBase extends ViewDataBinding {
    @NonNull
    public final View composeToView;
    @NonNull
    public final TextView toText;
    // variables
    public ComposeEpicViewModel mViewModel;

    public ComposeEpicMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , View composeToView
            , TextView toText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeToView = composeToView;
        this.toText = toText;
    }

    public abstract void setViewModel(@Nullable ComposeEpicViewModel viewModel);
}
