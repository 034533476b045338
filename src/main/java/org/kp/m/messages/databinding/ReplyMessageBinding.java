package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewModel;

/**
 * Holds the reply layout's draftDeleteButton. The subclass sends its clicks to viewModelReply.
 */
public abstract class ReplyMessageBinding extends ViewDataBinding {

	@NonNull
	public final Button draftDeleteButton;

	public ReplyMessageViewModel viewModelReply;

	/**
	 * @param _bindingComponent
	 * 		The binding component responsible for this binding.
	 * @param _root
	 * 		The root view for this binding.
	 * @param _localFieldCount
	 * 		The number of fields in this binding
	 */
	public ReplyMessageBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			Button draftDeleteButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.draftDeleteButton = draftDeleteButton;
	}

	/**
	 * The click handler reads viewModelReply when the click happens, so a null view model turns
	 * the button into a no-op.
	 */
	public abstract void setViewModelReply(@Nullable ReplyMessageViewModel viewModelReply);
}
