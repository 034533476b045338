/*
 * Binds one medical-bills info row to a MedicalBillsItemState: its MedicalBillsInfoItemState
 * supplies an accessibility title label for subtitleText and a flag that sets the visibility of
 * dividerLine. setInfoItem and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings reads and clears them under the lock, then writes both values. Nothing is
 * observed, so changes inside an item show only after setInfoItem is called again.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.viewmodel.MedicalBillsItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class MedicalBillsInfoItemBinding2 extends ItemMedicalBillsBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 of the bindings array come from these ids; slots 0 to 2 are tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_icon_imageview, 3);
        sViewsWithIds.put(R.id.description_textview, 4);
    }

    /**
     * Bit 1 means a new item was set and bit 2 a full invalidation; mask 3 tests for either.
     */
    public long mDirtyFlags = -1L;

    public MedicalBillsInfoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MedicalBillsInfoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has a slot to report and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.subtitleText.setTag(null);
        this.dividerLine.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone passes mask 3, so the first pass writes both values even before an
                // item is set.
                mDirtyFlags = 2L;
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
            // Only BR.infoItem is taken; any other id returns false.
            if (BR.infoItem == variableId) {
                setInfoItem((org.kp.m.billpay.viewmodel.MedicalBillsItemState) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setInfoItem(@Nullable org.kp.m.billpay.viewmodel.MedicalBillsItemState InfoItem) {
        // Null is allowed; on the next pass it yields a null text resource and a false divider
        // flag.
        this.mItem = InfoItem;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.infoItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a setInfoItem call during the update schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedicalBillsItemState InfoItem = this.mItem;
        org.kp.m.billpay.viewmodel.MedicalBillsInfoItemState InfoItemMedicalBillsInfoItemState = null;
        boolean infoItemMedicalBillsInfoItemStateShowSepator = false;
        org.kp.m.core.textresource.TextResource infoItemMedicalBillsInfoItemStateSboBillTitleAccessLabel = null;

        if ((dirtyFlags & 3L) != 0) {
                if (InfoItem != null) {
                    InfoItemMedicalBillsInfoItemState = InfoItem.getMedicalBillsInfoItemState();
                }

                // With no info state, both values keep their defaults: a null label and a false
                // separator flag.
                if (InfoItemMedicalBillsInfoItemState != null) {
                    infoItemMedicalBillsInfoItemStateSboBillTitleAccessLabel = InfoItemMedicalBillsInfoItemState.sboBillTitleAccessLabel();
                    infoItemMedicalBillsInfoItemStateShowSepator = InfoItemMedicalBillsInfoItemState.getShowSepator();
                }
        }
        // Same mask as the block above, so both writes run whenever the values were recomputed.
        if ((dirtyFlags & 3L) != 0) {
            //Databindings
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.subtitleText, infoItemMedicalBillsInfoItemStateSboBillTitleAccessLabel);
            ViewBindingsKt.setVisibleOrGone(this.dividerLine, infoItemMedicalBillsInfoItemStateShowSepator);
        }
    }

}
