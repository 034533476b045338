/*
 * Binds a premium-billing error row: it keeps the container, the error text and the retry button,
 * and passes a tap on the retry button to the current view model's retry of the premium bill
 * fetch. Setting the view model raises a dirty bit and schedules a rebind, but executeBindings
 * acts only on the bit that invalidateAll raises, and there it attaches the single click listener.
 * The listener reads the viewModel field at tap time, so a new model takes effect without
 * rebinding, and a tap with no model does nothing.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class BalanceAndDateErrorBinding extends ItemPremiumBillingErrorBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the description view's id to slot 2 of the array that mapBindings fills; slot 0
        // (container) and slot 1 (retry button) are located by mapBindings without this map, as
        // the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_and_date_error_desc_textview, 2);
    }

    @NonNull
    public final View.OnClickListener mCallback1;

    public BalanceAndDateErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the bindings array to hold the container, the retry button and the
        // description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BalanceAndDateErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so this binding observes nothing and onFieldChange is never asked
        // to react.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (Button) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        // Clears the tags the layout set on these views for mapBindings to locate them, after they
        // have been read.
        this.container.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener exists for the first binding pass; its source
        // id 1 is the id that reaches _internalCallbackOnClick.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means a full rebind; plain assignment replaces any pending 0x1 bit rather
            // than adding to it.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        } else if (BindingVariables.infoItem == variableId) {
            setInfoItem((CoverageAndCostsPremiumBillItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed; executeBindings tests only 0x4, so this bit
            // alone attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostsPremiumBillItemState InfoItem) {
        this.infoItem = InfoItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a setter that runs during this
            // pass raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, so the listener is attached once per full rebind rather
        // than after each view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.retryButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CoverageAndCostsViewModel viewModel = this.viewModel;
        // With no view model set, the tap is ignored.
        if (viewModel != null) {
            viewModel.onRetryFetchingPremiumBillData();
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout container;
}
