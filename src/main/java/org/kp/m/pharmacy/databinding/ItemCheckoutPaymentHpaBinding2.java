/*
 * Shows a health payment account row at checkout. Four TextResource values from
 * HealthPaymentAccountItemState are written into four text views through
 * TextResourceBindingsKt.setTextResource. The item state setter marks bit 0x1 and requests a
 * rebind, and executeBindings rewrites all four views whenever that bit or the invalidation bit is
 * set. Nothing is observed and there are no click handlers.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.HealthPaymentAccountItemState;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;

public class ItemCheckoutPaymentHpaBinding2 extends ItemCheckoutPaymentHpaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * full_view has no binding expression, so it is found by id and stored at index 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.full_view, 5);
    }

    /**
     * Bit 0x1 marks a new item state and 0x2 a full invalidation; the two bits together form the
     * 0x3 mask used below.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mRootView;

    public ItemCheckoutPaymentHpaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four text views at 1 to 4 and full_view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemCheckoutPaymentHpaBinding2(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
                (View) bindings[5], (TextView) bindings[1]);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 here, since this layout has one variable bit below it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((HealthPaymentAccountItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable HealthPaymentAccountItemState ItemState) {

        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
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
            // Taking and clearing the bits under the lock lets a change made during binding
            // schedule its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HealthPaymentAccountItemState itemState = this.itemState;
        TextResource itemStateBalanceInfo1 = null;
        TextResource itemStateBalance = null;
        TextResource itemStateHpaTitle = null;
        TextResource itemStateBalanceInfo2 = null;

        // A null item state leaves all four resources null, and the nulls are still passed to
        // setTextResource.
        if ((dirtyFlags & 0x3L) != 0) {

            if (itemState != null) {
                itemStateBalanceInfo1 = itemState.getBalanceInfo1();
                itemStateBalanceInfo2 = itemState.getBalanceInfo2();
                itemStateHpaTitle = itemState.getHpaTitle();
                itemStateBalance = itemState.getBalance();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Getters map to views as follows: hpaTitle to actionText, balanceInfo1 to amountText,
            // balance to descriptionText and balanceInfo2 to titleText.
            TextResourceBindingsKt.setTextResource(this.actionText, itemStateHpaTitle);
            TextResourceBindingsKt.setTextResource(this.amountText, itemStateBalanceInfo1);
            TextResourceBindingsKt.setTextResource(this.descriptionText, itemStateBalance);
            TextResourceBindingsKt.setTextResource(this.titleText, itemStateBalanceInfo2);
        }
    }

}
