/*
 * Abstract binding for a same-day-delivery time error banner in checkout. It keeps the banner's
 * title, message, icon and action views together with the item state and checkout view model
 * fields that a subclass binds. Instances come from the inflate pair: the three-argument overload
 * passes the default component to the four-argument one, which inflates the banner layout.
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
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.SddTimeErrorItemState;

public abstract class CheckoutSddSelectTimeErrorBannerBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView messageText;
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView actionText;
	/**
	 * These have no setters in this class, so whatever binds them to the views lives in a
	 * subclass.
	 */
	public SddTimeErrorItemState mItemState;
	public CheckoutFlowViewModel mViewModel;

	public CheckoutSddSelectTimeErrorBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                               TextView titleText, TextView messageText, ImageView iconView, TextView actionText) {

		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.messageText = messageText;
		this.iconView = iconView;
		this.actionText = actionText;
	}

	@NonNull
	public static CheckoutSddSelectTimeErrorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		// This overload delegates so that both overloads share the single inflateInternal call
		// below.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CheckoutSddSelectTimeErrorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

		// If attachToParent is true, the inflated banner is added to parent; otherwise parent only
		// provides layout params.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_screen_sdd_select_time_error_banner, parent, attachToParent, component);
	}

}
