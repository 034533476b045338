/*
 * Abstract binding for the order status section of order details. It holds a title, four icon and
 * text pairs separated by three dividers, and an action button, plus the order details view model
 * and the order status item state. Neither variable has a setter here, so any binding to the views
 * is up to a subclass. Instances are created through the inflate pair on the order status layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusItemState;

public abstract class OrderDetailsOrderStatusBinding extends ViewDataBinding {

	/**
	 * All view fields are final and non-null once constructed, so a subclass can touch them
	 * without null checks.
	 */
	@NonNull
	public final AppCompatTextView statusTitle;
	@NonNull
	public final AppCompatImageView statusIcon;
	@NonNull
	public final AppCompatTextView statusText;
	@NonNull
	public final View firstDivider;
	@NonNull
	public final AppCompatImageView secondIcon;
	@NonNull
	public final AppCompatTextView secondText;
	@NonNull
	public final AppCompatButton actionButton;
	@NonNull
	public final AppCompatImageView thirdIcon;
	@NonNull
	public final View secondDivider;
	@NonNull
	public final AppCompatTextView thirdText;
	@NonNull
	public final AppCompatImageView fourthIcon;
	@NonNull
	public final View thirdDivider;
	@NonNull
	public final AppCompatTextView fourthText;
	/**
	 * These two fields are not assigned anywhere in this class, so they hold whatever a subclass
	 * sets.
	 */
	public OrderDetailsViewModel mViewModel;
	public OrderStatusItemState mItemState;

	/**
	 * The thirteen view arguments are assigned to fields of the same names. A caller must pass
	 * them in this exact order, because several share a type, such as the four AppCompatImageView
	 * icons and the three divider Views.
	 */
	public OrderDetailsOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                      AppCompatTextView statusTitle, AppCompatImageView statusIcon, AppCompatTextView statusText, View firstDivider,
	                                      AppCompatImageView secondIcon, AppCompatTextView secondText, AppCompatButton actionButton, AppCompatImageView thirdIcon,
	                                      View secondDivider, AppCompatTextView thirdText, AppCompatImageView fourthIcon, View thirdDivider,
	                                      AppCompatTextView fourthText) {

		super(_bindingComponent, _root, _localFieldCount);
		this.statusTitle = statusTitle;
		this.statusIcon = statusIcon;
		this.statusText = statusText;
		this.firstDivider = firstDivider;
		this.secondIcon = secondIcon;
		this.secondText = secondText;
		this.actionButton = actionButton;
		this.thirdIcon = thirdIcon;
		this.secondDivider = secondDivider;
		this.thirdText = thirdText;
		this.fourthIcon = fourthIcon;
		this.thirdDivider = thirdDivider;
		this.fourthText = fourthText;
	}

	@NonNull
	public static OrderDetailsOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		// This overload passes the default binding component to the one below, so both share one
		// inflation path.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static OrderDetailsOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

		// When attachToParent is true, the inflated section is added to parent; otherwise parent
		// only provides layout params.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_details_order_status, parent, attachToParent, component);
	}

}
