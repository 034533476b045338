/*
 * Binds a home-screen card inflated from item_home_off_prem_with_bedside. The card has a
 * GreetingTextView, a message text and two nested bindings for included itinerary layouts. It
 * carries a HomeViewModel and an OffPremBedsideUiModel, with no setters in this class. The short
 * inflate supplies the default component before it reaches inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeOffPremBinding extends ViewDataBinding {
    public final GreetingTextView greetingView;
    /**
     * headerBinding is typed ItineraryBedsideBinding and bedsideBinding is typed
     * AppointmentItineraryBinding. Both are nested bindings, so reach their views through their
     * own fields.
     */
    public final ItineraryBedsideBinding headerBinding;
    public final AppointmentItineraryBinding bedsideBinding;
    public final TextView messageView;
    public HomeViewModel mViewModel;
    public DashboardUiModel.OffPremBedsideUiModel mItemState;

    /**
     * The arguments come in the order greeting, header binding, bedside binding, message, the same
     * as the fields.
     */
    public HomeOffPremBinding(Object _bindingComponent, View _root, int _localFieldCount, GreetingTextView greetingView, ItineraryBedsideBinding headerBinding, AppointmentItineraryBinding bedsideBinding, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.greetingView = greetingView;
        this.headerBinding = headerBinding;
        this.bedsideBinding = bedsideBinding;
        this.messageView = messageView;
    }

    @NonNull
    public static HomeOffPremBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeOffPremBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeOffPremBinding>inflateInternal(inflater, R.layout.item_home_off_prem_with_bedside, root, attachToRoot, component);
    }
}
