/*
 * Binds the benefit-services header include, whose two text views are found by id but read no
 * bound expression. Setting the view model only stores it, and the data model is discarded, so
 * neither requests a rebind; executeBindings merely clears the flags that invalidateAll set.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel;
import org.kp.m.coverageandcosts.viewmodel.CoverageItemState;

public class IncludeBenefitServicesHeaderBinding2 extends IncludeBenefitServicesHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps both text views by id into slots 1 and 2; slot 0 is the root, three slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bs_header_textview, 1);
        sViewsWithIds.put(R.id.bs_description_textview, 2);
    }

    public IncludeBenefitServicesHeaderBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public IncludeBenefitServicesHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] inf) {
        // The 0 means no observed fields, so onFieldChange has nothing to route and always returns
        // false.
        super(bindingComponent, root0, 0
                , (android.widget.TextView) inf[1]
                , (android.widget.TextView) inf[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) inf[0];
        this.mboundView0.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.dataModel == variableId) {
            setDataModel((CoverageItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((BenefitsSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BenefitsSummaryViewModel viewModel) {
        // Sets no flag and requests no rebind, since no view reads the view model.
        this.mViewModel = viewModel;
    }

    @Override
    public void setDataModel(@Nullable CoverageItemState dataModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the 0x4 left by invalidateAll so hasPendingBindings turns false; no view is
        // written.
        synchronized (this) {
            mDirtyFlags = 0x0;
        }
    }
}
