/*
 * Binds an error badge's title text, its accessibility description and its visibility onto a title
 * view and the root layout. Each of the three setters ORs its own dirty bit, and 0x8 marks a full
 * invalidation. executeBindings applies only the views whose bit or the 0x8 bit is set. A null
 * visibility flag is unboxed to false, so the badge root is passed false for visibility.
 */
package org.kp.m.pharmacy.databinding;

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

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;

public class ErrorBadgeBinding2 extends ErrorBadgeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Maps the alert image's id to bindings slot 2, which the second constructor casts to
        // ImageView.
        sViewsWithIds.put(R.id.alert_imageview, 2);
    }

    // views
    public final ConstraintLayout rootLayout;
    // dirty bits: 0x1 title, 0x2 visibility, 0x4 content description, 0x8 invalidate all
    public long mDirtyFlags = -1;


    public ErrorBadgeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A three-slot array: 0 is the root layout, 1 the title and 2 the alert image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ErrorBadgeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.errorBadgeTitleView.setTag(null);
        // Slot 0 is held in this subclass's own field, because the parent constructor receives
        // only slots 2 and 1.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of all three masks below (0xa, 0x9 and 0xc), so a full invalidation
            // rewrites every view.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.errorBadgeTitle == variableId) {
            setErrorBadgeTitle((String) variable);
        } else if (BR.isErrorBadgeVisible == variableId) {
            setIsErrorBadgeVisible((Boolean) variable);
        } else if (BR.errorBadgeTitleADA == variableId) {
            setErrorBadgeTitleADA((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String errorBadgeTitle = mErrorBadgeTitle;
        Boolean isErrorBadgeVisible = mIsErrorBadgeVisible;
        String errorBadgeTitleADA = mErrorBadgeTitleADA;
        boolean errorBadgeVisible = false;
        // 0xa is visibility (0x2) or full invalidation (0x8); for example,
        // setIsErrorBadgeVisible(null) leaves 0x2 set, safeUnbox gives false and setVisibleOrGone
        // receives false.
        if ((dirtyFlags & 0xaL) != 0) {
            errorBadgeVisible = safeUnbox(isErrorBadgeVisible);
        }
        // 0x9 is title (0x1) or full invalidation, so a title change alone leaves the description
        // and visibility untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.errorBadgeTitleView, errorBadgeTitle);
        }
        // 0xc is content description (0x4) or full invalidation; a null string is passed through
        // as is.
        if ((dirtyFlags & 0xcL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(errorBadgeTitleADA);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, errorBadgeVisible);
        }
    }

    @Override
    public void setErrorBadgeTitle(@Nullable String errorBadgeTitle) {
        this.mErrorBadgeTitle = errorBadgeTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorBadgeTitle);
        super.requestRebind();
    }

    @Override
    public void setIsErrorBadgeVisible(@Nullable Boolean isErrorBadgeVisible) {
        this.mIsErrorBadgeVisible = isErrorBadgeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isErrorBadgeVisible);
        super.requestRebind();
    }

    @Override
    public void setErrorBadgeTitleADA(@Nullable String errorBadgeTitleADA) {
        this.mErrorBadgeTitleADA = errorBadgeTitleADA;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorBadgeTitleADA);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
