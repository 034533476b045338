/*
 * Binds one tag item state to a layout that holds an icon and a text label. setItemState (or
 * setVariable with id 136) stores the state, sets dirty bit 1 and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock. When bit 1 or the
 * full-refresh bit 2 is set, it pushes the state's text and drawable id into the two views.
 * invalidateAll, called at the end of construction, sets bit 2, so the first pass always fills the
 * views.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailTagItemState;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ImageTagState;

public class DynamicCareGapItemBinding2 extends DynamicCareGapDetailTagBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    // Bits of the bindings that still have to be refreshed
    public long dirtyFlags;

    public DynamicCareGapItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Maps the three tagged views of the inflated tree (root, icon, label) into objArr slots 0
        // to 2 and hands them to the other constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public DynamicCareGapItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        constraintLayout.setTag(null);
        this.iconImage.setTag(null);
        this.tagView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String str;
        ImageTagState imageTagState;
        long j;
        int i;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DynamicCareGapsDetailTagItemState dynamicCareGapsDetailTagItemState = this.mItemState;
        // Mask 3 covers bit 1 (state set) and bit 2 (full refresh). With a null state, the text
        // and image stay null, so the views are cleared rather than skipped.
        if ((j & 3) == 0 || dynamicCareGapsDetailTagItemState == null) {
            str = null;
            imageTagState = null;
        } else {
            str = dynamicCareGapsDetailTagItemState.getText();
            imageTagState = dynamicCareGapsDetailTagItemState.getImageTagState();
        }
        if ((j & 3) != 0) {
            if (imageTagState != null) {
                i = imageTagState.getTagDrawableId();
            } else {
                // With no image tag state the drawable id falls back to 0; for example, a state
                // whose getImageTagState() returns null leads to setImageSrc(iconImage, 0).
                i = 0;
            }
            ViewBindingsKt.setImageSrc(this.iconImage, i);
            TextViewBindingAdapter.setText(this.tagView, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any bit set earlier is replaced; bit 2 alone still
            // passes mask 3 in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields are registered (the constructor passes 0 to super), so a field change
        // never calls for a rebind.
        return false;
    }

    public void setItemState(@Nullable DynamicCareGapsDetailTagItemState dynamicCareGapsDetailTagItemState) {
        this.mItemState = dynamicCareGapsDetailTagItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id other than 136 returns false, telling the caller this binding has no such
        // variable.
        if (136 != i) {
            return false;
        }
        setItemState((DynamicCareGapsDetailTagItemState) obj);
        return true;
    }
}
