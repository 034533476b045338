/*
 * Gives typed access to the home greeting row's GreetingTextView and the greeting state bound to
 * it, and inflates that row's layout.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;

public abstract class ItemHomeGreetingBinding extends ViewDataBinding {
    public final GreetingTextView greetingText;
    public DashboardUiModel.GreetingUiModel greetingState;

    /**
     * Stores the single named child view; the greeting state is left for the binding to set.
     */
    public ItemHomeGreetingBinding(Object obj, View view, int i, GreetingTextView greetingTextView) {
        super(obj, view, i);
        this.greetingText = greetingTextView;
    }

    @NonNull
    public static ItemHomeGreetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component, which supplies any binding adapters set
        // globally for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeGreetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the greeting layout and casts its generated binding to this type.
        return (ItemHomeGreetingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_greeting, root, attachToRoot, component);
    }
}
