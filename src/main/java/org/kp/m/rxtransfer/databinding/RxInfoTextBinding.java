/*
 * Abstract data-binding holder that only keeps four text views passed in by a subclass. It has no
 * inflate methods and no bound variable.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RxInfoTextBinding extends ViewDataBinding {

    public final TextView fourthTextView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView rxSubText;

    /**
     * Views are assigned by position: the fourth parameter becomes fourthTextView, followed by
     * firstTextView, secondTextView and rxSubText.
     */
    public RxInfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bindingComponent, TextView root,
                                TextView view, TextView localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fourthTextView = bindingComponent;
        this.firstTextView = root;
        this.secondTextView = view;
        this.rxSubText = localFieldCount;
    }
}
