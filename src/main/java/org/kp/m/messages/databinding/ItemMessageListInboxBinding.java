package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel;
import org.kp.m.messages.newInboxMessageFlow.viewmodel.itemstates.NewInboxMessageItemState;

/**
 * Row binding for item_message_list_inbox. It exposes eight non-null views plus the row's item
 * state and the shared view model.
 */
public abstract class ItemMessageListInboxBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView chevronImageView;

	@NonNull
	public final TextView dateTextView;

	/**
	 * itemState and viewModel are plain public fields with no setters here. Any rebind on change
	 * depends on the subclass.
	 */
	public NewInboxMessageItemState itemState;

	@NonNull
	public final TextView previewTextView;

	@NonNull
	public final TextView senderTextView;

	@NonNull
	public final AppCompatImageView statusIconImageView;

	@NonNull
	public final TextView subjectTextView;

	@NonNull
	public final TextView timeTextView;

	public NewInboxMessageViewModel viewModel;

	@NonNull
	public final View unreadIndicatorView;

	/**
	 * @param _bindingComponent
	 * 		The binding component responsible for this binding.
	 * @param _root
	 * 		The root view for this binding.
	 * @param _localFieldCount
	 * 		The number of fields in this binding
	 */
	public ItemMessageListInboxBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			AppCompatImageView statusIconImageView,
			TextView subjectTextView,
			View unreadIndicatorView,
			AppCompatImageView chevronImageView,
			TextView dateTextView,
			TextView senderTextView,
			TextView previewTextView,
			TextView timeTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		// Assignment follows the constructor's parameter order, not the field order. Four of the
		// parameters are TextView, so swapping arguments at a call site compiles but binds the
		// wrong views.
		this.statusIconImageView = statusIconImageView;
		this.subjectTextView = subjectTextView;
		this.unreadIndicatorView = unreadIndicatorView;
		this.chevronImageView = chevronImageView;
		this.dateTextView = dateTextView;
		this.senderTextView = senderTextView;
		this.previewTextView = previewTextView;
		this.timeTextView = timeTextView;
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
	public static ItemMessageListInboxBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		// The cast holds only while R.layout.item_message_list_inbox maps to this binding class.
		// Otherwise it throws ClassCastException.
		return (ItemMessageListInboxBinding) ViewDataBinding
				.inflateInternal(
						inflater,
						R.layout.item_message_list_inbox,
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
	public static ItemMessageListInboxBinding inflate(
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
