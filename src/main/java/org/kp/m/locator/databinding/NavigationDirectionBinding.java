/*
 * Declares the icon, direction text and distance text views of a navigation direction item, plus
 * the NavigationDirectionUIModel variable that a subclass binds to them. The constructor only
 * stores the views it is given. setNavigationDirectionModel is abstract, so how the model reaches
 * the views is left to the implementing subclass.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel;

public abstract class NavigationDirectionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView directionIcon;
    @NonNull
    public final TextView directionTextView;
    @NonNull
    public final TextView directionDistanceTextView;
    // variables
    public NavigationDirectionUIModel mNavigationDirectionModel;

    public NavigationDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView directionIcon, TextView directionTextView,
                                      TextView directionDistanceTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.directionIcon = directionIcon;
        this.directionTextView = directionTextView;
        this.directionDistanceTextView = directionDistanceTextView;
    }

    /**
     * Accepts null; the implementing subclass decides how a null model shows in the three views.
     */
    public abstract void setNavigationDirectionModel(@Nullable NavigationDirectionUIModel navigationDirectionModel);

}
