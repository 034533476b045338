/*
 * Binds a section-header row: setting a MedicalRecordSectionTitleItemState stores it, raises bit
 * 0x1 and requests a rebind, and executeBindings then copies the section name into the text view
 * and sets its visibility. Bit 0x2 is the full-invalidate bit the constructor sets, so the first
 * pass runs even before any state is supplied.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordSectionTitleItemState;

public class MedicalRecordSectionHeaderBindingImpl extends MedicalRecordSectionHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MedicalRecordSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are collected: 0 is the root layout, 1 the section-name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MedicalRecordSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionNameView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, replacing the all-ones initializer; 0x2 lies inside the 0x3
        // mask, so the first pass binds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only one variable id is recognized; every other id returns false.
        if (BR.medicalRecordSectionItemState == variableId) {
            setMedicalRecordSectionItemState((MedicalRecordSectionTitleItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedicalRecordSectionItemState(@Nullable MedicalRecordSectionTitleItemState MedicalRecordSectionItemState) {
        this.sectionItemState = MedicalRecordSectionItemState;
        synchronized(this) {
            // Bit 0x1 triggers both the text and the visibility writes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medicalRecordSectionItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together keeps a setter that runs mid-pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null state the name stays null and visibility stays false.
        boolean sectionItemStateIsVisible = false;
        java.lang.String sectionItemStateSectionName = null;
        MedicalRecordSectionTitleItemState sectionItemState = this.sectionItemState;

        // Passes for bit 0x1 or 0x2; for example flags 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

                if (sectionItemState != null) {
                    // read sectionItemState.isVisible()
                    sectionItemStateIsVisible = sectionItemState.isVisible();
                    // read sectionItemState.sectionName
                    sectionItemStateSectionName = sectionItemState.getSectionName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.setTextOrEmpty(this.sectionNameView, sectionItemStateSectionName);
            ViewBindingsKt.setVisibleOrGone(this.sectionNameView, sectionItemStateIsVisible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicalRecordSectionItemState
        flag 1 (0x2L): null
    flag mapping end*/
}
