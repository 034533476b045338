/*
 * Binds a reminder label row. inflate loads the item_state_reminder_label_view layout through data
 * binding and returns this typed binding. The binding keeps the one reminder label view, a
 * ReminderLabelItemState set through the abstract setItemState, and a SetReminderViewModel field.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel;
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderLabelItemState;

public abstract class ItemStateReminderLabelViewBinding extends ViewDataBinding {
    public final AppCompatTextView reminderLabel;
    public ReminderLabelItemState itemState;
    /**
     * This class declares no abstract setter for this field, so it is filled by direct assignment
     * or by subclass code.
     */
    public SetReminderViewModel viewModel;

    /**
     * Only the label view is kept here; the obj, view and int arguments go straight to
     * ViewDataBinding.
     */
    public ItemStateReminderLabelViewBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.reminderLabel = appCompatTextView;
    }

    @NonNull
    public static ItemStateReminderLabelViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStateReminderLabelViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemStateReminderLabelViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_reminder_label_view, viewGroup, z, obj);
    }

    public abstract void setItemState(@Nullable ReminderLabelItemState itemState);
}
