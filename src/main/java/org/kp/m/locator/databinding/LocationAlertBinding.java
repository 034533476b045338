/*
 * Binding base for a location alert layout. It exposes title, subtitle, divider and container
 * views and two variables: a location view state and an alert-action callback. Each variable has
 * an abstract setter that a concrete binding implements.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LocationAlertBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;
    @NonNull
    public final android.widget.TextView subtitleTextView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    // variables
    public org.kp.m.locator.viewmodel.LocationViewState locationViewState;
    public org.kp.m.locator.alertMessage.AlertMessageActions callBack;

    public LocationAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , android.widget.TextView subtitleTextView
        , android.view.View dividerView
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.dividerView = dividerView;
        this.containerLayout = containerLayout;
    }

    public abstract void setLocationViewState(@Nullable org.kp.m.locator.viewmodel.LocationViewState LocationViewState);
    public abstract void setCallBack(@Nullable org.kp.m.locator.alertMessage.AlertMessageActions CallBack);
}
