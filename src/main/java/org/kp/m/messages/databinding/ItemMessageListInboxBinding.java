package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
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
	public final AppCompatImageView arrowImageview;

	@NonNull
	public final TextView attachmentTextView;

	@NonNull
	public final View divider;

	@NonNull
	public final AppCompatImageView newMessageTextView;

	@NonNull
	public final TextView senderTextView;

	@NonNull
	public final TextView subjectTextView;

	@NonNull
	public final TextView timesTextView;

	@NonNull
	public final TextView unreadTextView;

	@Bindable
	protected NewInboxMessageItemState mDataModel;

	@Bindable
	protected NewInboxMessageViewModel mViewModel;

	protected ItemMessageListInboxBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			AppCompatImageView arrowImageview,
			TextView attachmentTextView,
			View divider,
			AppCompatImageView newMessageTextView,
			TextView senderTextView,
			TextView subjectTextView,
			TextView timesTextView,
			TextView unreadTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.arrowImageview = arrowImageview;
		this.attachmentTextView = attachmentTextView;
		this.divider = divider;
		this.newMessageTextView = newMessageTextView;
		this.senderTextView = senderTextView;
		this.subjectTextView = subjectTextView;
		this.timesTextView = timesTextView;
		this.unreadTextView = unreadTextView;
	}

	public abstract void setDataModel(@Nullable NewInboxMessageItemState dataModel);

	public abstract void setViewModel(@Nullable NewInboxMessageViewModel viewModel);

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
