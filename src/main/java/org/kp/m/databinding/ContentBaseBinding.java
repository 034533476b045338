/*
 * Holds the views of a layout that has a leading icon, a title, a trailing icon, a guideline and a
 * root ConstraintLayout, so that subclasses can bind data to them.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final ConstraintLayout rootLayout;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final TextView titleText;

    /**
     * Forwards the component, root view and observed-field count to ViewDataBinding, then stores
     * each view reference once, so the fields stay fixed for the binding's lifetime.
     */
    public ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leadingIcon, TextView titleText, ImageView trailingIcon, Guideline guideline, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
        this.guideline = guideline;
        this.rootLayout = rootLayout;
    }

}
