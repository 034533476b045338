/*
 * Binds one pickup-type row. A PharmacyPickUpTypeItemState fills a radio button, title, subtitle
 * and divider, and a tap on the radio button or subtitle passes the item's fulfilment type to a
 * CheckoutFlowViewModel. The setters record what changed as bits in dirtyFlags and request a
 * rebind, and executeBindings later takes and clears that mask and updates only the affected
 * views. Bit 0x1 marks the item state, 0x2 the view model, and 0x4 a full invalidation, which is
 * also when click listeners are attached. Both listeners are ClickCallback objects that call back
 * into _internalCallbackOnClick with source id 1 or 2.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PickUpItemBindingImpl extends CheckoutPickupTypeItemBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // delivery_address_view has no binding expression, so it is found by id and put in slot 5
        // of the bindings array; the constructor hands that slot to the superclass as its first
        // view.
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.delivery_address_view, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the
     * constructor's invalidateAll narrows it to 0x4; every read and write happens under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    public PickUpItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, indices 0 to 5, which must cover every index the
        // next constructor reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PickUpItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot use: 5 is the delivery address view, 3 the title, 1 the radio button, 2 the
        // subtitle, 4 the divider, and 0 is the root kept in rootLayout below. The 0 is the number
        // of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags only serve to locate views during mapBindings, so they are cleared once
        // mapping is done.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.radioButton.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        this.mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        this.mCallback2 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);
        // Triggers the first bind; without it the views keep their layout defaults and no click
        // listener is ever set, because listeners are only attached when bit 0x4 is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 falls inside both masks in
                // executeBindings (0x5 and 0x4), so every view update runs anyway.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    // Any set bit counts, including a view-model change that no view depends on.
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller learns this layout has no such variable; a known
        // id with a value of the wrong type throws ClassCastException at the cast.
        if (org.kp.m.pharmacy.BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PharmacyPickUpTypeItemState) variable);
        }
        else if (org.kp.m.pharmacy.BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PharmacyPickUpTypeItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // OR keeps other pending bits; bit 0x1 falls inside the 0x5 mask, so the item's texts,
            // check state and divider are reapplied.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in neither mask used by executeBindings (0x5, 0x4), so a new view model
            // changes no view; it is only read when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter running during the pass sets fresh
        // bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemStateGetPickUpPromiseTime = null;
        java.lang.String itemStateGetPickUpTitleAda = null;
        boolean itemStateIsChecked = false;
        // Read once so the whole pass uses one item state even if setItemState runs meanwhile.
        org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PharmacyPickUpTypeItemState ItemState = this.itemState;
        java.lang.String itemStateGetPickUpTitle = null;
        boolean itemStateGetShouldDisplayDivider = false;

        // 0x5 is item-state bit 0x1 plus full-invalidation bit 0x4. After only setItemState, 0x1 &
        // 0x5 = 0x1, so the block runs; after only setViewModel, 0x2 & 0x5 = 0, so it is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item state the defaults are bound: null texts, an unchecked radio
                // button and a false divider flag.
                if (ItemState != null) {
                    // read ItemState.pickUpPromiseTime
                    itemStateGetPickUpPromiseTime = ItemState.getPickUpPromiseTime();
                    // read ItemState.checked
                    itemStateIsChecked = ItemState.isChecked();
                    // read ItemState.pickUpTitleAda
                    itemStateGetPickUpTitleAda = ItemState.getPickUpTitleAda();
                    // read ItemState.shouldDisplayDivider
                    itemStateGetShouldDisplayDivider = ItemState.getShouldDisplayDivider();
                    // read ItemState.pickUpTitle
                    itemStateGetPickUpTitle = ItemState.getPickUpTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title view shows the pickup promise time, while the subtitle view shows the
            // pickup title.
            org.kp.m.pharmacy.PharmacyBindingAdapters.setHtmlTextOrContentUnavailable(this.titleText, itemStateGetPickUpPromiseTime);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, itemStateIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemStateGetPickUpTitle);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.divider, itemStateGetShouldDisplayDivider);
            // api target 4
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(itemStateGetPickUpTitleAda);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on full invalidation; they read the current view model and
            // item state at tap time, so later setter calls need no new listeners.
            this.radioButton.setOnClickListener(mCallback1);
            this.subtitleText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel viewModel = this.viewModel;
        // ItemState
        org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PharmacyPickUpTypeItemState ItemState = this.itemState;
        // viewModel != null
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModel = false;
        // viewModel != null && ItemState != null
        boolean viewModelJavaLangObjectNullItemStateJavaLangObjectNull = false;



        // Both ids do the same thing. When the view model and item state are both set, the item's
        // fulfilment type goes to updatePickUpMethod. If either is null, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                androidxDatabindingViewDataBindingSafeUnboxViewModel = (viewModel) != (null);
                 // viewModel != null && ItemState != null
                viewModelJavaLangObjectNullItemStateJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxViewModel) && ((ItemState) != (null));
                // viewModel != null && ItemState != null
                if (viewModelJavaLangObjectNullItemStateJavaLangObjectNull) {


                    // read ItemState.fulfilmentType
                    viewModel.updatePickUpMethod(ItemState.getFulfilmentType());
                }
                break;
            }
            case 2: {
                // viewModel != null
                androidxDatabindingViewDataBindingSafeUnboxViewModel = (viewModel) != (null);
                 // viewModel != null && ItemState != null
                viewModelJavaLangObjectNullItemStateJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxViewModel) && ((ItemState) != (null));
                // viewModel != null && ItemState != null
                if (viewModelJavaLangObjectNullItemStateJavaLangObjectNull) {


                    // read ItemState.fulfilmentType
                    viewModel.updatePickUpMethod(ItemState.getFulfilmentType());
                }
                break;
            }
        }
    }
}
