/*
 * Binds the checkout footer row to a PaymentFooterItemState and forwards the footer button's
 * clicks to a CheckoutFlowViewModel. The setters store a variable, set its bit in dirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits and refreshes only the
 * views that depend on the bits that changed. The click listener is attached only during a full
 * invalidation, and it reads viewModel at click time. Because of that, a view model set after
 * binding still receives clicks without any view update.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentFooterItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class CheckoutShippingMethodBinding2 extends CheckoutItemBinding2 implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression are found through this table;
        // shipping_method_view lands in slot 3 of the mapped array and reaches the parent
        // constructor as a plain View.
        sViewsWithIds.put(R.id.shipping_method_view, 3);
    }

    public final ConstraintLayout constraintLayout;
    public final View.OnClickListener paymentButtonClickListener;
    /**
     * Bit 0x1 marks itemState changed, 0x2 marks viewModel changed and 0x4 marks a full
     * invalidation; the constructor's invalidateAll replaces the starting value of -1 with 0x4.
     */
    public long dirtyFlags = -1;

    public CheckoutShippingMethodBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the mapped view array: slot 0 is the root layout, slots 1 and 2 are
        // the text views and slot 3 is the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CheckoutShippingMethodBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (TextView) objects[2]
                , (TextView) objects[1]
                , (View) objects[3]
        );
        // Clearing the tags that data binding used to locate these views gives the views back to
        // the app.
        footerButton.setTag(null);
        paymentMessage.setTag(null);
        constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        paymentButtonClickListener = new ClickCallback(this, 1);

        // Forces the first bind to run every branch, including the one that attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        if (BR.itemState == variableId) {
            setItemState((PaymentFooterItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable PaymentFooterItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    /**
     * Bit 0x2 does not fall inside the 0x5 or 0x4 masks in executeBindings, so this only stores
     * the reference; _internalCallbackOnClick reads it when the button is tapped.
     */
    public void setViewModel(@Nullable CheckoutFlowViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
        // Reading and clearing the flags under the lock means a setter that runs during this bind
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentFooterItemState itemState = this.itemState;
        String itemStatePaymentMessage = null;
        int hpaAvailableViewVISIBLEViewGONE = 0;
        boolean itemStateHPAAvailable = false;
        String itemStateFooterButton = null;
        // Mask 0x5 is itemState or full invalidation; for example, after only setItemState the
        // flags are 0x1, so the texts refresh but the listener is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item state leaves both texts null and the flag false, so the message view is
            // hidden.
            if (itemState != null) {
                itemStateHPAAvailable = itemState.isHPAAvailable();
                itemStatePaymentMessage = itemState.getPaymentMessage();
                itemStateFooterButton = itemState.getFooterButton();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemStateHPAAvailable) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (itemStateHPAAvailable) {
                hpaAvailableViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                hpaAvailableViewVISIBLEViewGONE = View.GONE;
            }
        }
        // Runs only after invalidateAll, because the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.footerButton.setOnClickListener(this.paymentButtonClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.footerButton, itemStateFooterButton);
            TextViewBindingAdapter.setText(this.paymentMessage, itemStatePaymentMessage);
            // The payment message is shown only when isHPAAvailable() is true, and is GONE
            // otherwise.
            this.paymentMessage.setVisibility(hpaAvailableViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        CheckoutFlowViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A tap before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.manageClickOnPaymentButton();
        }
    }
}
