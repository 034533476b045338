package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

@SuppressWarnings({"WeakerAccess", "deprecation"})
public class ShippingMethodBinding extends CheckoutContactInfoFooterBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // shipping_method_view has no bound expression, so it is looked up by id into slot 2, the
        // first view cast in the constructor.
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.shipping_method_view, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ShippingMethodBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 is contactInfoText, 2 is the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ShippingMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; bindings[2] and bindings[1] fill the parent's view
        // fields in its parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contactInfoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        // Replaces -1L with 0x4 so the first pass sets both the text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids return false and leave both variables unchanged.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ContactInfoFooterItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ContactInfoFooterItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone redraws nothing; the callback reads mViewModel when the text is
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        java.lang.String itemStateButton = null;
        java.lang.String itemStateButtonAda = null;
        org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ContactInfoFooterItemState itemState = this.mItemState;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null state leaves both strings null, which clears the text and the
                // description.
                if (itemState != null) {
                    // read itemState.button
                    itemStateButton = itemState.getButton();
                    // read itemState.buttonAda
                    itemStateButtonAda = itemState.getButtonAda();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactInfoText, itemStateButton);
            // setContentDescription needs API level 4.
            if (getBuildSdkInt() >= 4) {
                this.contactInfoText.setContentDescription(itemStateButtonAda);
            }
        }
        // The listener is attached once; because the view model is read at click time, it never
        // needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contactInfoText.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click is ignored while no view model is set.
        if (viewModelJavaLangObjectNull) {




            viewModel.onUpdateContactInfoAction();
        }
    }
}
