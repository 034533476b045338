/*
 * Abstract binding whose single view is a TextView, textView, with no variables. A subclass
 * supplies the mapped view through the constructor.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for Android data binding.
 */
public abstract class TextOnlyBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public TextOnlyBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
