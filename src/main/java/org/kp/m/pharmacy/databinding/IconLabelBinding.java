/*
 * Holds a label text view and an icon image view for a shared icon-plus-label layout; with no
 * inflate method or variables here, instances come only through a subclass constructor.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    public final android.widget.TextView label;
    public final android.widget.ImageView icon;

    public IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
        , android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.icon = icon;
    }

}
