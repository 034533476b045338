/*
 * Data-binding holder for one detail row of a dynamic care-gap screen, inflated from
 * item_dynamic_care_gaps_detail_row_state. It keeps the row's text view, action button and
 * divider, along with the item state and detail view model that the layout reads. Both inflate
 * overloads produce the same layout; they differ only in which binding component they pass.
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
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailRowItemState;

public abstract class DynamicCareGapDetailRowBinding extends ViewDataBinding {

	@NonNull
	@Deprecated
	public static DynamicCareGapDetailRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The deprecated overload takes the binding component explicitly. The new view joins root
		// only when attachToRoot is true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_care_gaps_detail_row_state,
				root, attachToRoot, component);
	}

	@NonNull
	public static DynamicCareGapDetailRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with DataBindingUtil's default component, which is null unless one was set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Plain public fields: writing them runs no code, so the rows are not rebound by the
	 * assignment alone.
	 */
	public DynamicCareGapsDetailRowItemState itemState;

	public DynamicCareGapsDetailViewModel viewModel;

	public final TextView textView;

	public final AppCompatImageButton actionButton;

	public final View dividerView;

	/**
	 * The three child views are final and set once here, so they stay the same objects for the
	 * binding's whole life.
	 */
	public DynamicCareGapDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView textView, AppCompatImageButton actionButton, View dividerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
		this.actionButton = actionButton;
		this.dividerView = dividerView;
	}

}
