/*
 * Holds the views of the health care reminder row layout and the two values bound into it, an item
 * state and a view model, and inflates that layout into a concrete binding. The three-argument
 * inflate passes the default binding component to the four-argument one. That one asks the data
 * binding library to inflate the reminder row layout resource and returns the binding for it.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel;
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthCareRemindersItemState;

public abstract class HealthCareRemindersRowBinding extends ViewDataBinding {
	@NonNull
	public final TextView statusLabelTextView;

	@NonNull
	public final TextView lastDoneLabelTextView;

	@NonNull
	public final TextView lastDoneTextView;

	@NonNull
	public final TextView learnMoreTextView;

	@NonNull
	public final TextView statusTextView;

	@NonNull
	public final TextView nameTextView;

	/**
	 * Item state the row reads its name, status, last-done text and learn-more text from; when it
	 * is null the concrete binding sets those texts to null and hides the learn-more link.
	 */
	public MMRItemsHealthCareRemindersItemState mMmrItemsHealthCareRemindersItemState;

	/**
	 * View model that receives learn-more clicks; it is read when a click arrives, so a null value
	 * makes the click do nothing.
	 */
	public HealthSummaryViewModel mMmrItemsViewModel;

	public HealthCareRemindersRowBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView statusLabelTextView, @NonNull TextView lastDoneLabelTextView, @NonNull TextView lastDoneTextView, @NonNull TextView learnMoreTextView, @NonNull TextView statusTextView, @NonNull TextView nameTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.statusLabelTextView = statusLabelTextView;
		this.lastDoneLabelTextView = lastDoneLabelTextView;
		this.lastDoneTextView = lastDoneTextView;
		this.learnMoreTextView = learnMoreTextView;
		this.statusTextView = statusTextView;
		this.nameTextView = nameTextView;
	}

	@NonNull
	public static HealthCareRemindersRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static HealthCareRemindersRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<HealthCareRemindersRowBinding>inflateInternal(inflater, R.layout.item_mmr_health_care_reminders_row, root, attachToRoot, component);
	}
}
