/*
 * Abstract ViewDataBinding base that adds no fields or views and only passes its constructor
 * arguments to the superclass.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MemberIdCardBaseBinding extends ViewDataBinding {

    public MemberIdCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
