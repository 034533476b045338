/*
 * Holds the add-time text view of a reminder screen row. The abstract setItemState and
 * setViewModel let the concrete binding take a reminder item state and view model, and both accept
 * null.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public abstract class ItemStateAddTimeReminderViewBinding extends ViewDataBinding {
    public final AppCompatTextView addTimeText;
    /**
     * Only the view model has a field here; storing the item state passed to setItemState is left
     * to the implementation.
     */
    public org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel viewModel;

    public ItemStateAddTimeReminderViewBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.addTimeText = appCompatTextView;
    }

    @NonNull
    public static ItemStateAddTimeReminderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Routes to the four-argument overload with the default component from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStateAddTimeReminderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemStateAddTimeReminderViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_add_time_reminder_view, viewGroup, z, obj);
    }

    public abstract void setItemState(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.itemstate.SetReminderItemState setReminderItemState);

    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel setReminderViewModel);
}
