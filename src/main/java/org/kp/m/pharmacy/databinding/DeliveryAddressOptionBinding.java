/*
 * Abstract binding for one selectable delivery-address row. The row has a radio button, title,
 * subtitle, detail and status texts, an edit button, and three divider views. It stores the row's
 * item state and the shared address-list view model, which the subclass binds through the two
 * abstract setters. Rows are created with the inflate pair, which ends in inflateInternal on the
 * address option layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressOptionItemState;

public abstract class DeliveryAddressOptionBinding extends ViewDataBinding {

	/**
	 * Every view field is final and set once in the constructor, so the same views are reused when
	 * the row is bound to new state.
	 */
	@NonNull
	public final RadioButton selectRadio;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final View divider;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final View separator;
	@NonNull
	public final ImageButton editButton;
	@NonNull
	public final TextView detailText;
	@NonNull
	public final TextView statusText;
	@NonNull
	public final View bottomDivider;
	/**
	 * The per-row state and the list-wide view model are stored separately, so many rows can share
	 * one view model while each has its own item state.
	 */
	public AddressOptionItemState mItemState;
	public DeliveryAddressListViewModel mViewModel;

	/**
	 * The view arguments are stored in the same order as they appear in the parameter list;
	 * reordering the parameters requires the caller to change too.
	 */
	public DeliveryAddressOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                    RadioButton selectRadio, TextView titleText, View divider, TextView subtitleText, View separator,
	                                    ImageButton editButton, TextView detailText, TextView statusText, View bottomDivider) {

		super(_bindingComponent, _root, _localFieldCount);
		this.selectRadio = selectRadio;
		this.titleText = titleText;
		this.divider = divider;
		this.subtitleText = subtitleText;
		this.separator = separator;
		this.editButton = editButton;
		this.detailText = detailText;
		this.statusText = statusText;
		this.bottomDivider = bottomDivider;
	}

	@NonNull
	public static DeliveryAddressOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DeliveryAddressOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

		// The parent is used for layout params even when attachToParent is false, which is the
		// usual case for list rows.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_delivery_address_option, parent, attachToParent, component);
	}

	/**
	 * Null is accepted, for example when a recycled row is cleared.
	 */
	public abstract void setItemState(@Nullable AddressOptionItemState itemState);

	public abstract void setViewModel(@Nullable DeliveryAddressListViewModel viewModel);

}
