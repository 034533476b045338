/*
 * Binds one notification channel row: a switch or a plain text label shows the channel type, a
 * second text shows the channel's values, and switch changes go to
 * ApptNotificationsViewModel.notificationStateChange. setItemState and setViewModel each store a
 * variable, set a dirty bit and request a rebind. executeBindings later takes and clears the bits
 * and rewrites the row only when the item-state bit or the full-rebind bit is set.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.CheckedChangeCallback;
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel;
import org.kp.m.appts.notifications.viewmodel.itemstate.NotificationItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class NotificationItemBinding
        extends ItemStateReminderNotificationTypeBinding
        implements CheckedChangeCallback.CheckedChangeHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Adds the two views located by id to slots 4 and 5 of the bindings array.
     */
    public static final SparseIntArray sparseViewIds = new SparseIntArray();

    /**
     * Bit 1 stands for the item state, 2 for the view model and 4 for a full rebind; -1 keeps
     * every bit set until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    static {
        sparseViewIds.put(R.id.notification_layout, 4);
        sparseViewIds.put(R.id.separator, 5);
    }

    public NotificationItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, sparseViewIds));
    }

    public NotificationItemBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0, (ConstraintLayout) objs[4], (SwitchCompat) objs[1], (TextView) objs[2], (TextView) objs[3], (View) objs[5]);
        // Slot 0 is the row's root layout, kept apart from the notification_layout
        // ConstraintLayout in slot 4 that is passed to the superclass.
        rootLayout2 = (ConstraintLayout) objs[0];
        rootLayout2.setTag(null);
        reminderSwitch.setTag(null);
        firstTextView.setTag(null);
        secondTextView.setTag(null);
        setRootTag(view);
        // There is only one callback id, so the handler ignores the index it receives.
        checkedChangeListener = new CheckedChangeCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int index, CompoundButton button, boolean value) {
        boolean shown = false;
        NotificationItemState itemState = this.mItemState;
        ApptNotificationsViewModel viewModel = this.mViewModel;
        int flag = 1;
        // A change is reported only when a view model, the button and an item state are all
        // present; otherwise it is dropped.
        if ((viewModel != null ? 1 : 0) != 0 &&
                button != null) {
            // A pressed switch means the user tapped it, and the first argument is then always
            // true; for example, tapping the switch on sends (true, channel type, true). Any other
            // change, such as one made during a rebind, sends whether the switch is currently
            // shown.
            if (button.isPressed()) {
                if ((itemState != null ? flag : 0) != 0) {
                    viewModel.notificationStateChange(flag != 0,
                            itemState.getChannelType(), value);
                }
            } else {
                shown = button.isShown();
                if ((itemState != null ? flag : 0) != 0) {
                    viewModel.notificationStateChange(shown,
                            itemState.getChannelType(), value);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        NotificationItemState itemState = this.mItemState;
        // The 0x5 mask selects the item-state and full-rebind bits, so setViewModel alone (flags
        // 0x2) rewrites no view; the view model is read only when the switch changes.
        long itemStateFlags = flags & 0x5;
        String channelType;
        String channelValues;
        String channelAda;
        String channelValuesAda;
        boolean checked;
        boolean isProxyUser;
        boolean showSwitch;
        if (itemStateFlags != 0) {
            if (itemState != null) {
                isProxyUser = itemState.isProxyUserWithNoInfo();
                channelValuesAda = itemState.getNotificationChannelValuesAda();
                channelValues = itemState.getNotificationChannelValues();
                checked = itemState.getNotificationChecked();
                channelAda = itemState.getNotificationChannelTypeAda();
                channelType = itemState.getNotificationChannelType();
            } else {
                channelType = null;
                channelValues = null;
                channelValuesAda = null;
                isProxyUser = false;
                checked = false;
                channelAda = null;
            }
            // With a null item state, isProxyUser is false, so the switch is shown and the label
            // is hidden.
            showSwitch = !isProxyUser;
        } else {
            isProxyUser = false;
            showSwitch = false;
            checked = false;
            channelType = null;
            channelValuesAda = null;
            channelValues = null;
            channelAda = null;
        }
        if (itemStateFlags != 0) {
            // On the first bind the listener is attached only after this line, so the initial
            // checked state is not reported to the view model. On later rebinds the listener is
            // already in place.
            CompoundButtonBindingAdapter.setChecked((CompoundButton) reminderSwitch, checked);
            TextViewBindingAdapter.setText((TextView) reminderSwitch, channelType);
            // The switch and the label get the same channel type text and opposite visibility, so
            // exactly one of them is visible.
            ViewBindingsKt.setVisibleOrGone(reminderSwitch, showSwitch);
            TextViewBindingAdapter.setText((TextView) firstTextView, channelType);
            ViewBindingsKt.setVisibleOrGone(firstTextView, isProxyUser);
            TextViewBindingAdapter.setText((TextView) secondTextView, channelValues);
            // Accessibility descriptions use the separate Ada strings and are set only when the
            // reported build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                reminderSwitch.setContentDescription(channelAda);
                firstTextView.setContentDescription(channelAda);
                secondTextView.setContentDescription(channelValuesAda);
            }
        }
        // Listeners are attached only on a full rebind, because checkedChangeListener never
        // changes.
        if ((flags & 0x4) != 0) {
            CompoundButtonBindingAdapter.setListeners(reminderSwitch, checkedChangeListener, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4, which passes both the 0x5 and 0x4 masks, so the next pass
            // rebinds everything.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int i1) {
        return false;
    }

    @Override
    public void setItemState(@Nullable NotificationItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(AppointmentsBR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int index, @Nullable Object obj) {
        // Returns true for the itemState and viewModel ids and false for any other id.
        if (AppointmentsBR.itemState == index) {
            setItemState((NotificationItemState) obj);
        } else {
            if (AppointmentsBR.viewModel != index) {
                return false;
            }
            setViewModel((ApptNotificationsViewModel) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ApptNotificationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }
}
