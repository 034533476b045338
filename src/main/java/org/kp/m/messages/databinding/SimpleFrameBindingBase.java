/*
 * Abstract binding that exposes a single FrameLayout container and declares no bound variables or
 * abstract setters. Its constructor passes the usual arguments to ViewDataBinding and stores the
 * container.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for SimpleFrameBinding.
 */
public abstract class SimpleFrameBindingBase extends ViewDataBinding {

    /**
     * The Container.
     */
    public final FrameLayout container;



    public SimpleFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
    }


}
