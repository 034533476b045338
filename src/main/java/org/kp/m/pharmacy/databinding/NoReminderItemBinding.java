/*
 * Abstract binding for the empty-state row in reminder history. It holds one message text view and
 * the item state that a subclass sets through setItemState. Rows are inflated through the static
 * pair, which ends in inflateInternal on the no-reminder layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.NoReminderItemState;

public abstract class NoReminderItemBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatTextView messageText;
	/**
	 * This is stored only by the subclass's setItemState; it is not read in this class.
	 */
	public NoReminderItemState mItemState;

	public NoReminderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                             AppCompatTextView messageText) {

		super(_bindingComponent, _root, _localFieldCount);
		this.messageText = messageText;
	}

	@NonNull
	public static NoReminderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		// The default binding component is passed, so callers need not supply one.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static NoReminderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

		// The parent gives layout params to the root; the root is added to parent only when
		// attachToParent is true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_no_reminder, parent, attachToParent, component);
	}

	/**
	 * Null is permitted, for example when a row is cleared.
	 */
	public abstract void setItemState(@Nullable NoReminderItemState itemState);

}
