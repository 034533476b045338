/*
 * Binds the status message row of the prescription amount options to its item state. The message
 * string decides whether the image, the container and the message text are shown, and the
 * accessibility string becomes the message's content description. A view model can be stored, but
 * it takes no part in binding. Only the item-state setter and invalidateAll set dirty bits, and
 * executeBindings acts when either of those bits is set.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsStatusMessageItemState;

public class PrescriptionAmountOptionsBinding2 extends PrescriptionAmountStatusMessageBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Only the divider is mapped by id; the other three views are found through their binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 = itemState, 4 = full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the divider, which the constructor passes first to the base class.
        sViewsWithIds.put(R.id.divider_view, 3);
    }

    public PrescriptionAmountOptionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 container, 1 image, 2 message text and 3 divider, matching the casts in
        // the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PrescriptionAmountOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in the order divider, image, container, message,
        // which is not the slot order.
        super(bindingComponent, root, 0, (View) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);
        // The binding tags on the three tagged views are cleared after mapping; the divider, found
        // by id, has no tag to clear.
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((AmountOptionsStatusMessageItemState) variable);
        } else {
            // The check is inverted, but the outcome matches the other bindings: a viewModel id is
            // accepted and any other id returns false.
            if (BR.viewModel != variableId) {
                variableSet = false;
            } else {
                setViewModel((PrescriptionDetailViewModel) variable);
            }
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable AmountOptionsStatusMessageItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PrescriptionDetailViewModel viewModel) {
        // Only stores the reference, with no dirty bit or rebind request, because executeBindings
        // reads nothing from the view model.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmountOptionsStatusMessageItemState itemState = this.mItemState;
        String amountOptionsStatusMessage = null;
        String amountOptVisibild = null;

        // Mask 0x5 is item state (1) or full rebind (4); after the first full pass, only
        // setItemState leads to new work here.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item state leaves both strings null, and that null message is handed to the
            // visibility helpers.
            if (itemState != null) {
                amountOptionsStatusMessage = itemState.getAmountOptionsStatusMsg();
                amountOptVisibild = itemState.getAmountOptionStatusMsgADA();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three views are driven by the same message string, so they are shown or hidden
            // together.
            ViewBindingsKt.setVisibleOrGone(imageView, amountOptionsStatusMessage);
            ViewBindingsKt.setVisibleOrGone(container, amountOptionsStatusMessage);
            ViewBindingsKt.setVisibleWithTextOrGone(messageText, amountOptionsStatusMessage);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // Set on every item-state pass, so a null accessibility string clears any earlier
                // description.
                messageText.setContentDescription(amountOptVisibild);
            }
        }
    }
}
