/*
 * Binds one prescription row of the transfer confirmation list from an RxInfoItemState: two
 * title/subtitle pairs, a footer badge and a bottom divider. setItemState stores the state in the
 * parent's viewModel field, sets a dirty bit and requests a rebind. executeBindings then reads
 * every value from that state and writes texts, the accessibility label and visibilities in one
 * pass. Bit 0x1 marks a new item state and 0x2 a full invalidation, and either one rewrites the
 * whole row.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.rxtransfer.BR;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.RxInfoItemState;

public class RxConfirmationItemBinding2 extends ItemRxConfirmationRxInfoBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept in this class next to the inherited views; its visibility is the one value here derived
     * from the row's position.
     */
    public final View dividerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts as all ones and is replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RxConfirmationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0 and the six views read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RxConfirmationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding tags are cleared after lookup, and setRootTag then leaves this binding
        // retrievable from the root view.
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.firstTitleView.setTag(null);
        this.firstSubtitleView.setTag(null);
        this.secondTitleView.setTag(null);
        this.secondSubtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 drops any earlier bits; 2 & 0x3 is nonzero, so the next bind rewrites
            // every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only itemState is accepted; any other id returns false and leaves the row unchanged.
        if (BR.itemState == variableId) {
            setItemState((RxInfoItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable RxInfoItemState itemState) {
        // The item state is kept in the inherited field named viewModel, and executeBindings reads
        // it back from there.
        this.viewModel = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so every value in this pass comes from one item state even if setItemState
        // runs in the meantime.
        RxInfoItemState itemState = this.viewModel;
        String rxName = null;
        String rxFrom = null;
        boolean shouldShowFooter = false;
        boolean isLastItem = false;
        String rxRequestedInfo = null;
        String rxAvailableInfo = null;
        String transferredRxBadgeLabelADA = null;
        String transferredRxBadgeLabel = null;

        // 0x3 covers both the item-state bit and the invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state every string stays null and both flags stay false until the
            // inversion below.
            if (itemState != null) {
                // read itemState.rxName
                rxName = itemState.getRxName();
                // read itemState.rxFrom
                rxFrom = itemState.getRxFrom();
                // read itemState.recentlyTransferredPrescriptionFlag
                shouldShowFooter = itemState.getRecentlyTransferredPrescriptionFlag();
                // read itemState.isLastItem()
                isLastItem = itemState.isLastItem();
                // read itemState.rxRequestedInfo
                rxRequestedInfo = itemState.getRxRequestedInfo();
                // read itemState.rxAvailableInfo
                rxAvailableInfo = itemState.getRxAvailableInfo();
                // read itemState.getTransferredRxBadgeLabelADA()
                transferredRxBadgeLabelADA = itemState.getTransferredRxBadgeLabelADA();
                // read itemState.getTransferredRxBadgeLabel()
                transferredRxBadgeLabel = itemState.getTransferredRxBadgeLabel();
            }
            // The flag is inverted so it can be passed straight to setVisibleOrGone. For example,
            // a middle row has isLastItem() false, which becomes true and shows the divider. A
            // null item state also ends as true.
            isLastItem = !isLastItem;
        }

        // the divider is shown for every item except the last one
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.dividerView, isLastItem);
            // rxAvailableInfo and rxFrom fill the first pair, and rxName and rxRequestedInfo fill
            // the second. Each goes through textOrContentUnavailable, possibly as null.
            PharmacyBindingAdapters.textOrContentUnavailable(this.firstTitleView, rxAvailableInfo);
            PharmacyBindingAdapters.textOrContentUnavailable(this.firstSubtitleView, rxFrom);
            PharmacyBindingAdapters.textOrContentUnavailable(this.secondTitleView, rxName);
            PharmacyBindingAdapters.textOrContentUnavailable(this.secondSubtitleView, rxRequestedInfo);
            // The footer always gets its text and accessibility label, even when the flag below
            // hides it; with a null state it is hidden.
            PharmacyBindingAdapters.textOrContentUnavailable(this.footerView, transferredRxBadgeLabel);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.footerView, transferredRxBadgeLabelADA);
            // read itemState.recentlyTransferredPrescriptionFlag ? View.VISIBLE : View.GONE
            ViewBindingsKt.setVisibleOrGone(this.footerView, shouldShowFooter);
        }
    }
}
