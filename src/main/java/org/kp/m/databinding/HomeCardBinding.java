/*
 * Holds the overlay, two icons and two text views of a home card. Its DashboardViewModel reaches
 * the binding only through the abstract setViewModel, which a subclass must implement, and no
 * inflate method is offered here.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardViewModel;

public abstract class HomeCardBinding extends ViewDataBinding {
    public DashboardViewModel viewModel;
    public final View overlayView;
    public final ImageView leftIconView;
    public final ImageView rightIconView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * All five views are fixed here, and viewModel stays null until the subclass's setViewModel
     * assigns it.
     */
    public HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlayView, ImageView leftIconView, ImageView rightIconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(@Nullable DashboardViewModel ViewModel);
}
