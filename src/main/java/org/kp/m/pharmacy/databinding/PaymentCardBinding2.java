/*
 * Binds a PaymentDetailsItemState onto a payment card, filling the card-type, expiry, error and
 * default-payment texts, their content descriptions, a brand image and three visibilities. Bit 1
 * of mDirtyFlags marks a new item state and bit 2 a full refresh. Setters OR in their bit and
 * request a rebind, and executeBindings reads and clears the flags under the lock before updating
 * views under mask 3. Two booleans from the state choose between View.VISIBLE and View.GONE: the
 * default-card flag for the message text, and the payment-error flag for the icon and the error
 * text. No observable fields are registered, so only setItemState or invalidateAll lead to
 * updates.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentDetailsItemState;

public class PaymentCardBinding2 extends PaymentDetailsCardBinding {

    // Views
    public final ConstraintLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 2.
     */
    public long mDirtyFlags = -1L;

    public PaymentCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views come back; the id table puts the barrier in slot 7, and the rest are found
        // by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    public PaymentCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[7], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[4]);
        // Clears the binding tags on the tagged views; the barrier, found by id, is left alone.
        this.cardIcon.setTag(null);
        this.cardNumberText.setTag(null);
        this.cardExpiryText.setTag(null);
        this.cardHolderText.setTag(null);
        this.cardBrandIcon.setTag(null);
        this.cardMessageText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so a full refresh runs every update in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only itemState is declared; other ids return false.
        if (BR.itemState == variableId) {
            setItemState((PaymentDetailsItemState) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;


        synchronized (this) {
            // The flags are swapped to zero in one locked step, so a setter running during binding
            // schedules another pass rather than being absorbed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int itemStateDefaultCardVisibilityVISIBLEInvisibleGONE = 0;
        String itemStateTxtDefaultPayment = null;
        String itemStatePaymentErrorMessage = null;
        int itemStateCardImage = 0;
        boolean itemStateDefaultCard = false;
        String itemStateCardType = null;
        String itemStateExpDate = null;
        boolean itemStateHasPaymentError = false;
        int itemStateNoErrorVisibilityVISIBLEInvisibleGONE = 0;
        PaymentDetailsItemState itemState = this.itemState;

        if ((dirtyFlags & 3) != 0) {
            // If the state is null, the strings stay null, the image id stays 0 and both booleans
            // stay false.
            if (itemState != null) {
                // read ItemState.defaultCard
                itemStateDefaultCard = itemState.getDefaultCard();
                // read ItemState.cardType
                itemStateCardType = itemState.getCardType();
                // read ItemState.txtDefaultPayment
                itemStateTxtDefaultPayment = itemState.getTxtDefaultPayment();
                // read ItemState.paymentErrorMessage
                itemStatePaymentErrorMessage = itemState.getPaymentErrorMessage();
                // read ItemState.hasPaymentError
                itemStateHasPaymentError = itemState.getHasPaymentError();
                // read ItemState.expDate
                itemStateExpDate = itemState.getExpDate();
                // read ItemState.cardImage
                itemStateCardImage = itemState.getCardImage();
            }
            if((dirtyFlags & 3) != 0) {
                if(itemStateDefaultCard) {
                        dirtyFlags |= 8L;
                } else {
                        dirtyFlags |= 4L;
                }
            }
            if((dirtyFlags & 3) != 0) {
                if(itemStateHasPaymentError) {
                        dirtyFlags |= 32L;
                } else {
                        dirtyFlags |= 16L;
                }
            }
            // VISIBLE only when the default-card flag is true, otherwise GONE; for example,
            // defaultCard false makes the message text GONE.
            itemStateDefaultCardVisibilityVISIBLEInvisibleGONE = itemStateDefaultCard? View.VISIBLE : View.GONE;
            // Set to VISIBLE exactly when hasPaymentError is true; for example, no error makes
            // both the icon and the error text GONE.
            itemStateNoErrorVisibilityVISIBLEInvisibleGONE = itemStateHasPaymentError? View.VISIBLE : View.GONE;
        }
        // Same mask 3 as the read step, so a new item state (1), a full refresh (2) or both (3)
        // each refresh every view here.
        if ((dirtyFlags & 3) != 0) {
            // set ItemState.hasPaymentError to cardIcon
            this.cardIcon.setVisibility(itemStateNoErrorVisibilityVISIBLEInvisibleGONE);
            // set ItemState.paymentErrorMessage to cardNumberText
            TextViewBindingAdapter.setText(this.cardNumberText, itemStatePaymentErrorMessage);
            // set ItemState.hasPaymentError to cardNumberText
            this.cardNumberText.setVisibility(itemStateNoErrorVisibilityVISIBLEInvisibleGONE);
            // set ItemState.expDate to cardExpiryText
            TextViewBindingAdapter.setText(this.cardExpiryText, itemStateExpDate);
            // set ItemState.cardType to cardHolderText
            TextViewBindingAdapter.setText(this.cardHolderText, itemStateCardType);
            // set ItemState.cardImage to cardBrandIcon
            ViewBindingsKt.setImageResource(this.cardBrandIcon, itemStateCardImage);
            // set ItemState.txtDefaultPayment to cardMessageText
            TextViewBindingAdapter.setText(this.cardMessageText, itemStateTxtDefaultPayment);
            // set ItemState.defaultCard to cardMessageText
            this.cardMessageText.setVisibility(itemStateDefaultCardVisibilityVISIBLEInvisibleGONE);
            // Content descriptions, which mirror the four texts, are set only when the build SDK
            // check passes.
            if (getBuildSdkInt() >= 4) {
                // set ItemState.paymentErrorMessage to cardNumberText.setContentDescription
                this.cardNumberText.setContentDescription(itemStatePaymentErrorMessage);
                // set ItemState.expDate to cardExpiryText.setContentDescription
                this.cardExpiryText.setContentDescription(itemStateExpDate);
                // set ItemState.cardType to cardHolderText.setContentDescription
                this.cardHolderText.setContentDescription(itemStateCardType);
                // set ItemState.txtDefaultPayment to cardMessageText.setContentDescription
                this.cardMessageText.setContentDescription(itemStateTxtDefaultPayment);
            }
        }
    }

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Places the barrier in slot 7 for mapBindings.
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public void setItemState(@Nullable PaymentDetailsItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // OR preserves a queued full refresh, giving 3, which is still within mask 3.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

}
