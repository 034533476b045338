/*
 * Binds the two no-result strings to their TextViews, using dirty bits so a rebind touches only
 * the text that changed. Each setter stores its string, sets a bit and schedules a rebind.
 * executeBindings then snapshots and clears the bits under the lock and applies the texts. No
 * observable fields are watched, so only setter calls or invalidateAll cause updates.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;

public class NoResultBindingImpl extends NoResultBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout constraintLayout;
    public long mDirtyFlags;

    static {
        // Only the image is found by id, at slot 3; slots 0 to 2 are the root and the two bound
        // TextViews.
        sViewsWithIds.put(R.id.no_result_imageview, 3);
    }

    public NoResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NoResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the message view and slot 1 is the title view; the 0 means no observed fields.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[1]);
        mDirtyFlags = -1;

        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.noResultMsgText.setTag(null);
        this.noResultTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit and belongs to both masks, 0x5 and 0x6, so the next
            // pass sets both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.noResultMsg == variableId) {
            setNoResultMsg((String) variable);
        } else if (BR.noResultTitle == variableId) {
            setNoResultTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNoResultMsg(@Nullable String noResultMsg) {
        this.noResultMsg = noResultMsg;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.noResultMsg);
        super.requestRebind();
    }

    @Override
    public void setNoResultTitle(@Nullable String noResultTitle) {
        this.noResultTitle = noResultTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.noResultTitle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String noResultMsg = this.noResultMsg;
        String noResultTitle = this.noResultTitle;

        // Mask 0x5 is the message bit plus full invalidation. Example: setNoResultTitle alone
        // leaves the flags at 0x2. Since 0x2 & 0x5 is 0, the message text is untouched, while 0x2
        // & 0x6 is nonzero, so the title is set.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.noResultMsgText, noResultMsg);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.noResultTitleText, noResultTitle);
        }
    }
}
