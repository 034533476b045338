/*
 * Handles a notification banner layout that has no data variables. An illustration, a message and
 * two buttons are found by resource id and handed to the superclass, and nothing is written to
 * them here. The dirty-flag cycle still runs: invalidateAll sets bit 0x1, hasPendingBindings
 * reports it and executeBindings clears it.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public class NotificationBannerBinding extends ButtonRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids map to array slots 1 to 4, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.notification_illustrative_imageview, 1);
        sViewsWithIds.put(R.id.content_notification_banner_textview, 2);
        sViewsWithIds.put(R.id.not_now_notification_banner_button, 3);
        sViewsWithIds.put(R.id.go_to_notification_banner_button, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public NotificationBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NotificationBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches the onFieldChange that does nothing.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[3]
                , (AppCompatImageView) bindings[1]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

}
