/*
 * Binds the schedule-appointment error view. mapBindings places the root container at index 0, and
 * the image, title and sub-text are found by id. executeBindings writes nothing to any view, so
 * the dirty flag only drives the pending-binding checks. Setting the view model simply stores it.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel;

public class ErrorViewBinding extends ItemScheduleAppointmentErrorViewBinding {

    /**
     * No included layouts, so only this layout's own views are mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // These indices are where the constructor reads the views: 1 is the image, 2 the title, 3
        // the sub-text. Index 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_image_view, 1);
        sViewsWithIds.put(R.id.error_view_title, 2);
        sViewsWithIds.put(R.id.error_view_sub_text, 3);
    }

    public ErrorViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, covering indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ErrorViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the sub-text (index 3) before the title (index 2), so the indices
        // here do not run in order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (AppCompatTextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0]);

        // Marks the binding as pending right away. invalidateAll then replaces the flags with 2.
        this.mDirtyFlags = -1L;
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all this pass does. Nothing in this layout depends on bound data.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until the next executeBindings, since 2 is the
        // only value ever set.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id other than viewModel, so the caller knows it wasn't
        // applied.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ScheduleAppointmentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleAppointmentsViewModel viewModel) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads the
        // view model.
        this.viewModel = viewModel;
    }
}
