/*
 * Binds a bill-pay error layout. Construction maps the root view into three slots, wires the
 * action button to a retry listener, and marks everything dirty so that the first executeBindings
 * pass attaches that listener. setViewModel stores the view model and schedules a rebind, but no
 * views depend on it. The click callback reads the view model when the click happens, so a later
 * view model swap takes effect without rebinding. dirtyFlags is read, set and cleared only under
 * the object's lock.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;

public class BillPayErrorBinding extends ContactActionBinding implements org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener retryClickListener;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x4
     * before any binding pass runs.
     */
    public long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.error_desc_textview, 2);
    }

    public BillPayErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indexes 0 to 2, matching the casts in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public BillPayErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[2], (android.widget.Button) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the button removes the layout's binding markers once
        // those views have been captured in fields.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new org.kp.m.coverageandcosts.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any bits already pending are replaced by the single
            // full-invalidate bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel) variable);
        }
        else if (BindingVariables.infoItem == variableId) {
            setInfoItem((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other variable id, so a caller can tell that the variable does
            // not belong to this layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // If the full invalidation is still pending, the flags become 0x4 | 0x1 = 0x5;
            // executeBindings only acts on 0x4, so a view model change on its own changes no
            // views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setInfoItem(@Nullable org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState InfoItem) {
        // Only stores the item: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.infoItem = InfoItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = this.viewModel;

        // A click that arrives before setViewModel, or after the view model is set to null, does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRetryFetchingBillPayData();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a setter that runs on another
            // thread during binding sets fresh bits for the next pass instead of having them
            // wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // True only after invalidateAll, for example with flags 0x4 or 0x5, and not for 0x1 left
        // by setViewModel alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(retryClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): infoItem
        flag 2 (0x4L): null
    flag mapping end*/
}
