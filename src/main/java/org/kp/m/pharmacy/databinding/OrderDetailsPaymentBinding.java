/*
 * Binds a PaymentIssueItemState onto a payment-issue card and routes the fix button's click to
 * OrderDetailsViewModel. Setters set dirty bits (1 for item state, 2 for view model, 4 for a full
 * refresh) and request a rebind. executeBindings copies and clears the bits under the lock, fills
 * texts and visibilities when bit 1 or 4 is set, and attaches the click listener only on a full
 * refresh. The view model is not read while binding: the click callback looks it up when the
 * button is pressed, so changing it needs no view update. No observable fields are registered.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.PaymentIssueItemState;

public class OrderDetailsPaymentBinding extends OrderDetailsPaymentIssueFixBinding implements ClickCallback.ClickHandler {

    // Clicks
    public final View.OnClickListener mCallback;

    public long mDirtyFlags = -1L;

    public OrderDetailsPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All eight views are found by their binding tags, since the id table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    public OrderDetailsPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[5], (View) bindings[6], (TextView) bindings[4], (AppCompatTextView) bindings[3], (Button) bindings[7], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.paymentIssueTitle.setTag(null);
        this.paymentIssueMessage.setTag(null);
        this.issueDivider.setTag(null);
        this.amountText.setTag(null);
        this.dueText.setTag(null);
        this.fixButton.setTag(null);
        this.fixHintText.setTag(null);
        this.issueContainer.setTag(null);
        this.setRootTag(root);
        // Built before invalidateAll so that the first full-refresh pass has a listener to attach.
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 4 falls under both mask 5 and mask 4, so one full pass refreshes all content and
            // the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((PaymentIssueItemState) variableValue);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderDetailsViewModel) variableValue);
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
            // Taking and zeroing the flags in one locked step lets setters called during this pass
            // queue a fresh bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String itemStateFixButtonLabel = null;
        String itemStateTotalLabel = null;
        String itemStateTotalAmount = null;
        String itemStateCardDetails = null;
        boolean itemStateShowButton = false;
        String itemStateErrorMessage = null;
        boolean itemStateFirstCard = false;
        String itemStatePaymentMethodHeader = null;
        boolean itemStateLastCard = false;
        boolean itemStateNotLastCard = false;
        PaymentIssueItemState itemState = this.itemState;

        // Mask 5 covers bit 1 (new item state) and bit 4 (full refresh); a view-model change alone
        // (bit 2) skips this block.
        if ((dirtyFlags & 5) != 0) {
            // With a null item state every string stays null and every boolean false, so the
            // labels receive null, the button and hint get false for visibility, and the divider
            // gets true.
            if (itemState != null) {
                // read ItemState.fixButtonLabel
                itemStateFixButtonLabel = itemState.getFixButtonLabel();
                // read ItemState.totalLabel
                itemStateTotalLabel = itemState.getTotalLabel();
                // read ItemState.cardDetails
                itemStateCardDetails = itemState.getCardDetails();
                // read ItemState.showButton
                itemStateShowButton = itemState.getShowButton();
                // read ItemState.errorMessage
                itemStateErrorMessage = itemState.getErrorMessage();
                // read ItemState.paymentMethodHeader
                itemStatePaymentMethodHeader = itemState.getPaymentMethodHeader();
                // read ItemState.firstCard
                itemStateFirstCard = itemState.isFirstCard();
                // read ItemState.lastCard
                itemStateLastCard = itemState.isLastCard();
                // read ItemState.totalAmount
                itemStateTotalAmount = itemState.getTotalAmount();
            }
            // the divider shows unless this is the last card
            itemStateNotLastCard = !itemStateLastCard;
        }
        if ((dirtyFlags & 5) != 0) {
            // set ItemState.cardDetails to paymentIssueTitle
            PharmacyBindingAdapters.textOrContentUnavailable(this.paymentIssueTitle, itemStateCardDetails);
            // set ItemState.totalAmount to paymentIssueMessage
            TextViewBindingAdapter.setText(this.paymentIssueMessage, itemStateTotalAmount);
            // set !ItemState.lastCard to issueDivider
            ViewBindingsKt.setVisibleOrGone(this.issueDivider, itemStateNotLastCard);
            // set ItemState.totalLabel to amountText
            PharmacyBindingAdapters.textOrContentUnavailable(this.amountText, itemStateTotalLabel);
            // set ItemState.errorMessage to dueText
            ViewBindingsKt.setVisibleOrGone(this.dueText, itemStateErrorMessage);
            // The error message drives both the due text's visibility, through a String overload,
            // and the text it shows.
            PharmacyBindingAdapters.textOrContentUnavailable(this.dueText, itemStateErrorMessage);
            // set ItemState.fixButtonLabel to fixButton
            PharmacyBindingAdapters.textOrContentUnavailable(this.fixButton, itemStateFixButtonLabel);
            // set ItemState.showButton to fixButton
            ViewBindingsKt.setVisibleOrGone(this.fixButton, itemStateShowButton);
            // set ItemState.paymentMethodHeader to fixHintText
            PharmacyBindingAdapters.textOrContentUnavailable(this.fixHintText, itemStatePaymentMethodHeader);
            // set ItemState.firstCard to fixHintText
            ViewBindingsKt.setVisibleOrGone(this.fixHintText, itemStateFirstCard);
        }
        // Only a full refresh reattaches the listener; for example a lone setViewModel leaves
        // flags 2, and 2 & 5 and 2 & 4 are both zero, so no view is touched.
        if ((dirtyFlags & 4) != 0) {
            // set OrderDetailsViewModel.launchPaymentWebViewBottomLink to fixButton.setOnClickListener
            this.fixButton.setOnClickListener(mCallback);
        }
    }

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Null means mapBindings locates every view by tag, none by id.
        sViewsWithIds = null;
    }

    public void setItemState(@Nullable PaymentIssueItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // OR keeps other pending bits; with a full refresh still queued the flags become 5.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable OrderDetailsViewModel ViewModel) {
        // Stored for the click callback to read later; no binding expression depends on it.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 lies outside masks 5 and 4, so this change alone updates no view; the new
            // model takes effect on the next click.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read into a local once so the null check and the call use the same reference even if
        // setViewModel runs in between.
        final OrderDetailsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set the click does nothing; sourceId is not consulted because this
        // binding creates a single callback.
        if (viewModelJavaLangObjectNull) {

            viewModel.launchPaymentWebViewBottomLink();

        }
    }

}
