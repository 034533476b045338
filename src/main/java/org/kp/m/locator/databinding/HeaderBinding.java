/*
 * Abstract binding for a layout with one header text view and a TextResource header variable,
 * whose setter is left to concrete subclasses.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.core.textresource.TextResource;

public abstract class HeaderBinding extends ViewDataBinding {
    public final AppCompatTextView headerText;
    public TextResource mHeader;

    public abstract void setHeader(@Nullable TextResource textResource);

    public HeaderBinding(Object obj, View view, int i, AppCompatTextView headerText) {
        super(obj, view, i);
        this.headerText = headerText;
    }
}
