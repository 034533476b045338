/*
 * Puts the title of a right-aligned dashboard sub-header into a single text view that is the
 * layout root. setSubHeaderData stores the model under variable id 251, marks bit 1 and schedules
 * a rebind, and invalidateAll marks bit 2. executeBindings reads the stored model when either bit
 * is set.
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

public class DashboardTitleBindingImpl extends HomeSubHeaderRightAlignedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;

    public DashboardTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot and no id map, so slot 0 is the root view, used as the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public DashboardTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // invalidateAll right after this replaces the value with 2.
        dirtyFlags = -1L;
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        DashboardUiModel.SubHeaderRightAlignedUiModel itemState = mSubHeaderState;
        String subHeaderTitle = null;
        if ((dirtyFlagsSnapshot & 3) != 0 && itemState != null) {
            // The title is resolved with the root view's context at bind time. A null model skips
            // this call, and the null title then clears the text.
            subHeaderTitle = itemState.getTitleTextOrTitleRes(getRoot().getContext());
        }
        if ((dirtyFlagsSnapshot & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subHeaderTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value of another type fails the cast.
        if (251 == variableId) {
            setSubHeaderData((DashboardUiModel.SubHeaderRightAlignedUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Setting a new model marks only bit 1, which mask 3 in executeBindings picks up on the next
     * pass.
     */
    public void setSubHeaderData(@Nullable DashboardUiModel.SubHeaderRightAlignedUiModel SubHeaderData) {
        this.mSubHeaderState = SubHeaderData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
}
