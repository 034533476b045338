package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel;

/**
 * Holds the recycler view of activity_set_reminder_frequency. The view model is supplied through
 * setViewModel.
 */
public abstract class SetReminderFrequencyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public ReminderFrequencyViewModel viewModel;

    public SetReminderFrequencyBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * This method receives 3 parameters.
     *
     * @param inflater     The LayoutInflater used to inflate the view.
     * @param parent       the parent view.
     * @param attachToRoot a boolean indicating if the view should be attached to the parent when inflated.
     * @return SetReminderFrequencyBinding object
     */
    @NonNull
    public static SetReminderFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives 4 parameters.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param parent           the parent view.
     * @param attachToRoot     a boolean indicating if the view should be attached to the parent when inflated.
     * @param bindingComponent The bindings to use, or null to use the default.
     * @return SetReminderFrequencyBinding object.
     */
    @Deprecated
    @NonNull
    public static SetReminderFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes activity_set_reminder_frequency binds to this class; otherwise this
        // throws ClassCastException.
        return (SetReminderFrequencyBinding) inflateInternal(inflater, R.layout.activity_set_reminder_frequency, parent
              , attachToRoot, bindingComponent);
    }

    /**
     * null is accepted and clears the view model.
     */
    public abstract void setViewModel(@Nullable ReminderFrequencyViewModel viewModel);


}
