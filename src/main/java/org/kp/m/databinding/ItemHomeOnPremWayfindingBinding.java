/*
 * Gives typed access to the home wayfinding row's icon, greeting text, title and nested status
 * section, plus the state and home view model bound to it. It also inflates that row's layout.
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
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class ItemHomeOnPremWayfindingBinding extends ViewDataBinding {
    public final ImageView iconView;
    /**
     * Binding of a nested layout included in this row, so its views are reached through this
     * object rather than directly.
     */
    public final CtaTextBinding includedStatus;
    public final GreetingTextView greetingText;
    public final TextView titleText;
    public DashboardUiModel.OnPremWayfindingUiModel wayfindingState;
    public HomeViewModel viewModel;

    /**
     * The argument order differs from the field order: icon, greeting text, included status
     * binding, then title. Swapping any two arguments would store the wrong view.
     */
    public ItemHomeOnPremWayfindingBinding(Object obj, View view, int i, ImageView imageView, GreetingTextView greetingTextView, CtaTextBinding includedStatusBinding, TextView textView) {
        super(obj, view, i);
        this.iconView = imageView;
        this.greetingText = greetingTextView;
        this.includedStatus = includedStatusBinding;
        this.titleText = textView;
    }

    @NonNull
    public static ItemHomeOnPremWayfindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component, which supplies any binding adapters set
        // globally for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeOnPremWayfindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the wayfinding layout and casts its generated binding to this type.
        return (ItemHomeOnPremWayfindingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_on_prem_wayfinding, root, attachToRoot, component);
    }
}
