/*
 * Abstract binding for a checkout accessibility-options row. It holds the title, description and
 * action text views of the inflated layout, plus the item state and view model fields that a
 * concrete subclass fills and binds into those views. The static inflate pair is how instances are
 * made: the three-argument form passes the default binding component on to the four-argument form,
 * which inflates the item layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.AccessibilityOptionItemState;

public abstract class CheckoutAccessibilityOptionsBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView descriptionText;
	@NonNull
	public final TextView actionText;
	/**
	 * These are declared without setters here, so only a subclass assigns and reads them.
	 */
	public AccessibilityOptionItemState mItemState;
	public CheckoutFlowViewModel mViewModel;

	public CheckoutAccessibilityOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                           TextView titleText, TextView descriptionText, TextView actionText) {

		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.descriptionText = descriptionText;
		this.actionText = actionText;
	}

	@NonNull
	public static CheckoutAccessibilityOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		// Null component handling is left to DataBindingUtil's default, so callers normally use
		// this overload.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CheckoutAccessibilityOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

		// The parent supplies layout params for the root even when attachToParent is false; with
		// attachToParent true, the view is also added to parent.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_screen_accessibility_options, parent, attachToParent, component);
	}

}
