/*
 * Binds a back-card header layout so its title TextView shows the label of the bound
 * BackCardItemState; the separator view is mapped by id and never updated. setItemState marks bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings reads and writes the
 * label only when one of those bits is set. setViewModel stores the view model without marking a
 * bit or requesting a rebind.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.R;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public class MemberIdCardHeaderItemBinding extends MemberIdCardHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The separator is found by id rather than by binding tag, so this map points
     * R.id.separator_view at slot 2 of the three-slot array that mapBindings fills.
     */
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.separator_view, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public MemberIdCardHeaderItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public MemberIdCardHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the title and 2 the separator; only the root and title have their
        // tags cleared.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.view.View) bindings[2]);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 makes the first pass write the title, which is null until an item state is set.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than ITEM_STATE and VIEW_MODEL return false.
        boolean variableSet = true;
        if (BindingVariables.ITEM_STATE == variableId) {
            setItemState((BackCardItemState) variable);
        } else if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((BackCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable BackCardItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.ITEM_STATE);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BackCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        BackCardItemState itemState;
        String itemLabel = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        itemState = this.itemState;

        // 0x5 is item state (0x1) or full invalidate (0x4). For example, flags 0x1 after
        // setItemState give 0x1 & 0x5 = 1, so the label is read. A null itemState leaves itemLabel
        // null, and null is still passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemState != null) {
                // read itemState.label
                itemLabel = itemState.getLabel();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemLabel);
        }
    }
}
