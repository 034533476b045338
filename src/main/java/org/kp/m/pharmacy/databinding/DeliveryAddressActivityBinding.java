/*
 * Abstract binding for the delivery address screen. It holds the RecyclerView that lists
 * addresses, the add button, and the list view model field. A subclass implements setViewModel to
 * store and bind the model, and callers obtain an instance through the inflate pair, which
 * inflates the activity layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel;

public abstract class DeliveryAddressActivityBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView deliveryAddressList;
	@NonNull
	public final Button addButton;
	/**
	 * Holds the view model passed to setViewModel; it is only declared here, so its binding
	 * behaviour depends on the subclass.
	 */
	public DeliveryAddressListViewModel mViewModel;

	public DeliveryAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                      RecyclerView deliveryAddressList, Button addButton) {

		super(_bindingComponent, _root, _localFieldCount);
		this.deliveryAddressList = deliveryAddressList;
		this.addButton = addButton;
	}

	@NonNull
	public static DeliveryAddressActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		// This passes the default binding component so that callers need no component of their
		// own.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DeliveryAddressActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

		// A null parent is allowed; the root is then returned without layout params from a parent.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_delivery_address, parent, attachToParent, component);
	}

	/**
	 * Null is permitted, for example to detach the model when the screen is torn down.
	 */
	public abstract void setViewModel(@Nullable DeliveryAddressListViewModel viewModel);

}
