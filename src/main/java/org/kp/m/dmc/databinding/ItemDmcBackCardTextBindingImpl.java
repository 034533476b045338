/*
 * Binds one back-card text row. setItemState stores the state in mAddressState, sets bit 0x1 and
 * requests a rebind; executeBindings copies the state's value into addressText. invalidateAll sets
 * bit 0x4, and executeBindings acts when either bit is inside the 0x5 mask. The view model is
 * stored but sets no bit, so it never triggers a refresh.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dmc.BindingVariables;

public class ItemDmcBackCardTextBindingImpl extends ItemDmcBackCardAddressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view here is either the root or a bound view, leaving just slots 0
     * and 1.
     */
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout contentLayout;

    public ItemDmcBackCardTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemDmcBackCardTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes only the text view; the root layout is kept as a field
        // here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.addressText.setTag(null);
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
        // Accepts itemState and viewModel; other ids return false.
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
        // The state goes into the parent's mAddressState field, which is what executeBindings
        // reads.
        this.mAddressState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel ViewModel) {
        // No dirty bit: the text depends only on the item state.
        this.mViewModel = ViewModel;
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
        org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState addressState = this.mAddressState;

        String addressStateValue = null;

        // 0x5 joins the item-state bit and the full-refresh bit; with a null state the value stays
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (addressState != null) {
                    // read addressState.value
                    addressStateValue = addressState.getValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for a null value too, so a cleared item state reaches the text view.
            TextViewBindingAdapter.setText(this.addressText, addressStateValue);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
