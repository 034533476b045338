/*
 * Declares a binding for a wayfinding direction header that holds a navigation direction model,
 * whose setter a subclass implements to store the model and schedule a rebind.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel;

public abstract class WayfindingDirectionBinding extends ViewDataBinding {
    public NavigationDirectionUIModel mNavigationDirectionModel;
    public WayfindingDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setNavigationDirectionModel(@Nullable NavigationDirectionUIModel navigationDirectionModel);
}
