/*
 * Abstract binding for a title row in the landing screen's action section. It has no view fields,
 * only the title item state, which a subclass sets through setItemState. Instances come from the
 * inflate pair, which ends in inflateInternal on the action title row layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ActionItemsTitleItemState;

public abstract class ItemActionTitleRowBinding extends ViewDataBinding {

	/**
	 * This is the only bound variable, since the layout exposes no views to this class.
	 */
	public ActionItemsTitleItemState mItemState;

	/**
	 * Only the binding component, root and local field count are passed on, because there are no
	 * views to store.
	 */
	public ItemActionTitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {

		super(_bindingComponent, _root, _localFieldCount);
	}

	@NonNull
	public static ItemActionTitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemActionTitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

		return ViewDataBinding.inflateInternal(inflater, R.layout.item_action_title_row, parent, attachToParent, component);
	}

	/**
	 * Null is allowed, for example when a row is cleared.
	 */
	public abstract void setItemState(@Nullable ActionItemsTitleItemState itemState);

}
