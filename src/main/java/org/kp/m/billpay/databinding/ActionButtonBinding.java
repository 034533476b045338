/*
 * Abstract data-binding holder for a single button: a subclass passes the inflated button in, and
 * the constructor stores it after the base ViewDataBinding setup.
 */
package org.kp.m.billpay.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
