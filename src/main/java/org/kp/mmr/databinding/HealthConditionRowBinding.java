/*
 * Holds the title and status views of the health condition row layout together with the bound item
 * state and view model, and inflates that layout into a concrete binding. The three-argument
 * inflate supplies the default binding component and passes the call to the four-argument one,
 * which inflates the health condition row resource through the data binding library.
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
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthConditionItemState;

public abstract class HealthConditionRowBinding extends ViewDataBinding {
	@NonNull
	public final TextView titleTextView;

	@NonNull
	public final TextView statusTextView;

	public MMRItemsHealthConditionItemState mMmrItemsHealthConditionItemState;

	public HealthSummaryViewModel mMmrItemsViewModel;

	public HealthConditionRowBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView titleTextView, @NonNull TextView statusTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleTextView = titleTextView;
		this.statusTextView = statusTextView;
	}

	@NonNull
	public static HealthConditionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static HealthConditionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<HealthConditionRowBinding>inflateInternal(inflater, R.layout.item_mmr_health_condition_row, root, attachToRoot, component);
	}
}
