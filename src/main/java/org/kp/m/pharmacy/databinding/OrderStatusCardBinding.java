/*
 * Abstract binding for one card in the order status list. It holds the title, divider, status
 * icon, status text and detail text views, plus the list view model and the card's item state. A
 * subclass implements setViewModel and setOrderStatusItemState to store and bind them. Cards are
 * inflated through the static pair on the order status card layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusListViewModel;
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusItemState;

public abstract class OrderStatusCardBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;
	@NonNull
	public final View divider;
	@NonNull
	public final ImageView statusIcon;
	@NonNull
	public final TextView statusText;
	@NonNull
	public final TextView detailText;
	/**
	 * The list view model is shared across cards, while the item state belongs to each card.
	 */
	public OrderStatusListViewModel mViewModel;
	public OrderStatusItemState mItemState;


	public OrderStatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                              TextView titleText, View divider, ImageView statusIcon, TextView statusText, TextView detailText) {

		// The five view arguments are stored in final fields in the same order as they are passed.
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.divider = divider;
		this.statusIcon = statusIcon;
		this.statusText = statusText;
		this.detailText = detailText;
	}

	@NonNull
	public static OrderStatusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static OrderStatusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

		// For list cards, attachToParent is normally false, so the parent only supplies layout
		// params.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_status_card, parent, attachToParent, component);
	}

	public abstract void setViewModel(@Nullable OrderStatusListViewModel viewModel);

	/**
	 * Unlike the other setters, this one is named setOrderStatusItemState, so callers must use
	 * that name; null is permitted.
	 */
	public abstract void setOrderStatusItemState(@Nullable OrderStatusItemState itemState);

}
