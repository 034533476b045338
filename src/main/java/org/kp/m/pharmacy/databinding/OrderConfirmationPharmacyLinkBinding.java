/*
 * Binds the order confirmation footer button to the link-to-pharmacy text held inside an
 * OrderConfirmationViewModel's viewState LiveData, and sends the button's clicks back to that view
 * model. Unlike a plain variable binding, it observes the LiveData. A change to its value arrives
 * through onFieldChange and onLiveDataChanged, which set a dirty bit, and the next executeBindings
 * walks viewModel to viewState to value to link model to button text. Any null along that chain
 * gives a null label. The click listener is attached only during a full invalidation.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewState;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationLinkToPharmacyModel;

public class OrderConfirmationPharmacyLinkBinding extends OrderConfirmationFooterBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here lacks a binding expression, so both lookup tables are null.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout constraintLayout;
    public final View.OnClickListener returnToPharmacyClickListener;
    /**
     * Bit 0x1 marks a viewState value change, 0x2 a new view model and 0x4 a full invalidation.
     */
    public long dirtyFlags = -1;

    public OrderConfirmationPharmacyLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public OrderConfirmationPharmacyLinkBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 1 reserves a single observed-field slot; slot 0 holds the viewState LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (AppCompatButton) objects[1]
        );
        constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        this.footerButton.setTag(null);
        setRootTag(root);
        // listeners
        returnToPharmacyClickListener = new ClickCallback(this, 1);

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
        // viewModel is the only variable this layout accepts; every other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onLiveDataChanged(LiveData viewModelViewState, int fieldId) {
        switch (fieldId) {
            // Only a change reported for all fields marks the binding dirty. Any other field id
            // returns false and causes no rebind.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderConfirmationViewModel viewModel = this.viewModel;
        OrderConfirmationViewState viewModelViewStateGetValue = null;
        OrderConfirmationLinkToPharmacyModel viewModelViewStateOrderConfirmationLinkToPharmacyModel = null;
        LiveData viewModelViewState = null;
        String viewModelViewStateOrderConfirmationLinkToPharmacyModelButtonLinkToPharmacy = null;

        // Mask 0x7 means the label is read again after a new value, a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // Registering on every pass moves the observation to the current view model's
            // LiveData; when viewModel is null the argument is null.
            updateLiveDataRegistration(0, viewModelViewState);


            // Each step of the chain is null-checked, so a missing view model, LiveData, value or
            // link model leaves the label null.
            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = (OrderConfirmationViewState) viewModelViewState.getValue();
            }


            if (viewModelViewStateGetValue != null) {
                // read viewModel.viewState.getValue().orderConfirmationLinkToPharmacyModel
                viewModelViewStateOrderConfirmationLinkToPharmacyModel = viewModelViewStateGetValue.getOrderConfirmationLinkToPharmacyModel();
            }


            if (viewModelViewStateOrderConfirmationLinkToPharmacyModel != null) {
                // read viewModel.viewState.getValue().orderConfirmationLinkToPharmacyModel.buttonLinkToPharmacy
                viewModelViewStateOrderConfirmationLinkToPharmacyModelButtonLinkToPharmacy = viewModelViewStateOrderConfirmationLinkToPharmacyModel.getButtonLinkToPharmacy();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The button text and its content description get the same string, so screen readers
            // announce the shown label.
            PharmacyBindingAdapters.textOrContentUnavailable(this.footerButton, viewModelViewStateOrderConfirmationLinkToPharmacyModelButtonLinkToPharmacy);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.footerButton.setContentDescription(viewModelViewStateOrderConfirmationLinkToPharmacyModelButtonLinkToPharmacy);
            }
        }
        // Only a full invalidation attaches the listener again, since the listener object is
        // final.
        if ((dirtyFlags & 0x4L) != 0) {

            this.footerButton.setOnClickListener(this.returnToPharmacyClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        OrderConfirmationViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Taps made before a view model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onReturnToPharmacyClick();
        }
    }
}
