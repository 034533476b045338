/*
 * Binds a calibration UI model to a header text, a subheader text and the visibility of the
 * container layout. Only setModel marks the binding dirty; nothing is observed, so onFieldChange
 * always returns false. executeBindings clears the flags under the lock and reapplies all three
 * values whenever bit 0x1 (model) or 0x2 (invalidate) is set.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;

public class CalibrationBindingImpl extends WayfindingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The progress bar has an id but no binding expression; it sits in slot 3 of the 4-slot
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calibration_progressbar, 3);
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public long dirtyFlags = -1L;

    public CalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot 0 is the ConstraintLayout used as container, so toggling its
        // visibility shows or hides the whole layout.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.ProgressBar) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2]);
        this.messageTextView.setTag(null);
        this.container.setTag(null);
        this.actionTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which the 0x3 mask in executeBindings accepts, so every view is
            // rebound.
            dirtyFlags = 0x2L;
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
        if (BR.model == variableId) {
            setModel((org.kp.m.wayfinding.viewmodel.CalibrationUIModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable org.kp.m.wayfinding.viewmodel.CalibrationUIModel model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observable fields, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setModel during binding schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.wayfinding.viewmodel.CalibrationUIModel model = this.mModel;

        java.lang.String Header = null;
        boolean calibrationViewVisible = false;
        java.lang.String androidxFragmentAppStringsToolbarCharacterCounterBody2 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both texts become null and calibrationViewVisible stays false,
            // which hides the container.
            if (model != null) {
                // read model.header
                Header = model.getHeader();
                // read model.subHeader
                androidxFragmentAppStringsToolbarCharacterCounterBody2 = model.getSubHeader();
                // read model.calibrationViewVisible
                calibrationViewVisible = model.isCalibrationViewVisible();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, Header);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingsKt.setVisibleOrGone(this.container, calibrationViewVisible);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTextView, androidxFragmentAppStringsToolbarCharacterCounterBody2);
            }
        }
    }
}
