/*
 * Binds an order-confirmation notification row: a title and a message text, both filled from a
 * NotificationUpdateItemState along with matching accessibility descriptions. The title also acts
 * as a button. A ClickCallback created in the constructor is attached on full rebinds, and on
 * click it reads the current listener and item state and reports the state's section type. Dirty
 * bits are 1 for the listener, 2 for the item state and 4 for a full rebind. executeBindings
 * redraws the texts only for bits 2 and 4, because the listener is read when clicked rather than
 * bound.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.NotificationUpdateItemState;
import org.kp.m.pharmacy.utils.SectionItemSelectionListener;

public class OrderConfirmationNotificationsBinding extends OrderConfirmationNotificationUpdatesBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener onClickCallback;

    public OrderConfirmationNotificationsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots, all found by binding tag since there is no id table: slot 0 is the root
        // layout, and slots 2 and 1 go to the superclass as its two text views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public OrderConfirmationNotificationsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        // Source id 1 is passed back as sourceId on each click. This binding has only this one
        // callback, so the handler does not branch on it.
        this.onClickCallback = new ClickCallback(this, 1);
        // Runs last so the first pass sees a non-null callback to attach to the title.
        invalidateAll();
    }

    @Override // org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SectionItemSelectionListener sectionItemSelectionListener = this.utilities;
        NotificationUpdateItemState notificationUpdateItemState = this.itemState;
        boolean hasListener = false;
        if (sectionItemSelectionListener != null) {
            hasListener = true;
        }
        if (hasListener && notificationUpdateItemState != null) {
            sectionItemSelectionListener.onSectionItemSelectionListener(notificationUpdateItemState.getSectionType());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String notificationUpdateText;
        String notificationUpdateTextAda;
        String manageNotifications;
        String manageNotificationsAda;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationUpdateItemState notificationUpdateItemState = this.itemState;
        // Mask 6 picks bits 2 and 4. Flags 1 from setListener alone give 0 and skip the text
        // update. Flags 4 after invalidateAll give 4 and write the texts, as null if no state is
        // set yet.
        long itemStateDirty = dirtyFlags & 6;
        if (itemStateDirty == 0 || notificationUpdateItemState == null) {
            manageNotificationsAda = null;
            manageNotifications = null;
            notificationUpdateTextAda = null;
            notificationUpdateText = null;
        } else {
            notificationUpdateText = notificationUpdateItemState.getNotificationUpdateText();
            notificationUpdateTextAda = notificationUpdateItemState.getNotificationUpdateTextAda();
            manageNotifications = notificationUpdateItemState.getManageNotifications();
            manageNotificationsAda = notificationUpdateItemState.getManageNotificationsAda();
        }
        if (itemStateDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, manageNotifications);
            TextViewBindingAdapter.setText(this.messageText, notificationUpdateText);
            // The content descriptions are written only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(manageNotificationsAda);
                this.messageText.setContentDescription(notificationUpdateTextAda);
            }
        }
        // The listener is attached only on a full rebind. The same callback object stays in place,
        // and it reads the current state on each click, so later state or listener changes need no
        // reattaching.
        if ((dirtyFlags & 4) != 0) {
            this.titleText.setOnClickListener(this.onClickCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItemState(@Nullable NotificationUpdateItemState notificationUpdateItemState) {
        this.itemState = notificationUpdateItemState;
        synchronized (this) {
            // Bit 2 alone is enough for the mask in executeBindings, so a new state redraws both
            // texts and descriptions.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }

    public void setListener(@Nullable SectionItemSelectionListener sectionItemSelectionListener) {
        this.utilities = sectionItemSelectionListener;
        synchronized (this) {
            // Bit 1 is outside the executeBindings mask, so the requested pass changes no view;
            // the new listener is used on the next click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.listener);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The listener id is checked before itemState; any other id returns false.
        if (BR.listener == variableId) {
            setListener((SectionItemSelectionListener) variable);
        } else {
            if (BR.itemState != variableId) {
                return false;
            }
            setItemState((NotificationUpdateItemState) variable);
        }
        return true;
    }
}
