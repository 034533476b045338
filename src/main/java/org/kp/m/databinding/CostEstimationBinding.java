/*
 * Binds a layout made of a root ConstraintLayout, a close button and a web view, which are passed
 * up to WebViewButtonBinding. It declares no variables and watches no fields. Its dirty-flag
 * handling only records whether a rebind is pending, and executeBindings clears that record
 * without touching any view.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public class CostEstimationBinding extends WebViewButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Maps view ids to slots in the bindings array that mapBindings fills: the close button
        // goes to slot 1 and the web view to slot 2, with slot 0 left for the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.close_Button, 1);
        VIEW_IDS.put(R.id.cost_estimation_web_view, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // state invalidations
    public long mDirtyFlags = -1L;

    public CostEstimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested (root, button and web view), matching the indices that the
        // array constructor below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }


    /**
     * Zero observed fields are passed because nothing in this layout is watched, which is why
     * onFieldChange always returns false.
     */
    public CostEstimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (WebView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that was used to find the root view, then calls invalidateAll so
        // the first pass runs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No variables feed these views, so a pass only resets the flags under the lock, and
        // hasPendingBindings reports false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the single bit 0x1; that bit only makes
            // hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
