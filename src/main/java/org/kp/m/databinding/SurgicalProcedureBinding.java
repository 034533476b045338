/*
 * Holds the views of the surgical procedure card inside a NestedScrollView root: header group,
 * divider, cancel button, title, description, list and a view-info button. No view depends on
 * data, so executeBindings only clears the pending flags, and setViewModel just stores the view
 * model in the base class field. invalidateAll and hasPendingBindings exist to run and report that
 * single pass.
 */
package org.kp.m.databinding;

import org.kp.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel;

public class SurgicalProcedureBinding extends SurgicalProcedureCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_view_group, 1);
        sViewsWithIds.put(R.id.horizontal_view, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.surgical_procedure_title, 4);
        sViewsWithIds.put(R.id.surgical_procedure_description, 5);
        sViewsWithIds.put(R.id.surgical_procedure_recyclerview, 6);
        sViewsWithIds.put(R.id.view_procedure_info_button, 7);
    }

    /**
     * The initial -1 keeps hasPendingBindings true until the first pass; invalidateAll then
     * narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;

    public SurgicalProcedureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, matching the indices cast in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SurgicalProcedureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed for changes.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (View) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[7]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x2 exists so that one rebind pass runs and clears it.
            mDirtyFlags = 0x2L;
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
        boolean variableSet;
        // Only variable id 282 is accepted; any other id returns false.
        if (282 == variableId) {
            setViewModel((SurgicalProcedureViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SurgicalProcedureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every id reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to data, so a pass only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
