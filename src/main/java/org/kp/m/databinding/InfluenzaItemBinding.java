/*
 * Data-binding holder for one influenza detail item with a title, an action button and a divider.
 * It has no inflate methods of its own. Its variables are set through abstract setters that a
 * concrete subclass implements.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel;
import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaItemType;

public abstract class InfluenzaItemBinding extends ViewDataBinding {

	public final TextView titleText;

	public final AppCompatImageButton actionButton;

	public final View dividerView;

	/**
	 * Item type, header text and accessibility label are the per-row values. The view model is
	 * shared with the detail screen.
	 */
	public InfluenzaItemType itemType;

	public String header;

	public String accessLabel;

	public InfluenzaDetailViewModel viewModel;

	public InfluenzaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView titleText, AppCompatImageButton actionButton, View dividerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.actionButton = actionButton;
		this.dividerView = dividerView;
	}

	public abstract void setItemType(@Nullable InfluenzaItemType itemType);

	public abstract void setHeader(@Nullable String header);

	public abstract void setAccessLabel(@Nullable String accessLabel);

	public abstract void setViewModel(@Nullable InfluenzaDetailViewModel viewModel);
}
