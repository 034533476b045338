/*
 * Binds a list row for the benefit summary item. The view model is only stored, while setInfoItem
 * marks bit 0x2 and schedules a rebind. executeBindings clears the label's content description and
 * text whenever that bit or the full-invalidate bit 0x4 is set. A snapshot of dirtyFlags taken
 * under the object's lock decides what each pass does.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel;

public class CoverageItemBinding extends BenefitSummaryItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, then invalidateAll in the constructor narrows it to 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        // Icon, chevron and separator are found by id in slots 2, 3 and 4; the container in slot 0
        // and the label in slot 1 are found by their tags.
        viewIdMap.put(R.id.item_icon_imageview, 2);
        viewIdMap.put(R.id.chevron_imageview, 3);
        viewIdMap.put(R.id.item_separator, 4);
    }

    public CoverageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, which the casts in the next constructor rely on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public CoverageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass slot 3 ahead of slot 2, following the order of the superclass
        // constructor's parameters rather than the slot order.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[2], (android.view.View) bindings[4], (android.widget.TextView) bindings[1]);
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation, which executeBindings catches with its 0x6 mask.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id; an item of the wrong type would fail the cast with a
        // ClassCastException.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((BenefitsSummaryViewModel) variable);
        } else if (BindingVariables.infoItem == variableId) {
            setInfoItem((org.kp.m.coverageandcosts.viewmodel.CoverageItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BenefitsSummaryViewModel ViewModel) {
        // Stores the view model without a dirty bit or rebind, since executeBindings does not read
        // it.
        this.viewModel = ViewModel;
    }

    @Override
    public void setInfoItem(@Nullable org.kp.m.coverageandcosts.viewmodel.CoverageItemState InfoItem) {
        synchronized (this) {
            // For example, after an earlier pass cleared the flags, this leaves 0x2, and the 0x6
            // mask in executeBindings matches it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The mask 0x6 covers the infoItem bit 0x2 and the invalidate bit 0x4; a value of 0x1 on
        // its own would skip the block.
        if ((dirtyFlags & 0x6L) != 0) {
            // The content description call runs only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.labelText.setContentDescription(null);
            }
            // Null text leaves the label empty on every pass that reaches this block.
            TextViewBindingAdapter.setText(this.labelText, null);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): infoItem
        flag 2 (0x4L): null
    flag mapping end*/
}
