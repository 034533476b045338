/*
 * Holds a next-available-appointment row (label, value, arrow and root) while binding no data: the
 * view model is stored but never read here, and executeBindings only clears the dirty flags.
 * invalidateAll still sets a bit and requests a rebind, so hasPendingBindings reports true until
 * that empty pass runs.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;

public class NextAvailableAppointmentBindingImpl extends CareTeamItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three child views are found by id (slots 1 to 3); only the root (slot 0) is found by its
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.next_available_appointment_label, 1);
        sViewsWithIds.put(R.id.next_available_appointment_value, 2);
        sViewsWithIds.put(R.id.right_arrow_imageview, 3);
    }

    /**
     * Only the full-refresh bit 0x2 is ever set, by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public NextAvailableAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NextAvailableAppointmentBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the root's binding tag now that the view is held in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CareTeamViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CareTeamViewModel viewModel) {
        // Sets no dirty bit and requests no rebind; executeBindings reads no variable in any case.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
