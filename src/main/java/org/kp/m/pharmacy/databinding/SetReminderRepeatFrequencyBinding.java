/*
 * Exposes the views of a set-reminder repeat-frequency row: a frequency text view, a checkmark
 * image and a chevron image. It also carries the row's item state and the reminder view model.
 * Static inflate creates the binding from a fixed layout, and the two abstract setters are how
 * data reaches it.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel;
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.RepeatFrequencyReminderItemState;

public abstract class SetReminderRepeatFrequencyBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView checkmarkImageView;

    @NonNull
    public final AppCompatImageView chevronImageView;

    @NonNull
    public final AppCompatTextView frequencyTextView;
    /**
     * Values from setItemState and setViewModel, kept for the concrete subclass to bind; both are
     * null initially.
     */
    public RepeatFrequencyReminderItemState itemState;
    public SetReminderViewModel viewModel;

    public SetReminderRepeatFrequencyBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.checkmarkImageView = appCompatImageView;
        this.chevronImageView = appCompatImageView2;
        this.frequencyTextView = appCompatTextView;
    }

    @NonNull
    public static SetReminderRepeatFrequencyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetReminderRepeatFrequencyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates item_state_set_reminder_repeat_frequency_view; with z false the caller must add
        // the returned root view itself.
        return (SetReminderRepeatFrequencyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_set_reminder_repeat_frequency_view, viewGroup, z, obj);
    }

    /**
     * Implemented elsewhere to store the value and request a rebind; both setters accept null.
     */
    public abstract void setItemState(@Nullable RepeatFrequencyReminderItemState repeatFrequencyItemState);

    public abstract void setViewModel(@Nullable SetReminderViewModel setReminderViewModel);
}
