/*
 * Binds an AutoRefillStatusBannerItemState to an auto-refill status banner row. The state's
 * subtitle is written into statusTextView and its title into detailsTextView through
 * textOrContentUnavailable, and the title also becomes detailsTextView's content description.
 * setItemState marks bit 0x1 and invalidateAll marks 0x2. executeBindings consumes both bits
 * before pushing values. The status image is found by id only and receives no value.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;

public class MedicationItemBinding extends MedlistAutoRefillStatusBannerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // status_field_imageview has no expression, so it is placed in slot 3 by its id.
        sViewsWithIds.put(R.id.status_field_imageview, 3);
    }

    /**
     * Pending-change bits, guarded by this: 0x1 for itemState and 0x2 for a full rebind. The
     * initial all-ones value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public MedicationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root layout at 0, two tagged text views at 1 and 2, and
        // the id-mapped status image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MedicationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.statusTextView.setTag(null);
        this.detailsTextView.setTag(null);
        setRootTag(root);
        // Queues the first bind so both text views are filled even when no item state has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.itemState returns false, which tells the caller that this layout
        // does not use that variable. A value of another type fails the cast.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AutoRefillStatusBannerItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AutoRefillStatusBannerItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are snapshotted and cleared while holding the lock, so concurrent setters leave
        // their bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemStateTitle = null;
        java.lang.String itemStateSubTitle = null;
        org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AutoRefillStatusBannerItemState itemState = this.mItemState;

        // After setItemState(s) the bits are 0x1, and 0x1 & 0x3 is nonzero, so both getters run.
        // With a null state, title and subtitle stay null and textOrContentUnavailable still
        // receives them.
        if ((dirtyFlags & 0x3L) != 0) {

            if (itemState != null) {
                // read itemState.title
                itemStateTitle = itemState.getTitle();
                // read itemState.subTitle
                itemStateSubTitle = itemState.getSubTitle();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.statusTextView, itemStateSubTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.detailsTextView, itemStateTitle);
            // setContentDescription exists from API level 4 onward, so the call is guarded by the
            // build SDK check.
            if(getBuildSdkInt() >= 4) {
                this.detailsTextView.setContentDescription(itemStateTitle);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
