/*
 * Binds a vaccination-record details row from a VaccinationRecordInfoItemState: background and
 * icon resource ids, subheader text, title text and separator visibility.
 * setVaccinationRecordInfoItemState stores the state, raises bit 0x1 and requests a rebind.
 * executeBindings swaps the flags out under the lock and, when bit 0x1 or the invalidate bit 0x2
 * is set, reads the state once and writes all five values. No click listeners or observed fields
 * exist, so the state object is the only input.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.medicalrecords.MmrBindingAdapters;
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordInfoItemState;

public class VaccinationRecordDetailsBindingImpl extends VaccinationRecordDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VaccinationRecordDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected, indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VaccinationRecordDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order must match the base-class parameters: bindings[4] separator, [1] icon, [3]
        // subheader, [2] title.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorView.setTag(null);
        this.iconView.setTag(null);
        this.subHeaderView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, which the 0x3 mask accepts, so the first pass always binds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to rebind every view.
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
        // Any id other than the info item state returns false.
        if (BR.vaccinationRecordInfoItemState == variableId) {
            setVaccinationRecordInfoItemState((VaccinationRecordInfoItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVaccinationRecordInfoItemState(@Nullable VaccinationRecordInfoItemState VaccinationRecordInfoItemState) {
        this.infoItemState = VaccinationRecordInfoItemState;
        synchronized(this) {
            // Bit 0x1 triggers all five writes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vaccinationRecordInfoItemState);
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
        // With a null state, strings stay null, resource ids 0 and the separator false.
        java.lang.String vaccinationRecordInfoItemStateTitle = null;
        java.lang.String vaccinationRecordInfoItemStateSubHeader = null;
        boolean vaccinationRecordInfoItemStateSeparatorVisible = false;
        int vaccinationRecordInfoItemStateIconRes = 0;
        int vaccinationRecordInfoItemStateBackgroundRes = 0;
        VaccinationRecordInfoItemState vaccinationRecordInfoItemState = infoItemState;

        // Passes for bit 0x1 or 0x2; for example flags 0x3 & 0x3 = 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vaccinationRecordInfoItemState != null) {
                    // read vaccinationRecordInfoItemState.title
                    vaccinationRecordInfoItemStateTitle = vaccinationRecordInfoItemState.getTitle();
                    // read vaccinationRecordInfoItemState.subHeader
                    vaccinationRecordInfoItemStateSubHeader = vaccinationRecordInfoItemState.getSubHeader();
                    // read vaccinationRecordInfoItemState.separatorVisible
                    vaccinationRecordInfoItemStateSeparatorVisible = vaccinationRecordInfoItemState.isSeparatorVisible();
                    // read vaccinationRecordInfoItemState.iconRes
                    vaccinationRecordInfoItemStateIconRes = vaccinationRecordInfoItemState.getIconRes();
                    // read vaccinationRecordInfoItemState.backgroundRes
                    vaccinationRecordInfoItemStateBackgroundRes = vaccinationRecordInfoItemState.getBackgroundRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background is passed as a resource id here, resolved inside
            // setBackgroundDrawable.
            ViewBindingsKt.setBackgroundDrawable(this.rootLayout, vaccinationRecordInfoItemStateBackgroundRes);
            ViewBindingsKt.setVisibleOrInvisible(this.separatorView, vaccinationRecordInfoItemStateSeparatorVisible);
            ViewBindingsKt.setImageSrc(this.iconView, vaccinationRecordInfoItemStateIconRes);
            ViewBindingsKt.setTextOrEmpty(this.subHeaderView, vaccinationRecordInfoItemStateSubHeader);
            // How the title string is shown is decided by MmrBindingAdapters rather than by a
            // plain text set.
            MmrBindingAdapters.setVaccinationRecordDateTitle(this.titleView, vaccinationRecordInfoItemStateTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vaccinationRecordInfoItemState
        flag 1 (0x2L): null
    flag mapping end*/
}
