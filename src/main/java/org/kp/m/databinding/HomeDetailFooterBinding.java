/*
 * Data-binding holder for a footer row on a home detail view, inflated from
 * item_home_detail_footer_view. It keeps an action button, a text view and a divider, and two
 * variables for the layout: a detail UI model and the HomeViewModel. Instances come from the
 * inflate overloads, which differ only in the binding component passed.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeDetailFooterBinding extends ViewDataBinding {

	@NonNull
	@Deprecated
	public static HomeDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates with an explicit binding component. The result is attached to root only when
		// attachToRoot is true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_detail_footer_view, root, attachToRoot,
				component);
	}

	@NonNull
	public static HomeDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates using DataBindingUtil's default component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Despite its name, viewModel holds a DashboardUiModel.ViewDetailUiModel; the HomeViewModel is
	 * kept in homeViewModel.
	 */
	public DashboardUiModel.ViewDetailUiModel viewModel;

	public HomeViewModel homeViewModel;

	public final AppCompatButton actionButton;

	public final TextView textView;

	public final View dividerView;

	/**
	 * The child views are final and fixed for the life of the binding.
	 */
	public HomeDetailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatButton actionButton, TextView textView, View dividerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.textView = textView;
		this.dividerView = dividerView;
	}

}
