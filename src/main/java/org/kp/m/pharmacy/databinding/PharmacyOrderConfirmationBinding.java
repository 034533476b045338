/*
 * Abstract binding for the pharmacy order confirmation screen. It holds a nested binding passed in
 * as headerView, the RecyclerView for the confirmation list, and the screen's view model, which a
 * subclass binds through setViewModel. Instances come from the inflate pair on the confirmation
 * activity layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;

public abstract class PharmacyOrderConfirmationBinding extends ViewDataBinding {

	/**
	 * This field holds a nested binding, not a plain View, so its own views are reached through
	 * it.
	 */
	@NonNull
	public final OrderConfirmationFooterBinding headerView;
	/**
	 * The list's adapter is not set in this class.
	 */
	@NonNull
	public final RecyclerView orderConfirmationList;
	public OrderConfirmationViewModel mViewModel;

	public PharmacyOrderConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                        OrderConfirmationFooterBinding headerView, RecyclerView orderConfirmationList) {

		super(_bindingComponent, _root, _localFieldCount);
		this.headerView = headerView;
		this.orderConfirmationList = orderConfirmationList;
	}

	@NonNull
	public static PharmacyOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PharmacyOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

		// A null parent is allowed; the root is then returned without parent layout params and is
		// not attached.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pharmacy_order_confirmation, parent, attachToParent, component);
	}

	/**
	 * Null is permitted, for example when the screen is being torn down.
	 */
	public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);

}
