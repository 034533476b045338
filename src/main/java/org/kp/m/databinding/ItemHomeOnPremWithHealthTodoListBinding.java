/*
 * Declares the view and variable fields for the on-prem home item layout. The layout holds a
 * greeting icon and text, a title, and three included bindings for the care gap section, the to-do
 * list and the to-do header. Instances come from the inflate overloads, which inflate
 * R.layout.item_home_on_prem_with_health_todo_list and cast the result to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremHealthTodoUiModel;

public abstract class ItemHomeOnPremWithHealthTodoListBinding extends ViewDataBinding {

    public final ImageView greetingIcon;

    public final GreetingTextView greetingText;

    public final HomeTaskCardBinding careGapSection;

    public final ItineraryBedsideBinding todoList;

    public final TextView titleText;

    public final CtaTextBinding todoHeader;

    public HomeViewModel mHomeViewModel;

    public OnPremHealthTodoUiModel mViewModel;

    /**
     * The views arrive positionally, in an order that differs from the field order, so a subclass
     * passing them must keep this parameter order.
     */
    public ItemHomeOnPremWithHealthTodoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView greetingIcon, GreetingTextView greetingText, ItineraryBedsideBinding todoList
        , HomeTaskCardBinding careGapSection, CtaTextBinding todoHeader, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.greetingIcon = greetingIcon;
        this.greetingText = greetingText;
        this.todoList = todoList;
        this.careGapSection = careGapSection;
        this.todoHeader = todoHeader;
        this.titleText = titleText;
    }

    @NonNull
    @Deprecated
    public static ItemHomeOnPremWithHealthTodoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout resource is bound to a subclass of this type.
        return (ItemHomeOnPremWithHealthTodoListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_on_prem_with_health_todo_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeOnPremWithHealthTodoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component; the four-argument overload is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
