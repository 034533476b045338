package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

/**
 * Holder for the moved-message status views. All three are non-null and fixed at construction.
 */
public abstract class MessageMovedStatusBinding extends ViewDataBinding {

	@NonNull
	public final TextView contactDoctorTextView;

	@NonNull
	public final TextView messageMovedTextView;

	@NonNull
	public final AppCompatImageView statusIconImageView;

	public MessageCenterMailboxViewModel viewModel;

	/**
	 * @param _bindingComponent
	 * 		The binding component responsible for this binding.
	 * @param _root
	 * 		The root view for this binding.
	 * @param _localFieldCount
	 * 		The number of fields in this binding
	 */
	public MessageMovedStatusBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			TextView contactDoctorTextView,
			TextView messageMovedTextView,
			AppCompatImageView statusIconImageView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contactDoctorTextView = contactDoctorTextView;
		this.messageMovedTextView = messageMovedTextView;
		this.statusIconImageView = statusIconImageView;
	}

	/**
	 * In the shown subclass this only stores the field. No binding expression reads it, so setting
	 * it schedules no rebind.
	 */
	public abstract void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel);
}
