/*
 * Abstract binding for a reminder-schedule row with title, schedule, time and summary texts, a
 * checked text view and a divider, plus item-state and view-model slots for the set-reminder
 * screen. inflate produces the concrete subclass from the schedule row layout, and that subclass
 * receives its data through the two abstract setters.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel;
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderScheduleItemState;

public abstract class ReminderScheduleViewTypeBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatCheckedTextView scheduleCheckBox;
	@NonNull
	public final AppCompatTextView scheduleText;
	@NonNull
	public final AppCompatTextView summaryText;
	/**
	 * Binding variable; it is set through setItemState so the subclass can refresh the row.
	 */
	public ReminderScheduleItemState itemState;
	@NonNull
	public final AppCompatTextView timeText;
	@NonNull
	public final View divider;
	@NonNull
	public final AppCompatTextView titleText;
	public SetReminderViewModel viewModel;

	/**
	 * The arguments are positional: title, divider, schedule text, checkbox, time, summary. Four
	 * of them are AppCompatTextView, so a subclass that swaps them still compiles but fills the
	 * wrong views.
	 */
	public ReminderScheduleViewTypeBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppCompatTextView titleText, final View divider, final AppCompatTextView scheduleText, final AppCompatCheckedTextView scheduleCheckBox, final AppCompatTextView timeText, final AppCompatTextView summaryText) {
		super(bindingComponent, view, localFieldCount);
		this.titleText = titleText;
		this.divider = divider;
		this.scheduleText = scheduleText;
		this.scheduleCheckBox = scheduleCheckBox;
		this.timeText = timeText;
		this.summaryText = summaryText;
	}

	@NonNull
	public static ReminderScheduleViewTypeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
		// Delegates with the default binding component.
		return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ReminderScheduleViewTypeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
		// The cast relies on inflateInternal returning the binding generated for this layout.
		return (ReminderScheduleViewTypeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_reminder_schedule_view_type, viewGroup, attachToRoot, component);
	}

	/**
	 * The subclass maps the schedule state onto the checkbox and the text views.
	 */
	public abstract void setItemState(@Nullable final ReminderScheduleItemState itemState);

	public abstract void setViewModel(@Nullable final SetReminderViewModel viewModel);
}
