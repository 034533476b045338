/*
 * Binds one filter-tag button: the tag text and its applied state come from a FilterTagsItemState,
 * and a tap sends the tag string to the view model's onFilterItemSelected. Setters OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the instance
 * lock, then sets the button text and passes the applied state to
 * CoverageCostBindingAdapters.isSelected when the data model changed or on a full rebind.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.view.CoverageCostBindingAdapters;
import org.kp.m.coverageandcosts.viewmodel.FilterTagsItemState;
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewModel;

public class FilterItemBinding extends ItemFilteringBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id, so the root and the button are found through their tags, in slots 0 and
     * 1.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final View.OnClickListener mCallback;
    /**
     * Bit 1 marks dataModel, bit 2 viewModel, bit 4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public FilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatButton) bindings[1]);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.dataModel == variableId) {
            setDataModel((FilterTagsItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((PopularSearchesFiltersViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FilterTagsItemState dataModel = this.dataModel;
        // 5 = 1|4: after setDataModel the flags are 1, 5 & 1 = 1, and the button is rebound; after
        // setViewModel alone they are 2, 5 & 2 = 0, and no view changes.
        long dataModelDirty = 5L & dirtyFlags;
        boolean isSelected;
        String filterTag;
        // A null data model still rebinds, with no text and isSelected false.
        if (dataModelDirty != 0L && dataModel != null) {
            isSelected = dataModel.isFilterApplied();
            filterTag = dataModel.getFilterTag();
        } else {
            isSelected = false;
            filterTag = null;
        }
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.mCallback);
        }
        if (dataModelDirty != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, filterTag);
            // The data model itself is passed along too, and it may be null here.
            CoverageCostBindingAdapters.isSelected(this.actionButton, isSelected, dataModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FilterTagsItemState dataModel = this.dataModel;
        PopularSearchesFiltersViewModel viewModel = this.viewModel;
        // Both must be set; the tag is read at click time, so it reflects the latest data model.
        if ((viewModel != null) && (dataModel != null)) {
            viewModel.onFilterItemSelected(dataModel.getFilterTag());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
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
    public void setDataModel(@Nullable FilterTagsItemState variable) {
        this.dataModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.dataModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PopularSearchesFiltersViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
