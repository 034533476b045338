/*
 * Holds the header text of the Romi section header layout and the section title item state bound
 * to it, and inflates that layout into a concrete binding. The three-argument inflate supplies the
 * default binding component and passes the call to the four-argument one.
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
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiSectionTitleItemState;

public abstract class RomiSectionHeaderBinding extends ViewDataBinding {
	@NonNull
	public final TextView headerTextView;

	/**
	 * Section title state for the header text; null until a value is bound.
	 */
	public RomiSectionTitleItemState mRomiSectionHeaderItemState;

	public RomiSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView headerTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.headerTextView = headerTextView;
	}

	@NonNull
	public static RomiSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static RomiSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<RomiSectionHeaderBinding>inflateInternal(inflater, R.layout.item_romi_section_header, root, attachToRoot, component);
	}
}
