/*
 * Data-binding holder for the item_notification_take_over_remind layout, which has a single action
 * button. The layout reads a NotificationTakeOverViewModel and a remind-me item state, and these
 * are set through abstract setters that a concrete subclass implements. Instances come from the
 * two inflate overloads.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel;
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverRemindMeItemState;

public abstract class NotificationTakeOverRemindBinding extends ViewDataBinding {

	@NonNull
	@Deprecated
	public static NotificationTakeOverRemindBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates with an explicit binding component, attaching to root only when attachToRoot is
		// true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_take_over_remind, root,
				attachToRoot, component);
	}

	@NonNull
	public static NotificationTakeOverRemindBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with DataBindingUtil's default component, which is null unless one was set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The field and its setter are spelled itemstate and setItemstate, in lower case after "item".
	 */
	public NotificationTakeOverRemindMeItemState itemstate;

	public NotificationTakeOverViewModel viewModel;

	public abstract void setViewModel(@Nullable NotificationTakeOverViewModel viewModel);

	public abstract void setItemstate(@Nullable NotificationTakeOverRemindMeItemState itemstate);

	public final AppCompatButton actionButton;

	/**
	 * The only child view kept is the action button, final once constructed.
	 */
	public NotificationTakeOverRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatButton actionButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
	}

}
