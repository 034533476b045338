/*
 * Abstract binding for one day-frequency row: it holds the row's checked text view and divider,
 * plus item-state and view-model slots that a concrete subclass fills through the abstract
 * setters. Both inflate overloads end in ViewDataBinding.inflateInternal with the row layout, so
 * callers receive a subclass instance that is already tied to the inflated views.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel;
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.itemstate.DayFrequencyTypeItemState;

public abstract class DayFrequencyTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckedTextView dayCheckBox;
    @NonNull
    public final View divider;
    /**
     * These two fields are the binding variables; callers should set them through the abstract
     * setters so the subclass can react.
     */
    public DayFrequencyTypeItemState itemState;
    public DayFrequencyViewModel viewModel;

    /**
     * Subclasses pass in the views they looked up; localFieldCount goes unchanged to the parent,
     * which uses it to size its observable-field tracking.
     */
    public DayFrequencyTypeItemBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppCompatCheckedTextView dayCheckBox, final View divider) {
        super(bindingComponent, view, localFieldCount);
        this.dayCheckBox = dayCheckBox;
        this.divider = divider;
    }

    @NonNull
    public static DayFrequencyTypeItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default binding component, so callers need not supply one.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DayFrequencyTypeItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // The cast succeeds only when inflateInternal returns the binding generated for this
        // layout. With attachToRoot true the row is added to viewGroup at once; with false,
        // viewGroup only supplies layout parameters.
        return (DayFrequencyTypeItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_day_frequncy_type, viewGroup, attachToRoot, component);
    }

    /**
     * Each concrete subclass decides how these values reach the checkbox and divider.
     */
    public abstract void setItemState(@Nullable final DayFrequencyTypeItemState itemState);

    public abstract void setViewModel(@Nullable final DayFrequencyViewModel viewModel);
}
