/*
 * Data-binding holder for the item_about_kp layout. It keeps the inflated icon and label views and
 * exposes the view model and page models that the layout reads. Instances come from the static
 * inflate methods, which hand off to ViewDataBinding.inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpPageModels;
import org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpViewModel;

public abstract class AboutKpItemBinding extends ViewDataBinding {

	@NonNull
	@Deprecated
	public static AboutKpItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates item_about_kp with an explicit binding component. The inflated root is added to
		// root only when attachToRoot is true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_about_kp, root, attachToRoot, component);
	}

	@NonNull
	public static AboutKpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Uses DataBindingUtil's default component, which is null unless one has been set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * These variables are plain public fields with no setters here. Assigning one runs no code, so
	 * the assignment by itself does not rebind the views.
	 */
	public AboutKpViewModel viewModel;

	public AboutKpPageModels pageModels;

	public final ImageView iconView;

	public final TextView labelText;

	public AboutKpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView iconView, TextView labelText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.labelText = labelText;
	}

}
