/*
 * Binds an auto-refill error card: an item state supplies the error message, the payment-button
 * text and an accessibility label for the icon, title and message views, and taps on the message
 * view go to the view model. Each setter stores its value, ORs one bit into mDirtyFlags and
 * requests a rebind; executeBindings then copies and clears the bits under a lock and rewrites
 * only the views whose inputs changed. The view model is never read while binding, only when a tap
 * arrives, so setting it alone leaves every view untouched. Bit 0x4 marks a full refresh and is
 * the only bit that attaches the click listener.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

@SuppressWarnings("all")
public class AutoRefillItemBinding extends ItemDefaultCardErrorBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    // stateful
    public long mDirtyFlags = -1L;

    public AutoRefillItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: the root layout at index 0 and the three child
        // views at 1 to 3. No id table is given, so every slot comes from the layout's binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AutoRefillItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes bindings[1], [2] and [3] in its own parameter order. Each
        // cast throws ClassCastException if the layout puts a different view type at that index.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        // Replaces the -1 initial flags with 0x4, so the first executeBindings writes every view
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending item-state or view-model bits are
                // dropped. That is harmless because a full refresh re-reads every input anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only itemState and viewModel are accepted. Any other id returns false so the caller can
        // tell this layout does not use that variable, and a value of the wrong type throws on the
        // cast.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.DefaultCardErrorItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.DefaultCardErrorItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // The OR keeps other pending bits; for example, setViewModel followed by setItemState
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. A change made inside an item state object shows only
        // after setItemState is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that races with this pass either
            // lands in this snapshot or sets a fresh bit for the next pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemStateErrorMessage = null;
        org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.DefaultCardErrorItemState ItemState = this.itemState;
        java.lang.String itemStateDefaultPaymentButton = null;
        java.lang.String itemStateAlertADA = null;

        // 0x5 is itemState (0x1) or full refresh (0x4). For example, after setViewModel alone
        // dirtyFlags is 0x2, and 0x2 & 0x5 = 0, so no view is written.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item state all three strings stay null and are still written below.
                if (ItemState != null) {
                    // read itemState.errorMessage
                    itemStateErrorMessage = ItemState.getErrorMessage();
                    // read itemState.defaultPaymentButton
                    itemStateDefaultPaymentButton = ItemState.getDefaultPaymentButton();
                    // read itemState.alertADA
                    itemStateAlertADA = ItemState.getAlertADA();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is set only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(itemStateAlertADA);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemStateErrorMessage);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.messageText, itemStateDefaultPaymentButton);
        }
        // The listener is attached only on a full refresh. It reads the view model when tapped, so
        // it needs no reattaching after setViewModel.
        if ((dirtyFlags & 0x4L) != 0) {

            this.messageText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at tap time; if it is null, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.launchManagePaymentScreen();
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
