/*
 * Data-binding holder for the item_profile_settings_section_separator layout. It keeps no child
 * views, only a Boolean that the layout reads to decide whether the separator shows.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public abstract class ProfileSettingsSeparatorBinding extends ViewDataBinding {

	@NonNull
	@Deprecated
	public static ProfileSettingsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates with an explicit binding component; the view joins root only when attachToRoot
		// is true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_settings_section_separator, root,
				attachToRoot, component);
	}

	@NonNull
	public static ProfileSettingsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * A boxed Boolean, so null is possible besides true and false. Assigning it runs no code.
	 */
	public Boolean showSeparator;

	public ProfileSettingsSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
