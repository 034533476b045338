package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.ConfidentialCheckboxSelectionItemState;

/**
 * Binding for item_recyclerview_checkbox_list with no view fields. Callers reach the views only
 * through getRoot().
 */
public abstract class ItemRecyclerviewCheckboxListBinding extends ViewDataBinding {

	/**
	 * Both variables are plain fields with no setters in this class. Whether a change rebinds is
	 * up to the subclass.
	 */
	public ConfidentialCheckboxSelectionItemState itemState;

	public ComposeEpicViewModel viewModel;

	/**
	 * @param _bindingComponent
	 * 		The binding component responsible for this binding.
	 * @param _root
	 * 		The root view for this binding.
	 * @param _localFieldCount
	 * 		The number of fields in this binding
	 */
	public ItemRecyclerviewCheckboxListBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 *
	 * @param inflater
	 * 		The LayoutInflater used to inflate the View.
	 * @param root
	 * 		The optional parent to be used for the inflated View's LayoutParams.
	 * @param attachToRoot
	 * 		True to have the inflated View attached to the root View.
	 * @param component
	 * 		The DataBindingComponent whose bound methods are used in the binding expressions within the layout.
	 */
	@Deprecated
	@NonNull
	public static ItemRecyclerviewCheckboxListBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		// The cast holds only while R.layout.item_recyclerview_checkbox_list maps to this binding
		// class.
		return (ItemRecyclerviewCheckboxListBinding) ViewDataBinding
				.inflateInternal(
						inflater,
						R.layout.item_recyclerview_checkbox_list,
						root,
						attachToRoot,
						component);
	}

	/**
	 * @param inflater
	 * 		The LayoutInflater used to inflate the View.
	 * @param root
	 * 		The optional parent to be used for the inflated View's LayoutParams.
	 * @param attachToRoot
	 * 		True to have the inflated View attached to the root View.
	 */
	@NonNull
	public static ItemRecyclerviewCheckboxListBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		// Binding adapters come from the process-wide default component.
		return inflate(
				inflater,
				root,
				attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}
}
