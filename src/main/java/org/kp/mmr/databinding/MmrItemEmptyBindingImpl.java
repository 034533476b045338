/*
 * Binds the empty-list row: the empty item state supplies a string resource id for the message
 * view, while the view model is only stored. Setting the state raises bit 0x2 and requests a
 * rebind; executeBindings takes and clears the bits under the lock and sets the message when bit
 * 0x2 or the invalidate bit 0x4 is present.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel;
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsEmptyItemState;

public class MmrItemEmptyBindingImpl extends MmrItemEmptyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image view is looked up by id into slot 2, not through a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 2 is where the constructor reads the image view passed to the base class.
        sViewsWithIds.put(R.id.mmr_item_load_empty, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView emptyMessageView;

    public MmrItemEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 message text, 2 the id-mapped image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MmrItemEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The message view lives here, unlike the image view, which belongs to the base class.
        this.emptyMessageView = (android.widget.TextView) bindings[1];
        this.emptyMessageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the first pass sets the message.
                mDirtyFlags = 0x4L;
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
        // Two ids are recognized; any other id returns false.
        if (BR.mmrItemsViewModel == variableId) {
            setMmrItemsViewModel((HealthSummaryViewModel) variable);
        }
        else if (BR.mmrItemsEmptyItemState == variableId) {
            setMmrItemsEmptyItemState((MMRItemsEmptyItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit and no change notification here, so a new view model causes no rebind; bit 0x1
     * is never set.
     */
    public void setMmrItemsViewModel(@Nullable HealthSummaryViewModel MmrItemsViewModel) {
        this.mmrItemsViewModel = MmrItemsViewModel;
    }
    public void setMmrItemsEmptyItemState(@Nullable MMRItemsEmptyItemState MmrItemsEmptyItemState) {
        this.emptyItemState = MmrItemsEmptyItemState;
        synchronized(this) {
            // Bit 0x2 is the one executeBindings checks for state changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mmrItemsEmptyItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mmrItemsEmptyItemStateEmptyMsg = 0;
        MMRItemsEmptyItemState mmrItemsEmptyItemState = emptyItemState;

        // 0x6 covers the state bit 0x2 and the invalidate bit 0x4; flags 0x1 alone gives 0x1 & 0x6
        // = 0 and skip.
        if ((dirtyFlags & 0x6L) != 0) {

                if (mmrItemsEmptyItemState != null) {
                    // read mmrItemsEmptyItemState.emptyMsg
                    mmrItemsEmptyItemStateEmptyMsg = mmrItemsEmptyItemState.getEmptyMsg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null state the resource id passed is 0, and what appears is left to
            // setTextResource.
            ViewBindingsKt.setTextResource(this.emptyMessageView, mmrItemsEmptyItemStateEmptyMsg);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mmrItemsViewModel
        flag 1 (0x2L): mmrItemsEmptyItemState
        flag 2 (0x4L): null
    flag mapping end*/
}
