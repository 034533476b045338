/*
 * Implements the code of conduct binding by recording in mDirtyFlags which of its two variables
 * changed, then letting one binding adapter render the text from both. Each setter stores its
 * value, sets a bit and asks for a rebind. executeBindings later snapshots and clears the bits,
 * and calls AppointmentBindingAdapters.enableCodeOfConductLinkText whenever any bit was set.
 * Variables passed by id go through setVariable to the same setters.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentlist.view.AppointmentBindingAdapters;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.mobile.core.aem.CodeOfConduct;

public class CodeOfConductLayoutBindingImpl extends CodeOfConductLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CodeOfConductLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public CodeOfConductLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.codeOfConductText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind, while bits 1 and 2 belong to the view model and code of
            // conduct setters, so mask 7 in executeBindings covers all three.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            return j != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false only for ids other than viewModel and codeOfConduct, so callers can tell
        // the variable was not applied.
        if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        } else if (AppointmentsBR.codeOfConduct != variableId) {
            variableSet = false;
        } else {
            setCodeOfConduct((CodeOfConduct) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AppointmentListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The field is assigned before the bit is set, so a rebind that reads the flags sees
            // the new value.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }

    public void setCodeOfConduct(@Nullable CodeOfConduct codeOfConduct) {
        this.mCodeOfConduct = codeOfConduct;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(AppointmentsBR.codeOfConduct);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during the rebind sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppointmentListViewModel viewModel = this.mViewModel;
        CodeOfConduct codeOfConduct = this.mCodeOfConduct;
        // Example: after only setCodeOfConduct, the flags are 2, and 2 & 7 is nonzero. The adapter
        // then runs with the new code of conduct and whatever view model is held, which may still
        // be null.
        if ((dirtyFlags & 7) != 0) {
            AppointmentBindingAdapters.enableCodeOfConductLinkText(this.codeOfConductText, codeOfConduct, viewModel);
        }
    }
}
