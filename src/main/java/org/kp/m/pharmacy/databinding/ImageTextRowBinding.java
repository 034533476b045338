/*
 * Abstract binding that holds the image, container and text views of a simple image-and-text row,
 * with no variables or inflate method.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imageView;
	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final TextView textView;

	/**
	 * Each view argument is stored once in a final field, so a subclass can rely on them being set
	 * after construction.
	 */
	public ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                           ImageView imageView, ConstraintLayout container, TextView textView) {

		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.container = container;
		this.textView = textView;
	}

}
