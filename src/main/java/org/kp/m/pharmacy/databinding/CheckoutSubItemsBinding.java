/*
 * Binds an estimated-total line: EstimatedTotalSubItemState provides a note text, an amount text
 * and a divider flag, and that one flag decides the layout. With the flag true, the divider and
 * totalLabel get true for visibility and totalAmount gets false; with it false, all three flip.
 * setItemState marks bit 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings
 * applies the state when either bit is set. The view model is only stored.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.EstimatedTotalSubItemState;

public class CheckoutSubItemsBinding extends EstimatedTotalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new item state and 0x4 a full refresh. The value stays -1 until the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CheckoutSubItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root layout and slots 1 to 4 are the views passed to the
        // superclass, with the divider passed as a plain View.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CheckoutSubItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[1]
        );
        // Clears the tags mapBindings used to locate each bound view.
        this.totalLabel.setTag((Object) null);
        this.totalAmount.setTag((Object) null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.totalNote.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 and drops any other pending bits; the 0x5 mask still catches it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for the itemState or viewModel ids and false for any other.
        if (BR.itemState == variableId) {
            setItemState((EstimatedTotalSubItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CheckoutFlowViewModel viewModel) {
        // Stored without a dirty bit or a rebind request, and executeBindings does not read it.
        this.viewModel = viewModel;
    }

    public void setItemState(@Nullable EstimatedTotalSubItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step so bits from concurrent setters are
            // not lost.
            mDirtyFlags = 0;
        }
        java.lang.String totalNoteText = null;
        boolean dividerLineVisible = false;
        boolean totalTextVisible = false;
        java.lang.String totalAmountText = null;
        EstimatedTotalSubItemState estimatedTotalSubItemState = this.itemState;

        // Example: dividerLineVisible true gives totalTextVisible false. A null item state leaves
        // dividerLineVisible false, so totalTextVisible becomes true and every text is null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (estimatedTotalSubItemState != null) {
                // read itemState.subItemsTextView
                totalNoteText = estimatedTotalSubItemState.getSubItemsTextView();
                // read itemState.subItemsTextViewValue
                totalAmountText = estimatedTotalSubItemState.getSubItemsTextViewValue();
                // read itemState.dividerLineVisible
                dividerLineVisible = estimatedTotalSubItemState.isDividerLineVisible();
            }


            // read !itemState.dividerLineVisible
            totalTextVisible = !dividerLineVisible;
        }
        // Both visibility flags come from the one divider flag, so on every pass exactly one of
        // totalLabel and totalAmount is passed true. The note text is written whatever the flag
        // is.
        if ((dirtyFlags & 0x5L) != 0) {
            // read totalLabel.setText(String)
            TextViewBindingAdapter.setText(this.totalLabel, totalAmountText);
            // read totalLabel.setVisibleOrGone(boolean)
            ViewBindingsKt.setVisibleOrGone(this.totalLabel, dividerLineVisible);
            // read totalAmount.setText(String)
            TextViewBindingAdapter.setText(this.totalAmount, totalAmountText);
            // read totalAmount.setVisibleOrGone(boolean)
            ViewBindingsKt.setVisibleOrGone(this.totalAmount, totalTextVisible);
            // read divider.setVisibleOrGone(boolean)
            ViewBindingsKt.setVisibleOrGone(this.divider, dividerLineVisible);
            // read totalNote.setText(String)
            TextViewBindingAdapter.setText(this.totalNote, totalNoteText);
        }
    }

}
