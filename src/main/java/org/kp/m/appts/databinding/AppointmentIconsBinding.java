/*
 * Holds two image views, firstIcon and secondIcon, as final fields a subclass supplies through the
 * constructor; with no variables or inflate methods, callers only read the views.
 */
package org.kp.m.appts.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentIconsBinding extends ViewDataBinding {
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;

    public AppointmentIconsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }
}
