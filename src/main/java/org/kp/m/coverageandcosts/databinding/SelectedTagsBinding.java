/*
 * Binds a selected filter tags row. The item's removal tag list and the view model go to a binding
 * adapter that fills a flow layout. Both setters store their value, set their own dirty bit and
 * schedule a rebind. executeBindings takes a snapshot of the flags under the object's lock and,
 * when any of the three bits is set, calls the adapter once. The list is null when no item is set.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.SearchItemState;

public class SelectedTagsBinding extends FilterRemovalItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null means no views are looked up by id; both slots are found by their tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public SelectedTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root layout and 1 for the flow layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    public SelectedTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (org.kp.m.widget.FlowLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation, which the 0x7 mask in executeBindings includes.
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CostForCareServicesViewModel) variable);
        } else if (BindingVariables.infoItem == variableId) {
            setInfoItem((SearchItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CostForCareServicesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // For example, after a pass that cleared the flags, this leaves 0x1; unlike some
            // sibling bindings, the 0x7 mask here also rebinds for a view model change, because
            // the adapter receives the view model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setInfoItem(@Nullable SearchItemState InfoItem) {
        this.infoItem = InfoItem;
        synchronized (this) {
            // Setting bit 0x2 here and bit 0x1 in setViewModel before one pass runs gives 0x3,
            // which is handled in one adapter call.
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
        // The view model and item are read into locals once, so the adapter gets values from a
        // single moment.
        CostForCareServicesViewModel viewModel = this.viewModel;
        SearchItemState infoItem = this.infoItem;
        List infoRemovalTagsList = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Without an item, infoRemovalTagsList stays null, and the adapter is still called
            // with null.
            if (infoItem != null) {
                // read infoItem.removalTagsList
                infoRemovalTagsList = infoItem.getRemovalTagsList();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass with any bit set, so any change to either variable makes the
            // adapter run again on the flow layout.
            org.kp.m.coverageandcosts.view.CoverageCostBindingAdapters.selectedTagsList(this.filterContainer, infoRemovalTagsList, viewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): infoItem
        flag 2 (0x4L): null
    flag mapping end*/
}
