/*
 * Declares the view reference and bound variables for the header row of the
 * soonest-available-appointment list. A concrete subclass implements the view-model setter.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.ScheduleSoonestAvailableAppointmentHeaderItemState;

/**
 * ScheduleHeaderItemBinding represents the `item_schedule_soonest_available_appointment_header` layout
 * which renders a header item
 */
public abstract class ScheduleHeaderItemBinding extends ViewDataBinding {
    /**
     * Final, so the text view given to the constructor stays the one this binding refers to.
     */
    public final AppCompatTextView headerTextView;

    /**
     * Item-state field for the header, public and null unless assigned.
     */
    public ScheduleSoonestAvailableAppointmentHeaderItemState mItemState;

    /**
     * Backing field returned by getViewModel.
     */
    public HowCanWeHelpYouViewModel mViewModel;

    /**
     * Inflate view from layout
     */
    @NonNull
    public static ScheduleHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScheduleHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates item_schedule_soonest_available_appointment_header through inflateInternal and
        // casts the returned binding to this type.
        return (ScheduleHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_schedule_soonest_available_appointment_header, parent, attachToParent, component);
    }

    /**
     * Constructor
     */
    public ScheduleHeaderItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView headerTextView) {
        super(bindingComponent, root, localFieldCount);
        this.headerTextView = headerTextView;
    }

    /**
     * Sets View Model
     */
    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

  @Nullable public HowCanWeHelpYouViewModel getViewModel() { return mViewModel; }
}
