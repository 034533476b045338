/*
 * Binds a header button to the LiveData view state of a PrescriptionDetailViewModel. The state
 * supplies the button text, its accessibility description and whether the button shows, and a
 * click calls pharmacyCountClick. The state is observed rather than set: executeBindings registers
 * the LiveData in observed slot 0, and each later emission reaches onFieldChange, which marks the
 * state bit so the next pass re-reads the value. Setting a new view model marks its own bit and
 * repeats the lookup, which moves the registration to the new LiveData.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailsViewState;

public class PharmacyCountButtonBinding extends IncludedPrescriptionHeaderBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // 0x1: viewModel.viewState, 0x2: viewModel, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public final View.OnClickListener mCallback2;

    public PharmacyCountButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are found by id here, and the single slot holds the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public PharmacyCountButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, the LiveData slot used by updateLiveDataRegistration
        // and matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
              , (Button) bindings[0]
              );
        this.headerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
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
        if (BR.viewModel == variableId) {
            setViewModel((PrescriptionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrescriptionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetViewState((LiveData<?>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification, the form in which LiveData changes arrive, sets the state bit
     * and returns true to ask for a rebind; any other field id is ignored.
     */
    public final boolean onChangeViewModelGetViewState(LiveData<?> ViewModelViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<?> viewModelViewState = null;
        String viewStateValueButtonTextGoToCartAda = null;
        boolean viewStateValueFloatingButtonVisibility = false;
        PrescriptionDetailsViewState viewStateValue = null;
        String viewStateValueButtonTextGoToCart = null;
        PrescriptionDetailViewModel viewModel = mViewModel;

        // Any of the three bits reruns the whole chain, because the state value depends on which
        // view model is bound.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // This is called even when the view model is null, so an observation of a previous
                // LiveData is replaced by none.
                updateLiveDataRegistration(0, viewModelViewState);

                if (viewModelViewState != null) {
                    // read viewModel.viewState.value
                    viewStateValue = (PrescriptionDetailsViewState) viewModelViewState.getValue();
                }

                // With no view model, no LiveData or no emitted value yet, the texts stay null and
                // the visibility flag stays false.
                if (viewStateValue != null) {
                    // read viewStateValue.buttonTextGoToCartAda
                    viewStateValueButtonTextGoToCartAda = viewStateValue.getButtonTextGoToCartAda();
                    // read viewStateValue.floatingButtonVisibility
                    viewStateValueFloatingButtonVisibility = viewStateValue.getFloatingButtonVisibility();
                    // read viewStateValue.buttonTextGoToCart
                    viewStateValueButtonTextGoToCart = viewStateValue.getButtonTextGoToCart();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.headerButton.setContentDescription(viewStateValueButtonTextGoToCartAda);
                }
                TextViewBindingAdapter.setText(this.headerButton, viewStateValueButtonTextGoToCart);
                // For example, a state whose floatingButtonVisibility is false passes false here,
                // the same value used when no state exists.
                ViewBindingsKt.setVisibleOrGone(this.headerButton, viewStateValueFloatingButtonVisibility);
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
                this.headerButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int mSourceId , View callbackArg_0) {
        PrescriptionDetailViewModel viewModel = mViewModel;
        // Clicks before a view model is bound do nothing.
        if (viewModel != null) {
            viewModel.pharmacyCountClick();
        }
    }
}
