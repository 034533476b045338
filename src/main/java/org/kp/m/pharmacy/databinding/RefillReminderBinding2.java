/*
 * Binds a manage-notification row. A ManageNotificationItemState supplies the title and
 * description text and their separate accessibility strings, and a tap on the title calls the
 * RefillReminderViewModel. Bit 1 marks a new item state, bit 2 a new view model and bit 4 a full
 * rebind. executeBindings clears them under the lock, refreshes the text when 1 or 4 is set, and
 * attaches the click listener only for 4.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel;
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.ManageNotificationItemState;

public class RefillReminderBinding2 extends RefillReminderManageNotificationBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener manageNotificationListener;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public RefillReminderBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There is no id map and no includes: all three views (root in slot 0, description in 1,
        // title in 2) are found by the tags mapBindings reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public RefillReminderBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 2 and 1 go to title and description, in the parent's order, with 0 observed
        // fields.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        setRootTag(view);
        // Id 1 is the only callback, and the handler does not check it.
        this.manageNotificationListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The view model is read at tap time, so one set after binding still receives the click.
        // With none set, the tap is dropped.
        RefillReminderViewModel refillReminderViewModel = this.viewModel;
        boolean z = false;
        if (refillReminderViewModel != null) {
            z = true;
        }
        if (z) {
            refillReminderViewModel.onManageNotificationClicked();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ManageNotificationItemState manageNotificationItemState = this.itemState;
        // The strings stay null when neither bit 1 nor bit 4 is set, or when no item state is
        // present. With a bit set and no state, null text and descriptions are still written.
        if ((j & 5) == 0 || manageNotificationItemState == null) {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        } else {
            // The displayed text and the spoken description come from different getters. The title
            // shows getManageNotification but reads out getManageNotificationAda; the description
            // shows getMessage but reads out getMessageAda.
            str4 = manageNotificationItemState.getMessageAda();
            str2 = manageNotificationItemState.getManageNotificationAda();
            str3 = manageNotificationItemState.getManageNotification();
            str = manageNotificationItemState.getMessage();
        }
        if ((j & 5) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.title, str3);
            PharmacyBindingAdapters.textOrContentUnavailable(this.description, str);
            // Content descriptions are set only on SDK level 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.title.setContentDescription(str2);
                this.description.setContentDescription(str4);
            }
        }
        // For example, after the constructor j is 4, so 4 & 5 refreshes the text and 4 & 4
        // attaches the listener. A later setItemState gives j = 1, which refreshes the text only.
        if ((4 & j) != 0) {
            this.title.setOnClickListener(this.manageNotificationListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-rebind bit.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setItemState(@Nullable ManageNotificationItemState manageNotificationItemState) {
        this.itemState = manageNotificationItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns false for ids other than itemState and viewModel.
        if (BR.itemState == i) {
            setItemState((ManageNotificationItemState) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((RefillReminderViewModel) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable RefillReminderViewModel refillReminderViewModel) {
        this.viewModel = refillReminderViewModel;
        synchronized (this) {
            // Bit 2 is in no mask that executeBindings checks, so this only stores the model for
            // the click handler.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
