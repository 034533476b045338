/*
 * Abstract binding holding final references to a title text, icon image and action button, with no
 * bindable variables or inflate helper.
 */
package org.kp.m.settings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final Button actionButton;

    @SuppressWarnings("unchecked")
    public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText, ImageView iconImage, Button actionButton) {
        // The three views are stored exactly as passed; the parent gets only the component, root
        // and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }
}
