/*
 * Holds one button of a layout and passes the binding component, the root view and the count of
 * observed fields to ViewDataBinding.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;

    public SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
