/*
 * Binds a click listener onto a recommendation text view. setRecommendationClick stores the
 * listener, sets dirty bit 0x1 and requests a rebind, and executeBindings then attaches the stored
 * listener. The initial full refresh, bit 0x2, attaches whatever listener is stored at that
 * moment, so a null one leaves the text with no listener.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.messages.BR;

public class RecommendationClickBindingImpl extends RecommendationBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendationClickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: the root layout at 0 and the recommendation text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RecommendationClickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recommendationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with the full-refresh bit; 0x2 falls inside the 0x3 mask,
                // so the listener is reapplied.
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
        // Only recommendationClick is handled; other ids return false, and a non-listener object
        // for this id fails on the cast.
        if (BR.recommendationClick == variableId) {
            setRecommendationClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendationClick(@Nullable android.view.View.OnClickListener RecommendationClick) {
        this.mRecommendationClick = RecommendationClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recommendationClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read after the flags are cleared, so it reflects the latest setter call.
        android.view.View.OnClickListener recommendationClick = mRecommendationClick;
        // 0x3 matches either the listener bit or the full-refresh bit: flags 0x1 give 0x1 & 0x3 =
        // 0x1 and the listener is replaced, and a null listener clears it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recommendationText.setOnClickListener(recommendationClick);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendationClick
        flag 1 (0x2L): null
    flag mapping end*/
}
