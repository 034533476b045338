/*
 * Binds an amount-option item state and a prescription detail view model to a row with a label, a
 * value text that also acts as a link, and a group of link views. The item state drives what is
 * shown. The view model is kept only for clicks, where one click callback routes taps on the value
 * text to handleClickedFillOption. The setters mark bits in dirtyFlags (1 for the item state, 2
 * for the view model), invalidateAll sets bit 4, and each of them requests a rebind.
 * executeBindings consumes the bits: it refreshes texts and visibility when the state changes, and
 * it attaches the click listener only on a full redraw.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptions365ItemState;

public class PrescriptionFillOptionBinding extends ItemStatePrescriptionDetails365AmountOptionsBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;

    @NonNull
    public final Group linkGroup;
    @Nullable
    public final View.OnClickListener fillOptionClickListener;
    /**
     * Bits guarded by this object's lock: 1 for the item state, 2 for the view model, 4 for a full
     * redraw.
     */
    public long dirtyFlags;

    public PrescriptionFillOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public PrescriptionFillOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.dirtyFlags = -1;
        this.amountOptionsLayout.setTag(null);
        // The group is taken from index 3; indexes 0 to 2 went to the superclass as the layout,
        // the label and the value.
        this.linkGroup = (Group) bindings[3];
        this.linkGroup.setTag(null);
        this.amountLabel.setTag(null);
        this.amountValue.setTag(null);
        setRootTag(root);
        // listeners
        fillOptionClickListener = new ClickCallback(this,1);
        // Sets the flags to 4, replacing -1, so the first executeBindings both binds the texts and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id fails its cast.
        if (BR.itemState == variableId) {
            setItemState((AmountOptions365ItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PrescriptionDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable AmountOptions365ItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PrescriptionDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 on its own changes no view, because executeBindings tests only masks 5 and 4.
            // For example, flags of 2 give 2 & 5 = 0 and 2 & 4 = 0. The view model is read only
            // when a click arrives.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int functionId, View view) {
        final AmountOptions365ItemState itemState = this.itemState;
        final PrescriptionDetailViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // fillOption
            viewModel.handleClickedFillOption(itemState);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AmountOptions365ItemState itemState = this.itemState;
        boolean hideGroupIsLinkVisible = false;
        String toChangeTo = null;
        String messageForHiddenFillOption = null;
        // Mask 5 means the item state changed (1) or a full redraw is due (4). A null item state
        // leaves the link flag false and both texts null.
        if ((dirtyFlags & 5) != 0) {
            if (itemState != null) {
                // read itemState.linkTextForHiddenFillOption
                toChangeTo = itemState.getLinkTextForHiddenFillOption();
                // read itemState.messageForHiddenFillOption
                messageForHiddenFillOption = itemState.getMessageForHiddenFillOption();
                // read itemState.linkVisible
                hideGroupIsLinkVisible = itemState.isLinkVisible();
            }
        }
        // batch finished
        if ((dirtyFlags & 5) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.linkGroup, hideGroupIsLinkVisible);
            // The label receives the hidden-fill-option message and the value view receives the
            // link text.
            ViewBindingsKt.setVisibleWithTextOrGone(this.amountLabel, messageForHiddenFillOption);
            ViewBindingsKt.setVisibleWithTextOrGone(this.amountValue, toChangeTo);
        }
        // Only a full redraw (bit 4) attaches the listener. Because the listener reads the current
        // fields on each click, it does not need reattaching when the state or the view model
        // changes.
        if ((dirtyFlags & 4) != 0) {
            this.amountValue.setOnClickListener(fillOptionClickListener);
        }
    }
}
