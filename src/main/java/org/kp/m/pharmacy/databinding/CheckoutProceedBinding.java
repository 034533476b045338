/*
 * Abstract binding for a checkout proceed row. It exposes the row's image, text and container
 * views and declares setters for a click listener and a title item state, leaving it to a subclass
 * to apply them. It has no inflate method, so instances must be created elsewhere.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.TitleItemState;

public abstract class CheckoutProceedBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextView textView;
	@NonNull
	public final ConstraintLayout container;
	public View.OnClickListener mProceedClickListener;
	public TitleItemState mItemState;

	public CheckoutProceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                              ImageView imageView, TextView textView, ConstraintLayout container) {

		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.textView = textView;
		this.container = container;
	}

	/**
	 * Null is allowed by the annotation, so an implementation must cope with a missing listener.
	 */
	public abstract void setOnProceedClick(@Nullable View.OnClickListener proceedClickListener);

	/**
	 * Null is also allowed here, for example before any state has been bound.
	 */
	public abstract void setItemState(@Nullable TitleItemState titleItemState);

}
