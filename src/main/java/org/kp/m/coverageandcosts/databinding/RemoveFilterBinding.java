/*
 * Binds one removable filter chip: the tag name is shown in filterText, both views get spoken
 * descriptions built from that name, and a tap on removeIcon sends the name to the view model's
 * onRemoveFiltersClicked. Setters OR a bit into mDirtyFlags and request a rebind. executeBindings
 * reads and clears the bits under the instance lock and redoes the text work when the item changed
 * or on a full rebind. The click listener is attached on full rebinds, and the constructor
 * requests the first of these through invalidateAll.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.RemoveTagItemState;

public class RemoveFilterBinding extends ItemRemoveFilterBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id; the root, text and icon sit in slots 0, 1 and 2 and are found by tag.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final View.OnClickListener mCallback;
    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks infoItem, bit 2 viewModel, bit 4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public RemoveFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RemoveFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[2], (AppCompatTextView) bindings[1]);
        this.removeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterText.setTag(null);
        setRootTag(root);
        this.mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.infoItem == variableId) {
            setInfoItem((RemoveTagItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((CostForCareServicesViewModel) variable);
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
        RemoveTagItemState infoItem = this.infoItem;
        // 5 = 1|4; a viewModel change alone (2) leaves the views as they are, because the view
        // model is only read on click.
        long infoItemDirty = 5L & dirtyFlags;
        String infoItemJavaLangStringNull;
        String removeFilterByAccessLabel;
        String filterByAccessLabel = null;
        // Example: a tag name "Imaging" is passed to both format strings; the
        // filter_by_access_label result becomes filterText's description and the
        // remove_filter_by_access_label result becomes removeIcon's.
        if (infoItemDirty != 0L) {
            // A null item formats both labels with a null argument and clears the chip text.
            if (infoItem != null) {
                infoItemJavaLangStringNull = infoItem.getTagName();
            } else {
                infoItemJavaLangStringNull = null;
            }
            removeFilterByAccessLabel = String.format(this.filterText.getResources().getString(R.string.filter_by_access_label), new Object[]{infoItemJavaLangStringNull});
            filterByAccessLabel = String.format(this.removeIcon.getResources().getString(R.string.remove_filter_by_access_label), new Object[]{infoItemJavaLangStringNull});
        } else {
            removeFilterByAccessLabel = null;
            infoItemJavaLangStringNull = null;
        }
        // Only a full rebind attaches the listener, and it goes on the icon rather than the whole
        // row.
        if ((dirtyFlags & 4) != 0) {
            this.removeIcon.setOnClickListener(this.mCallback);
        }
        if (infoItemDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.removeIcon.setContentDescription(filterByAccessLabel);
                this.filterText.setContentDescription(removeFilterByAccessLabel);
            }
            TextViewBindingAdapter.setText(this.filterText, infoItemJavaLangStringNull);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CostForCareServicesViewModel viewModel = this.viewModel;
        RemoveTagItemState infoItem = this.infoItem;
        // Both must be set; the tag name is read at click time, so it matches the latest item.
        if ((viewModel != null) && (infoItem != null)) {
            viewModel.onRemoveFiltersClicked(infoItem.getTagName());
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces pending bits with 4, which passes the 5 mask, so the labels and the listener
        // are all rebound.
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
    public void setInfoItem(@Nullable RemoveTagItemState variable) {
        // The item is kept even when null, and the rebind then blanks the chip text.
        this.infoItem = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CostForCareServicesViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
