/*
 * Binds a contact row that shows either an error message or a contact value. ContactInfoItemState
 * supplies a label, a contact value, an error text and its accessibility text, plus a flag that
 * says whether to show the error. When the flag is true the error view gets true for visibility
 * and the value view gets false; when it is false the reverse holds. The label is written on every
 * pass that runs. setItemState sets dirty bit 0x1 and requests a rebind, and executeBindings
 * applies the state when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ContactInfoItemState;

public class CheckoutContactInfoBinding extends CheckoutContactInfoPhoneEmailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Dirty bits are 0x1 for a new item state and 0x2 for a full refresh. The initial -1 is
     * replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CheckoutContactInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root layout and slots 1 to 3 are the three text views passed
        // to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CheckoutContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views.
        this.contactTitle.setTag((Object) null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.phoneText.setTag((Object) null);
        this.emailText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2, which still satisfies the 0x3 mask, so the full
            // pass covers any dropped 0x1 bit.
            mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to the superclass, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only itemState is recognised; other ids return false and leave the state unchanged.
        if (BR.itemState == variableId) {
            setItemState((ContactInfoItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable ContactInfoItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the itemState property before the rebind is scheduled.
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so bits set by a concurrent setter lead
            // to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String emailLabel = null;
        java.lang.String msgErrorContact = null;
        boolean msgErrorIsVisible = false;
        java.lang.String contactValue = null;
        java.lang.String errorMsg = null;
        boolean shouldShowEmail;
        shouldShowEmail = false;
        ContactInfoItemState contactInfoItemState = this.itemState;

        // Example: an item state with shouldDisplayError true gives msgErrorIsVisible = true and
        // shouldShowEmail = false. The error view then gets true for visibility and the value view
        // gets false. A null item state leaves the flag false, so the value view gets true along
        // with null text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (contactInfoItemState != null) {
                // read itemState.label
                emailLabel = contactInfoItemState.getLabel();
                // read itemState.errorMsgADA
                msgErrorContact = contactInfoItemState.getErrorMsgADA();
                // read itemState.contactValue
                contactValue = contactInfoItemState.getContactValue();
                // read itemState.errorMsg
                errorMsg = contactInfoItemState.getErrorMsg();
                // read itemState.shouldDisplayError
                msgErrorIsVisible = contactInfoItemState.getShouldDisplayError();
            }

            //Checking if itemState.shouldDisplayError is true for setting visibility
            if(msgErrorIsVisible)
            {
                shouldShowEmail = false;
            } else {
                shouldShowEmail = true;
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read contactTitle.setContentDescription(msgErrorContact)
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.contactTitle.setContentDescription(msgErrorContact);
            }
            // read contactTitle.setText(String)
            TextViewBindingAdapter.setText(this.contactTitle, errorMsg);
            // read contactTitle.setVisibleOrGone(boolean)
            ViewBindingsKt.setVisibleOrGone(this.contactTitle, msgErrorIsVisible);
            // read phoneText.setText(String)
            TextViewBindingAdapter.setText(this.phoneText, contactValue);
            // read phoneText.setVisibleOrGone(boolean)
            ViewBindingsKt.setVisibleOrGone(this.phoneText, shouldShowEmail);
            // read emailText.setText(String)
            TextViewBindingAdapter.setText(this.emailText, emailLabel);
        }
    }
}
