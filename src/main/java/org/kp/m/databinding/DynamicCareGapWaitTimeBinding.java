/*
 * Data-binding holder for the wait-time item of a dynamic care-gap list, inflated from
 * item_dynamic_care_gaps_wait_time. It keeps a text view and an action button, plus the item state
 * and the list view model that the layout reads. Unlike the detail row, it has no divider and uses
 * the list view model rather than the detail one.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsWaitTimeItemState;

public abstract class DynamicCareGapWaitTimeBinding extends ViewDataBinding {

	@NonNull
	@Deprecated
	public static DynamicCareGapWaitTimeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates with an explicit binding component and attaches the result to root only when
		// attachToRoot is true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_care_gaps_wait_time, root, attachToRoot,
				component);
	}

	@NonNull
	public static DynamicCareGapWaitTimeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Same layout, but with DataBindingUtil's default component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Public fields without setters here; assigning them runs no code, so the views are not
	 * refreshed by that alone.
	 */
	public DynamicCareGapsWaitTimeItemState itemState;

	public DynamicCareGapsListViewModel viewModel;

	public final TextView textView;

	public final AppCompatImageButton actionButton;

	/**
	 * Both child views are final and fixed at construction.
	 */
	public DynamicCareGapWaitTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView textView, AppCompatImageButton actionButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
		this.actionButton = actionButton;
	}

}
