/*
 * Binds an empty-results message for payment history to the view model's viewState. setViewModel
 * flags a rebind. executeBindings reads the LiveData, observes it as local field 0, asks the
 * current state for a label using the root view's Context and passes that label to the title text
 * view through setClickEventOnText. LiveData emissions reach onChangeViewState, which sets their
 * dirty bit so the label is rebuilt.
 */
package org.kp.m.billpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewState;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class NoResultsBinding extends PaymentHistoryHeaderBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the info icon is found by id, at slot 2; slot 1 is the title text view and slot 0
        // is the root layout kept in mboundView0.
        sViewsWithIds.put(R.id.info_icon_imageview, 2);
    }
    public long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout is held here because the base constructor takes only the icon and
     * the title.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NoResultsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NoResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is a full invalidation, 0x2 a new view model and 0x1 a viewState emission;
            // the 0x7 mask in executeBindings covers all three.
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MedicalPaymentHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MedicalPaymentHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is OR-ed in, so a pending emission bit 0x1 survives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewState((androidx.lifecycle.LiveData<MedicalPaymentHistoryViewState>) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewState(androidx.lifecycle.LiveData<MedicalPaymentHistoryViewState> ViewState, int fieldId) {
        // Only a BR._all change sets bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared inside the lock, so changes made during binding land in
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewStateFetchNoResultsLabelViewModelViewStateGetValueTitleText = null;
        MedicalPaymentHistoryViewState viewModelViewStateGetValue = null;
        // Read through BaseViewModel2, so viewState arrives as a raw LiveData and its value is cast
        // below. A value of any other type throws ClassCastException.
        BaseViewModel2 viewModel = this.mViewModel;
        androidx.lifecycle.LiveData viewModelViewState = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
            // Registers the current LiveData under local field 0, or drops the earlier
            // registration when the value is null.
            updateLiveDataRegistration(0, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = (MedicalPaymentHistoryViewState) viewModelViewState.getValue();
            }


                // With no model, LiveData or value, the label stays null, and null is still passed
                // to the title view.
                if (viewModelViewStateGetValue != null) {
                    // read viewState.getValue().fetchNoResultsLabel(getRoot().getContext())
                    viewModelViewStateFetchNoResultsLabelViewModelViewStateGetValueTitleText = viewModelViewStateGetValue.fetchNoResultsLabel(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The label is the only argument that varies; the remaining four are fixed at null,
            // null, false and false.
            ViewBindingsKt.setClickEventOnText(this.titleText, viewModelViewStateFetchNoResultsLabelViewModelViewStateGetValueTitleText, null, null, false, false);
        }
    }
}
