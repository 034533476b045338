/*
 * Abstract binding for a pharmacy entry row on the landing screen. It keeps an icon, title,
 * subtitle and action button, together with the row's item state and the landing screen view
 * model. A subclass implements the two setters to store and bind them. Rows are inflated through
 * the static pair: the three-argument overload passes the default component on, and the
 * four-argument overload inflates the entry row layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.EntrySectionItemState;

public abstract class LandingPharmacyEntryRowBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView iconView;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatImageButton actionButton;
	/**
	 * The row's own state and the screen-wide view model are kept apart, so one model can serve
	 * every entry row.
	 */
	public EntrySectionItemState mItemState;
	public LandingScreenViewModel mViewModel;

	/**
	 * The four view arguments are stored in final fields in the same order as they are passed.
	 */
	public LandingPharmacyEntryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                      AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText,
	                                      AppCompatImageButton actionButton) {

		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.actionButton = actionButton;
	}

	@NonNull
	public static LandingPharmacyEntryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LandingPharmacyEntryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

		// When attachToParent is false, as is usual for list rows, the parent only supplies layout
		// params.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_landing_screen_pharmacy_entry_row, parent, attachToParent, component);
	}

	/**
	 * Null is permitted, for example when a recycled row is cleared.
	 */
	public abstract void setItemState(@Nullable EntrySectionItemState itemState);

	/**
	 * Null is permitted here too, for example when the screen is torn down.
	 */
	public abstract void setViewModel(@Nullable LandingScreenViewModel viewModel);

}
