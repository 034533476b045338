/*
 * Data-binding holder for the item_home_p2_alert layout. It keeps the alert's text view and close
 * button, plus the HomeViewModel and P2AlertUiModel that the layout reads. Instances come from the
 * two inflate overloads, which differ only in the binding component.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeP2AlertBinding extends ViewDataBinding {

	@NonNull
	@Deprecated
	public static HomeP2AlertBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates with an explicit binding component; the result is attached to root only when
		// attachToRoot is true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_p2_alert, root, attachToRoot,
				component);
	}

	@NonNull
	public static HomeP2AlertBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Passes DataBindingUtil's default component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public HomeViewModel viewModel;

	/**
	 * Alert state for the layout, held in a plain field; assigning it runs no code.
	 */
	public DashboardUiModel.P2AlertUiModel alertState;

	public final TextView textView;

	public final ImageButton closeButton;

	/**
	 * Text and close button are final and fixed once constructed.
	 */
	public HomeP2AlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView textView, ImageButton closeButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
		this.closeButton = closeButton;
	}

}
