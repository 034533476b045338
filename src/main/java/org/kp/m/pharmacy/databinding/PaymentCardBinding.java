package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

@SuppressWarnings({"WeakerAccess", "deprecation"})
public class PaymentCardBinding extends AutoRefillDefaultCardPaymentBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; slots 0 to 5 all come from tagged views, matching the casts
        // in the three-argument constructor.
        sViewsWithIds = null;
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    // dirty flag
    public long mDirtyFlags = -1L;

    public PaymentCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5; slot 0 is rootLayout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PaymentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so changes inside the item state appear only after setItemState is
        // called again.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.amountText.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        // Replaces -1L with 0x4 so the first pass fills every view and attaches the listener.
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
        boolean variableSet = true;
        // Unknown ids return false and leave both variables unchanged.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PaymentDetailsItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PaymentDetailsItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every getter of the new state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set, and no executeBindings block tests it, so replacing the view
            // model redraws nothing.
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
        java.lang.String itemStateExpDate = null;
        boolean itemStateDefaultCard = false;
        int viewVISIBLEViewGONE = 0;
        java.lang.String itemStateCardType = null;
        int itemStateCardImage = 0;
        java.lang.String itemStateTxtDefaultPayment = null;
        java.lang.String itemStateChangePaymentButtonTitle = null;
        org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PaymentDetailsItemState itemState = this.mItemState;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item state the strings stay null, the default flag stays false and
                // the image id stays 0.
                if (itemState != null) {
                    // read itemState.expDate
                    itemStateExpDate = itemState.getExpDate();
                    // read itemState.defaultCard
                    itemStateDefaultCard = itemState.getDefaultCard();
                    // read itemState.cardType
                    itemStateCardType = itemState.getCardType();
                    // read itemState.cardImage
                    itemStateCardImage = itemState.getCardImage();
                    // read itemState.txtDefaultPayment
                    itemStateTxtDefaultPayment = itemState.getTxtDefaultPayment();
                    // read itemState.changePaymentButtonTitle
                    itemStateChangePaymentButtonTitle = itemState.getChangePaymentButtonTitle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStateDefaultCard) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read itemState.defaultCard ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((itemStateDefaultCard) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: defaultCard true shows amountText with View.VISIBLE and its txtDefaultPayment
        // text. False, or a null state, uses View.GONE, so the view takes no layout space.
        if ((dirtyFlags & 0x5L) != 0) {

            // Guarded because setContentDescription needs API level 4; each text view's
            // description mirrors the text it shows.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(itemStateExpDate);
                this.subtitleText.setContentDescription(itemStateCardType);
                this.amountText.setContentDescription(itemStateTxtDefaultPayment);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemStateExpDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemStateCardType);
            // itemStateCardImage is a resource id handed to setImageResource; it is 0 when there
            // is no state.
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.iconImage, itemStateCardImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemStateTxtDefaultPayment);
            this.amountText.setVisibility(viewVISIBLEViewGONE);
            // statusText shows changePaymentButtonTitle and is also the view that receives the
            // click listener below.
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.statusText, itemStateChangePaymentButtonTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on the full pass; the callback reads mViewModel when clicked, so a later
            // view model still receives the click.
            this.statusText.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set is ignored; otherwise it calls launchManagePaymentScreen.
        if (viewModelJavaLangObjectNull) {




            viewModel.launchManagePaymentScreen();
        }
    }
}
