/*
 * Base binding for one row of the health plan filter list: a checked text view and a divider, with
 * an item state and a LocatorFilterViewModel as variables. Rows are created through inflate, which
 * inflates item_health_plan_filter_row and returns its binding. setViewModel and the item-state
 * variable then feed the row; HealthPlanFilterRowBindingImpl applies them to the views.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel;
import org.kp.m.locator.alllocations.viewmodel.itemstate.HealthPlanFilterItemState;

public abstract class HealthPlanFilterRowBinding extends ViewDataBinding {
    public final AppCompatCheckedTextView checkBox;
    public final View divider;
    public HealthPlanFilterItemState itemState;
    public LocatorFilterViewModel viewModel;

    public HealthPlanFilterRowBinding(Object obj, View view, int i, AppCompatCheckedTextView checkBox, View divider) {
        super(obj, view, i);
        this.checkBox = checkBox;
        this.divider = divider;
    }

    @NonNull
    public static HealthPlanFilterRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so binding adapters come from whatever component
        // is set globally.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HealthPlanFilterRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        // The cast holds only while the binding class of item_health_plan_filter_row is this type
        // or a subclass; attachToRoot decides whether the row is added to viewGroup.
        return (HealthPlanFilterRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_health_plan_filter_row, viewGroup, attachToRoot, obj);
    }

    public abstract void setViewModel(@Nullable LocatorFilterViewModel locatorFilterViewModel);
}
