/*
 * Binds a single title text view to a header item state, setting both its text and its
 * accessibility description. It uses the same dirty-flag scheme as the other row bindings: 0x1
 * marks the item state and 0x2 a full invalidation. executeBindings clears both bits under the
 * lock before copying values.
 */
package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectNotificationItemBinding extends org.kp.m.appts.databinding.ReminderNotificationHeaderBinding  {

    /**
     * With no included layouts and no id map, the one view is found only through its binding tag.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // flags
    public long mDirtyFlags = -1L;

    public SelectNotificationItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is requested. Index 0 is the title TextView, which is also the root view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SelectNotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of watched observable fields. With none, onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so a full invalidation
                // always rewrites the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null object of another type passed for this id fails at the cast with
        // ClassCastException.
        if (org.kp.m.appts.AppointmentsBR.itemState == variableId) {
            setItemState((org.kp.m.appts.notifications.viewmodel.itemstate.HeaderItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.appts.notifications.viewmodel.itemstate.HeaderItemState ItemState) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen in one locked step, so a concurrent setItemState
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectNotificationAda = null;
        org.kp.m.appts.notifications.viewmodel.itemstate.HeaderItemState itemState = this.itemState;
        java.lang.String selectNotificationText = null;

        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 = 0x2, so the state is read. After
        // setItemState the flags are 0x1, and 0x1 & 0x3 = 0x1, so it is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item state leaves both strings null, which clears the title's text and
                // its description.
                if (itemState != null) {
                    // read itemState.selectNotificationAda
                    selectNotificationAda = itemState.getSelectNotificationAda();
                    // read itemState.selectNotificationText
                    selectNotificationText = itemState.getSelectNotificationText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setContentDescription exists from API level 4 onward, so the call is guarded by the
            // build SDK check.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(selectNotificationAda);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, selectNotificationText);
        }
    }
}
