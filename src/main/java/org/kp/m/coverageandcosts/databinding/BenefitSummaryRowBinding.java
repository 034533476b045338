/*
 * Connects a benefit-summary row layout to the abstract row binding it extends. The static id map
 * tells mapBindings which child views go into which slots of a five-entry array, and the
 * constructor passes those slots up to the parent's view fields. A long of dirty flags records
 * whether a rebind is pending. The view model can be set by id through setVariable or directly,
 * while executeBindings only resets the flags.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel;

public class BenefitSummaryRowBinding extends ItemMceBenefitSummaryBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this row.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray idMap;

    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Slot 0 is the root row layout, which needs no id entry, and ids map to slots 1 to 4, so
        // the array size passed to mapBindings must stay 5.
        idMap = new SparseIntArray();
        idMap.put(R.id.item_icon_imageview, 1);
        idMap.put(R.id.header_textview, 2);
        idMap.put(R.id.description_textview, 3);
        idMap.put(R.id.chevron_imageview, 4);
    }

    public BenefitSummaryRowBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, idMap));
    }

    public BenefitSummaryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which matches
        // onFieldChange reporting every change as unhandled.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // mapBindings finds views through their binding tags. Once the slots are filled, the row
        // layout's tag is cleared, and setRootTag stores this binding on the root view.
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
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
        // Only the viewModel id is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((BenefitsSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BenefitsSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
