/*
 * Binds one back-card image row from a BackCardItemState. setItemState stores the state, sets
 * dirty bit 0x1 and requests a rebind; executeBindings then loads the state's value into the image
 * view and uses its label as the content description. invalidateAll sets bit 0x4, and both bits
 * fall inside the 0x5 mask that executeBindings checks. setViewModel stores the model but sets no
 * bit, so changing the model alone does not refresh the row.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.R;

public class ItemDmcBackCardCignaImageBindingImpl extends ItemDmcBackCardCignaImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The separator is only mapped, not updated, and takes slot 2 while the image holds slot
        // 1.
        sViewsWithIds.put(R.id.separator_view, 2);
    }

    @NonNull
    public final ConstraintLayout contentLayout;

    public ItemDmcBackCardCignaImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout 0, image 1, separator 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDmcBackCardCignaImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            );
        this.cardImage.setTag(null);
        // The root layout stays in this subclass rather than going to the parent constructor.
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // itemState and viewModel are accepted; any other id returns false.
        if (BindingVariables.itemState == variableId) {
            setItemState((org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel ViewModel) {
        // No dirty bit or rebind, because executeBindings never reads the model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState itemState = this.itemState;

        String itemStateValue = null;
        String itemStateLabel = null;

        // Mask 0x5 covers a new item state (0x1) and a full refresh (0x4); a null state leaves
        // both label and value null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemState != null) {
                    // read itemState.label
                    itemStateLabel = itemState.getLabel();
                    // read itemState.value
                    itemStateValue = itemState.getValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions need API level 4, so older builds skip this step but still load
            // the image.
            if(getBuildSdkInt() >= 4) {
                this.cardImage.setContentDescription(itemStateLabel);
            }
            // Called even when the value is null, which happens when the item state is null.
            ViewBindingsKt.loadImage(this.cardImage, itemStateValue);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
