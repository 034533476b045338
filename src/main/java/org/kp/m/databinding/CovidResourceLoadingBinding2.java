/*
 * Holds the views of a loading row (progress bar and text in a constraint layout) and accepts a
 * CovidResourceViewModel. No view depends on any variable: the progress bar and text are found by
 * id and left unchanged, the view model is only stored, and a binding pass just clears the dirty
 * flags.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public class CovidResourceLoadingBinding2 extends ItemCovidResourceLoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both child views have no binding tag, so they are found by id and put into slots 1 and
        // 2; slot 0 is the root.
        sViewsWithIds.put(R.id.covid_resource_loading_progressbar, 1);
        sViewsWithIds.put(R.id.covid_resource_loading_textview, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public CovidResourceLoadingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CovidResourceLoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this layout uses is 0x2, the invalidate-all bit. Setting it still
                // makes hasPendingBindings report true until the next pass.
                mDirtyFlags = 0x2L;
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
        // Only the view-model id is accepted; any other id returns false.
        if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel viewModel) {
        // The value is stored without setting a dirty bit or requesting a rebind, because no view
        // reads it while binding.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on any variable, so a pass only zeroes the flags, which makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
