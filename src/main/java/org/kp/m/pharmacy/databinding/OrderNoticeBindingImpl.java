/*
 * Binds a MultipleOrderNoticeItemState to an order-confirmation notice row: the title and subtitle
 * text, plus the content description of the icon. The setter stores the state, sets dirty bit 0x1
 * and requests a rebind. executeBindings copies and clears the flags under the lock, then applies
 * the values when bit 0x1 or the full-rebind bit 0x2 is set. There is no view model and no click
 * listener.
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
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.MultipleOrderNoticeItemState;

public class OrderNoticeBindingImpl extends OrderConfirmationMultipleNoticeBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces this with 0x2.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout boundView;

    public OrderNoticeBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Four slots: the root at 0 and the icon and two text views at 1 to 3.
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    public OrderNoticeBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.boundView = (ConstraintLayout) bindings[0];
        boundView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit and is part of both 0x3 masks, so all three views are
            // refreshed.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.multipleOrderNoticeItemState == variableId) {
            setMultipleOrderNoticeItemState((MultipleOrderNoticeItemState) variable);
        }
        else {
            // Only the multipleOrderNoticeItemState id is accepted. Any other id, including
            // itemState, returns false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setMultipleOrderNoticeItemState(@Nullable MultipleOrderNoticeItemState MultipleOrderNoticeItemState) {
        // Kept in the itemState field, which is the field executeBindings reads.
        this.itemState = MultipleOrderNoticeItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.multipleOrderNoticeItemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a concurrent setter's bit survives for the
            // next pass.
            this.dirtyFlags = 0;
        }

        MultipleOrderNoticeItemState itemState = this.itemState;

        java.lang.String itemStateErrorIconAda = null;
        java.lang.String itemStateSubtitle = null;
        java.lang.String itemStateTitle = null;
        // 0x3 is the state bit 0x1 plus the full-rebind bit 0x2. For example, flags of 0x1 after
        // the setter give 0x1 & 0x3 = 1, so the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state all three strings stay null and are passed on as null.
                if (itemState != null) {
                    // read itemState.errorIconAda
                    itemStateErrorIconAda = itemState.getErrorIconAda();
                    // read itemState.subtitle
                    itemStateSubtitle = itemState.getSubtitle();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // The icon receives only a content description from errorIconAda. This binding
                // never sets its image.
                this.iconImage.setContentDescription(itemStateErrorIconAda);
            }
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, itemStateTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleText, itemStateSubtitle);
        }
    }
}
