/*
 * Exposes the three separator views of a refill-reminder category separator row: top, center and
 * bottom. The static inflate overloads build it from a fixed layout, and setItemState supplies the
 * state that decides how the row is drawn.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.CategorySeparatorItemState;

public abstract class RefillReminderCategorySeparatorBinding extends ViewDataBinding {

    @NonNull
    public final View topSeparatorView;

    @NonNull
    public final View centerSeparatorView;

    @NonNull
    public final View bottomSeparatorView;
    /**
     * Item state last given to setItemState; null before the first call.
     */
    public CategorySeparatorItemState itemState;

    public RefillReminderCategorySeparatorBinding(Object obj, View view, int i, View view2, View view3, View view4) {
        super(obj, view, i);
        this.topSeparatorView = view2;
        this.centerSeparatorView = view3;
        this.bottomSeparatorView = view4;
    }

    @NonNull
    public static RefillReminderCategorySeparatorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefillReminderCategorySeparatorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates the item_refill_reminder_category_seperator layout by that exact resource name;
        // z controls whether the row is attached to viewGroup.
        return (RefillReminderCategorySeparatorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_refill_reminder_category_seperator, viewGroup, z, obj);
    }

    /**
     * A subclass records the state and schedules a rebind; passing null clears it.
     */
    public abstract void setItemState(@Nullable CategorySeparatorItemState categorySeparatorItemState);
}
