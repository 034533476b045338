package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.StartDateItemState;

/**
 * The start-date row of the reminder frequency screen, with divider, calendar icon, container,
 * arrow and date text.
 */
public abstract class ReminderStartDateBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout startDateConstraintLayout;
    public final View divider;
    public final AppCompatImageView calendarIcon;
    public final ConstraintLayout container;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView dateText;
    /**
     * The field and setter names use this lower-case spelling. They must be kept exactly as
     * written, because setItemstate and setViewmodel below use the same form.
     */
    public StartDateItemState itemstate;
    public ReminderFrequencyViewModel viewmodel;

    /**
     * The view arguments are positional: divider, calendar icon, container, arrow icon, date text.
     */
    public ReminderStartDateBinding(Object bindingComponent, View root, int localFieldCount, View divider, AppCompatImageView calendarIcon, ConstraintLayout container, AppCompatImageView arrowIcon, AppCompatTextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.startDateConstraintLayout = root.findViewById(org.kp.m.pharmacy.R.id.start_date_constraint_layout);
        this.divider = divider;
        this.calendarIcon = calendarIcon;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.dateText = dateText;
    }

    /**
     * This method receives 3 parameters.
     *
     * @param inflater     The LayoutInflater used to inflate the view.
     * @param parent       the parent view.
     * @param attachToRoot a boolean indicating if the view should be attached to the parent when inflated.
     * @return ReminderStartDateBinding object
     */
    @NonNull
    public static ReminderStartDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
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
     * @return ReminderStartDateBinding object.
     */
    @Deprecated
    @NonNull
    public static ReminderStartDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes item_frequency_start_date binds to this class; otherwise this throws
        // ClassCastException.
        return (ReminderStartDateBinding) inflateInternal(inflater, R.layout.item_frequency_start_date, parent, attachToRoot, bindingComponent);
    }

    /**
     * null is accepted and clears the item state.
     */
    public abstract void setItemstate(@Nullable StartDateItemState itemstate);

    public abstract void setViewmodel(@Nullable ReminderFrequencyViewModel viewmodel);


}
