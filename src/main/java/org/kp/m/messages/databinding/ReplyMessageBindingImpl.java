/*
 * Binds the reply-message layout, whose root view is itself the draft-delete button, to a
 * ReplyMessageViewModel. The constructor calls invalidateAll, and the first executeBindings
 * attaches one shared click listener. Clicks route through _internalCallbackOnClick, which reads
 * viewModelReply at click time and calls onDraftDeleteButtonClicked when it is set. Setting the
 * model marks bit 0x1 and asks for a rebind.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.BindingVariables;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewModel;

public class ReplyMessageBindingImpl extends ReplyMessageBinding implements OnClickCallback.ClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	/**
	 * With no id map and no includes, slot 0, the root, is the only view bound.
	 */
	@Nullable
	public static final SparseIntArray viewIdsMap = null;

	@NonNull
	public final View.OnClickListener onClickListener;

	public long dirtyFlags = -1L;

	public ReplyMessageBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
		// One slot is enough, since the root is the button.
		this(component, root, ViewDataBinding.mapBindings(component, root, 1, includedLayouts, viewIdsMap));
	}

	public ReplyMessageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// The root is cast to Button, so the layout root must be a Button or construction throws
		// ClassCastException.
		super(
				component,
				root,
				0,
				(Button) bindings[0]);
		this.draftDeleteButton.setTag(null);
		setRootTag(root);
		// listeners
		onClickListener = new OnClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// viewModelReply != null
		boolean viewModelReplyJavaLangObjectNull = false;
		// viewModelReply
		ReplyMessageViewModel viewModelReply = this.viewModelReply;

		viewModelReplyJavaLangObjectNull = (viewModelReply) != (null);
		// With no view model set, the delete click is ignored.
		if (viewModelReplyJavaLangObjectNull) {
			viewModelReply.onDraftDeleteButtonClicked();
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Leaves only the invalidate-all bit, the only bit executeBindings tests.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BindingVariables.viewModelReply == variableId) {
			setViewModelReply((ReplyMessageViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModelReply(@Nullable ReplyMessageViewModel viewModelReply) {
		this.viewModelReply = viewModelReply;
		synchronized (this) {
			// executeBindings tests only 0x2, so this rebind changes no view; the listener reads
			// the field on each click.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.viewModelReply);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Flags are copied and cleared under the lock, so bits set during binding wait for the
			// next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: flags of 2 after construction attach the listener; a flags value of 1 from
		// setViewModelReply alone skips this step.
		if ((dirtyFlags & 0x2L) != 0) {

			this.draftDeleteButton.setOnClickListener(onClickListener);
		}
	}
	// dirty flag
	// flag mapping
	// flag 0 (0x1L): viewModelReply
	// flag 1 (0x2L): invalidate all
}
