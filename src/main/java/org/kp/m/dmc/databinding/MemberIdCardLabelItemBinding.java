/*
 * Binds the back-card label layout so its single TextView shows the label of the bound
 * BackCardItemState. setItemState marks 0x1 and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings reads and applies the label only when one of those bits is set. setViewModel
 * stores the view model without marking a bit or requesting a rebind, so changing only the view
 * model leaves the view as it is.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public class MemberIdCardLabelItemBinding extends MemberIdCardLabelBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdMap = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public MemberIdCardLabelItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings fills two slots, the root at 0 and the label at 1, and the second
        // constructor clears the tags of both.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    public MemberIdCardLabelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass writes the label, which is null until an item state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        // Ids other than ITEM_STATE and VIEW_MODEL return false.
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

        // Flags are taken and zeroed under the lock, so a setItemState arriving during the pass
        // sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        itemState = this.itemState;

        // 0x5 = 0x1 | 0x4. For example, flags 0x1 after setItemState give 0x1 & 0x5 = 1, so the
        // label is read and written; a null itemState writes a null label.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemState != null) {
                // read itemState.label
                itemLabel = itemState.getLabel();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, itemLabel);
        }
    }
}
