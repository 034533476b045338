/*
 * Holds the views of the item_home_off_prem_with_health_todo_list layout: a GreetingTextView, a
 * divider, title text and three included child bindings of different types. It also holds a
 * DashboardUiModel.OffPremWithHealthTodoUiModel item state and a HomeViewModel. Static inflate
 * methods create an instance through ViewDataBinding.inflateInternal. The class is abstract, so a
 * subclass does the actual binding.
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

public abstract class ItemHomeOffPremWithHealthTodoListBinding extends ViewDataBinding {
    public final GreetingTextView greetingText;
    /**
     * Child bindings for the three included layouts. Each has its own binding type:
     * ItineraryBedsideBinding, HomeTaskCardBinding and AppointmentItineraryBinding.
     */
    public final ItineraryBedsideBinding firstItem;
    public final HomeTaskCardBinding secondItem;
    public final AppointmentItineraryBinding thirdItem;
    public final View divider;
    public final TextView titleText;
    /**
     * Variables a subclass binds to the views and children. This class never sets them.
     */
    public DashboardUiModel.OffPremWithHealthTodoUiModel mItemState;
    public HomeViewModel mViewModel;

    public ItemHomeOffPremWithHealthTodoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GreetingTextView greetingText, ItineraryBedsideBinding firstItem, HomeTaskCardBinding secondItem,
            AppointmentItineraryBinding thirdItem, View divider, TextView titleText) {
        // _localFieldCount sizes ViewDataBinding's slots for the observable fields of this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.greetingText = greetingText;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * Uses the default DataBindingComponent, which is null when none has been set.
     */
    @NonNull
    public static ItemHomeOffPremWithHealthTodoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_home_off_prem_with_health_todo_list. When attachToParent is false, parent only
     * provides layout parameters.
     */
    @Deprecated
    @NonNull
    public static ItemHomeOffPremWithHealthTodoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding
                .<ItemHomeOffPremWithHealthTodoListBinding>inflateInternal(inflater, R.layout.item_home_off_prem_with_health_todo_list,
                  parent, attachToParent, component);
    }

}
