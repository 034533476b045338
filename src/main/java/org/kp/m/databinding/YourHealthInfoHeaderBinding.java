/*
 * Data-binding holder for the item_your_health_info_header layout, which has a title and a
 * subtitle text. The layout reads a YourHealthInfoHeaderItemState and the PreventiveCareViewModel.
 * Instances come from two inflate overloads that differ only in the binding component passed.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.YourHealthInfoHeaderItemState;

public abstract class YourHealthInfoHeaderBinding extends ViewDataBinding {

	@NonNull
	@Deprecated
	public static YourHealthInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates with an explicit binding component, attaching to root only when attachToRoot is
		// true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_your_health_info_header, root, attachToRoot,
				component);
	}

	@NonNull
	public static YourHealthInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates using DataBindingUtil's default component, which is null unless one was set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Plain public fields with no setters here; writing them runs no code, so the views are not
	 * rebound by the assignment alone.
	 */
	public YourHealthInfoHeaderItemState itemState;

	public PreventiveCareViewModel viewModel;

	public final TextView titleText;

	public final TextView subtitleText;

	/**
	 * Title and subtitle views are final and fixed for the life of the binding.
	 */
	public YourHealthInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView titleText, TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

}
