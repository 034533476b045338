/*
 * Declares the views of a home item shown when an entitlement is denied. These are a title, a
 * message, a divider and a retry button inside a root ConstraintLayout. It also holds the
 * HomeViewModel and denied-entitlement state for a concrete subclass to bind. The static inflate
 * methods create an instance from item_home_killswitch_denied_entitlement with the default or a
 * supplied component.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeKillswitchDeniedBinding extends ViewDataBinding {

    public final TextView messageText;

    public final ConstraintLayout rootLayout;

    public final View divider;

    public final AppCompatButton retryButton;

    public final TextView titleText;

    /**
     * Bound expressions read these variables. Setting the fields directly does not trigger a
     * rebind.
     */
    public HomeViewModel homeViewModel;

    public DashboardUiModel.KillSwitchDeniedEntitlementUiModel state;

    public HomeKillswitchDeniedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, ConstraintLayout rootLayout, View divider, AppCompatButton retryButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.retryButton = retryButton;
        this.titleText = titleText;
    }

    @NonNull
    public static HomeKillswitchDeniedBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeKillswitchDeniedBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_home_killswitch_denied_entitlement under the optional parent and returns
        // the binding that wraps it.
        return ViewDataBinding.<HomeKillswitchDeniedBinding>inflateInternal(inflater, R.layout.item_home_killswitch_denied_entitlement, root, attachToRoot, component);
    }

}
