/*
 * Binds an address form's default-address check box to a view model. The check box label comes
 * from the view model's LiveData view state, and a checked change calls back into the view model.
 * Each change is recorded as a bit in mDirtyFlags under a lock, and executeBindings later reads
 * and clears those bits to decide which view updates to run. Bit 1 marks a view-state LiveData
 * change, bit 2 a new view model and bit 4 a full invalidation, and only bit 4 reattaches the
 * listener.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.DeliveryAddressViewState;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate.UpdateDeliveryAddressItemState;
import org.kp.m.pharmacy.generated.callback.CheckedChangeCallback;

public class AddUpdateAddressBinding3 extends AddUpdateAddressBinding2 implements CheckedChangeCallback.CheckedChangeHandler {
    /**
     * Created once in the constructor with callback id 1, so every check change on the box is
     * routed to _internalCallbackOnCheckedChanged.
     */
    public final CompoundButton.OnCheckedChangeListener defaultAddressListener;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the divider's id to slot 2 of the view array built by mapBindings; the constructor
     * reads slot 0 as the root layout and slot 1 as the check box.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_address_divider_view, 2);
    }

    public AddUpdateAddressBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks mapBindings for 3 view slots, matching indices 0 to 2 read by the other
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for LiveData slot 0. Only the whole-object change id sets bit
     * 1 and reports the change as handled; any other id returns false and marks nothing.
     */
    public final boolean onViewStateChanged(LiveData<DeliveryAddressViewState> liveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Ignores the callback id, the button and the new checked state. A check change only asks the
     * view model, when one is set, to fetch the item state.
     */
    @Override // org.kp.m.pharmacy.generated.callback.CheckedChangeCallback.CheckedChangeHandler
    public final void _internalCallbackOnCheckedChanged(int i, CompoundButton compoundButton, boolean z) {
        AddUpdateAddressViewModel addUpdateAddressViewModel = this.mViewModel;
        boolean z2 = addUpdateAddressViewModel != null;
        if (z2) {
            addUpdateAddressViewModel.fetchUpdateDeliveryAddressItemState();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str = null;
        UpdateDeliveryAddressItemState updateDeliveryAddressItemState;
        synchronized (this) {
            // Reading and clearing the flags in one locked step keeps any bit marked while the
            // binding runs for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddUpdateAddressViewModel addUpdateAddressViewModel = this.mViewModel;
        DeliveryAddressViewState deliveryAddressViewState = null;
        if ((7 & j) != 0) {
            LiveData<DeliveryAddressViewState> viewState = addUpdateAddressViewModel != null ? addUpdateAddressViewModel.getViewState() : null;
            // Points LiveData slot 0 at the current view state, so a replaced view model or
            // LiveData moves the observation with it; a null here drops the old registration.
            updateLiveDataRegistration(0, viewState);
            if (viewState != null) {
                deliveryAddressViewState = viewState.getValue();
            }
            // A null at any step along view model, LiveData, value or item state leaves str null,
            // and that null is what the check box text receives.
            if (deliveryAddressViewState != null) {
                updateDeliveryAddressItemState = deliveryAddressViewState.getPopulateDefaultAddressCheckBoxContent();
            } else {
                updateDeliveryAddressItemState = null;
            }
            if (updateDeliveryAddressItemState != null) {
                str = updateDeliveryAddressItemState.getDefaultAddressLabel();
            }
        }
        // Example: after setViewModel on an already bound view the flags are 2. Then 2 & 7 is
        // nonzero, so the text is rebound, while 2 & 4 is zero and the listener is left alone.
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, str);
        }
        // Runs only for bit 4, which invalidateAll sets, so the listener is attached on the first
        // bind rather than on every state change.
        if ((j & 4) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.defaultAddressListener, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so pending bits 1 and 2 are replaced by bit 4. Mask 7
            // still covers the text update, so nothing is skipped.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the only observed field, matching the count of 1 passed to the superclass.
        if (i != 0) {
            return false;
        }
        return onViewStateChanged((LiveData) obj, i2);
    }

    @Override // org.kp.m.pharmacy.databinding.AddUpdateAddressBinding2
    public void setViewModel(@Nullable AddUpdateAddressViewModel addUpdateAddressViewModel) {
        this.mViewModel = addUpdateAddressViewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings refetch the view state and rebind the text.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the viewModel variable id is accepted. Other ids return false and leave the binding
        // untouched.
        if (BR.viewModel == i) {
            setViewModel((AddUpdateAddressViewModel) obj);
            return true;
        }
        return false;
    }

    public AddUpdateAddressBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 1 as the observable field count and takes the check box and divider from slots 1
        // and 2.
        super(dataBindingComponent, view, 1, (CheckBox) objArr[1], (View) objArr[2]);
        this.defaultAddressListener = new CheckedChangeCallback(this, 1);
        // Starts with all bits set, but invalidateAll at the end of the constructor replaces this
        // with 4 before the first bind.
        this.mDirtyFlags = -1L;
        this.checkBox.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
