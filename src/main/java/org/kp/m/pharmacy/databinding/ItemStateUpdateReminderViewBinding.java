/*
 * Abstract holder for the update-reminder item layout, exposing its views as public final fields
 * alongside two bound variables, the item state and the view model. The static inflate methods
 * build the layout and return the concrete binding. The constructor takes most views as arguments
 * but looks four of them up by id under the root. Subclasses implement the two setters, through
 * which callers supply the variables.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel;
import org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.UpdateReminderItemState;
import org.kp.m.widget.KPEditText;

public abstract class ItemStateUpdateReminderViewBinding extends ViewDataBinding {
    /**
     * These four are not constructor arguments; they are found by id under the root, so each is
     * null when the inflated layout has no view with that id.
     */
    public final org.kp.m.widget.KPEditText reminderNameEdittext;
    public final org.kp.m.widget.KPEditText descriptionEdittext;
    public final android.widget.TextView reminderNameCountTextview;
    public final android.widget.TextView descriptionCountTextview;

    public final TextView statusText;
    public final KPEditText itemNameInput;
    public final TextView itemDetailText;

    public final View divider;
    public final View dividerSecondary;
    public final View dividerTertiary;

    public final RelativeLayout reminderContainer;
    public final TextView reminderLabel;
    public final TextView reminderValue;


    public final KPEditText reminderInput;

    public final RelativeLayout optionContainer;
    public final TextView optionLabel;
    public final TextView optionValue;

    public final TextView helperText;
    public final TextView errorText;


    public UpdateReminderItemState itemState;

    public UpdateReminderViewModel viewModel;

    /**
     * Uses the default binding component set on DataBindingUtil, so callers need not pass one.
     */
    @NonNull
    public static ItemStateUpdateReminderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStateUpdateReminderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout resource is bound to this class; any other binding
        // type would throw ClassCastException here.
        return (ItemStateUpdateReminderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_state_update_reminder_view, root, attachToRoot, component);
    }

    public ItemStateUpdateReminderViewBinding(Object component, View root, int count, TextView statusText, KPEditText itemNameInput, TextView itemDetailText, View divider, View dividerSecondary, View dividerTertiary, RelativeLayout reminderContainer, TextView reminderLabel, TextView reminderValue, KPEditText reminderInput, RelativeLayout optionContainer, TextView optionLabel, TextView optionValue, TextView helperText, TextView errorText) {
        // count goes unchanged to the ViewDataBinding constructor; root must be non-null, since
        // the id lookups below dereference it.
        super(component, root, count);
        this.reminderNameEdittext = root.findViewById(org.kp.m.pharmacy.R.id.reminder_name_edittext);
        this.descriptionEdittext = root.findViewById(org.kp.m.pharmacy.R.id.description_edittext);
        this.reminderNameCountTextview = root.findViewById(org.kp.m.pharmacy.R.id.reminder_name_count_textview);
        this.descriptionCountTextview = root.findViewById(org.kp.m.pharmacy.R.id.description_count_textview);


        this.statusText = statusText;
        this.itemNameInput = itemNameInput;
        this.itemDetailText = itemDetailText;
        this.divider = divider;
        this.dividerSecondary = dividerSecondary;
        this.dividerTertiary = dividerTertiary;
        this.reminderContainer = reminderContainer;
        this.reminderLabel = reminderLabel;
        this.reminderValue = reminderValue;
        this.reminderInput = reminderInput;
        this.optionContainer = optionContainer;
        this.optionLabel = optionLabel;
        this.optionValue = optionValue;
        this.helperText = helperText;
        this.errorText = errorText;
    }

    /**
     * Implemented by the concrete binding; a null argument is accepted.
     */
    public abstract void setItemState(@Nullable UpdateReminderItemState itemState);

    public abstract void setViewModel(@Nullable UpdateReminderViewModel viewModel);

}
