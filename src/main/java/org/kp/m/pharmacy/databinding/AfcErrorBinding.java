/*
 * Binds an error banner row to an AfcErrorItemState. setItemState stores the state and requests a
 * rebind, and executeBindings later copies the state's error title and retry message into the
 * title and message text views. mDirtyFlags records what changed since the last pass: bit 1 is a
 * new item state and bit 2 is a full refresh. Every read and write of it is synchronized on the
 * binding, so a setter and a binding pass cannot drop each other's bits.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AfcErrorItemState;

public class AfcErrorBinding extends MedListAfcErrorBannerBinding {
    
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; error_imageview
     * goes to slot 3 and reaches the parent as the image view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * the flags to the refresh bit.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mcv1;

    static {
        sViewsWithIds.put(R.id.error_imageview, 3);
    }

    public AfcErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root layout at 0, the two text views at 1 and 2, and the
        // image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AfcErrorBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);

        // Clears the binding tags left on the views once they have been mapped.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.mcv1 = (ConstraintLayout) bindings[0];
        this.mcv1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((AfcErrorItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable AfcErrorItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AfcErrorItemState itemState = this.itemState;
        
        
        String errorTitleContent = null;
        String afcRetryMessageContent = null;

        // Mask 3 is the item-state bit or the refresh bit. For example, flags 2 from invalidateAll
        // give 2 & 3 = 2, so both texts are set even if no state was ever supplied. With a null
        // state, both strings stay null and null is passed to the adapter.
        if ((dirtyFlags & 3L) != 0) {
            if (itemState != null) {
                afcRetryMessageContent = itemState.getAfcRetryMessage();
                errorTitleContent = itemState.getAfcErrorTitle();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, errorTitleContent);
            PharmacyBindingAdapters.textOrContentUnavailable(this.messageText, afcRetryMessageContent);
        }
    }

}
