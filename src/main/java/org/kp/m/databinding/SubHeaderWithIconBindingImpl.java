/*
 * Binds a sub-header row from a SubHeaderWithIconUiModel: title text, a start icon chosen by the
 * model's SubHeaderWithIconType, and an accessibility text for the icon. Bit 1 marks a new item
 * and bit 2 the initial bind; either one makes executeBindings refresh all three views. No click
 * handling exists here.
 */
package org.kp.m.databinding;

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

import org.kp.m.dashboard.view.viewholder.SubHeaderWithIconType;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.SubHeaderWithIconUiModel;

public class SubHeaderWithIconBindingImpl extends HomeSubHeaderWithIconItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SubHeaderWithIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by tag: the root layout, the icon and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SubHeaderWithIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout is also handed to the base class as a named view, alongside
        // the title and icon.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.layout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-bind bit; it is part of mask 3, so the first pass fills every view
            // even with no item set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setSubHeaderWithIcon(@Nullable SubHeaderWithIconUiModel itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 252 is the property ID for the item, the only one setVariable accepts.
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String adaText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SubHeaderWithIconUiModel itemState = this.mItemState;
        int drawable = 0;
        String title = null;
        // Mask 3 covers the item bit 1 and the initial-bind bit 2.
        if ((dirtyFlags & 3) != 0) {
            SubHeaderWithIconType type = null;
            // With a null item, the title and accessibility text stay null and the drawable stays
            // 0.
            if (itemState != null) {
                title = itemState.getTitleTextOrTitleRes(getRoot().getContext());
                type = itemState.getSubHeaderWithIconType();
                // The title and accessibility text may each come from literal text or from a
                // resource, resolved against the root's context.
                adaText = itemState.getADATextOrADARes(getRoot().getContext());
            } else {
                adaText = null;
            }
            if (type != null) {
                drawable = type.getDrawableStart();
            }
        } else {
            // Assigned on every path because adaText has no initial value and must be definitely
            // assigned before its use below.
            adaText = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.iconView.setImageResource(drawable);
            // The accessibility text goes to the icon rather than the title, and only when the
            // build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(adaText);
            }
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        // Any other property ID returns false without touching the binding.
        if (252 != i) {
            return false;
        }
        setSubHeaderWithIcon((SubHeaderWithIconUiModel) o);
        return true;
    }
}
