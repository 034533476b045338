/*
 * Shows a sub-header's title in a single TextView that is also the layout root. setSubHeader
 * stores the model, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings rewrites the text whenever either bit is set.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;

public class SubHeaderBinding extends HomeSubHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public SubHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SubHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 250 is accepted; any other id returns false and stores nothing.
        if (250 == variableId) {
            setSubHeader((DashboardUiModel.SubHeaderUiModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubHeader(@Nullable DashboardUiModel.SubHeaderUiModel SubHeader) {
        this.uiModel = SubHeader;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DashboardUiModel.SubHeaderUiModel item = uiModel;
        // 0x3 covers both the sub-header bit 0x1 and the full-rebind bit 0x2, so either
        // setSubHeader or invalidateAll refreshes the title.
        long subHeaderDirty = dirtyFlags & 0x3L;
        // The title is resolved with the root view's context. A null item yields null, which
        // clears the text instead of keeping the old title.
        String title = subHeaderDirty != 0L && item != null ? item.getTitleTextOrTitleRes(getRoot().getContext()) : null;
        if (subHeaderDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
