/*
 * Holds the map toolbar of a layout for Android data binding. A concrete subclass passes the
 * toolbar found in the inflated layout to the constructor, which keeps it in the final toolbarMap
 * field.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbarMap;

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarMap = toolbar;
    }
}
