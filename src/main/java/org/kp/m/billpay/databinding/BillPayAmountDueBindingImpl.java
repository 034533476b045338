/*
 * Binds a bill-pay amount-due screen to a view model. The constructor maps the inflated view tree
 * into view fields. executeBindings then reads the view model's view-state LiveData and sets the
 * total amount text and two opposite visibility flags on the views. A click on the icon view goes
 * back to the view model. setViewModel, the observed LiveData and invalidateAll each record a
 * change as a bit in mDirtyFlags under a lock, and the change is applied only on the next
 * executeBindings pass; bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full
 * refresh.
 */
package org.kp.m.billpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.billpay.BR;
import org.kp.mobile.core.ViewBindingsKt;

public class BillPayAmountDueBindingImpl extends BillPayHomeBinding implements org.kp.m.billpay.generated.callback.ClickCallback.ClickHandler {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * so mapBindings still hands them to the superclass; slots 5 to 7 come from this table and the
     * rest are found by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.billpay.R.id.current_amount_title_textview, 5);
        sViewsWithIds.put(org.kp.m.billpay.R.id.container, 6);
        sViewsWithIds.put(org.kp.m.billpay.R.id.medical_bills_label_textview, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1; executeBindings attaches it to the icon
     * view only on a full refresh.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Walks the root view into an eight-slot array, one more than the highest slot index 7, and
     * passes it to the array constructor.
     */
    public BillPayAmountDueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the count of observed local fields, which matches the single LiveData slot 0
     * used in executeBindings; the casts fix which array slot feeds which superclass view.
     */
    public BillPayAmountDueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to find the bound views, then tags the root
        // with this binding.
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalAmountView.setTag(null);
        this.iconView.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.billpay.generated.callback.ClickCallback(this, 1);
        // Marks a full refresh so that the first pass sets every view, including the click
        // listener.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4 instead of OR-ing, because 0x4 alone meets both masks
     * checked in executeBindings (0x7 and 0x4).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the executeBindings pass that
     * consumes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel; any other id is ignored and reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.billpay.viewmodel.MyChartBillPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x2 and requests a rebind; the LiveData of the new model is
     * registered only when executeBindings runs.
     */
    @Override
    public void setViewModel(@Nullable org.kp.m.billpay.viewmodel.MyChartBillPayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the LiveData registered in executeBindings; any other slot returns false, which
     * means no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBillPayViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.billpay.viewmodel.MyChartBillPayViewState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1; returning true makes the base class schedule a
     * rebind.
     */
    public final boolean onBillPayViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.billpay.viewmodel.MyChartBillPayViewState> BillPayViewState, int fieldId) {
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
        // Copies the bits and clears them in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean billPayViewStateIsAmountZeroViewVisibility = false;
        boolean viewModelBillPayViewStateMutableLiveDataValueIsAmountZero = false;
        org.kp.m.billpay.viewmodel.MyChartBillPayAmountDue billPayViewStateBillPayAmountDue = null;
        java.lang.String billPayViewStateBillPayAmountDueTotalAmtBill = null;
        androidx.lifecycle.LiveData<org.kp.m.billpay.viewmodel.MyChartBillPayViewState> viewModelBillPayViewStateMutableLiveData = null;
        org.kp.m.billpay.viewmodel.MyChartBillPayViewModel viewModel = this.viewModel;
        org.kp.m.billpay.viewmodel.MyChartBillPayViewState viewModelBillPayViewStateMutableLiveDataValue = null;

        // Any of the three bits re-reads the whole chain from the view model down to the amount
        // text. A null link keeps the defaults, so with no view model or no value isAmountZero
        // stays false and the text stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.billPayViewStateMutableLiveData
                    viewModelBillPayViewStateMutableLiveData = viewModel.getBillPayViewStateMutableLiveData();
                }
            // Points observed slot 0 at the current LiveData, replacing the one from an earlier
            // view model.
            updateLiveDataRegistration(0, viewModelBillPayViewStateMutableLiveData);


                if(viewModelBillPayViewStateMutableLiveData != null) {
                    // read viewModel.billPayViewStateMutableLiveData.value
                    viewModelBillPayViewStateMutableLiveDataValue = viewModelBillPayViewStateMutableLiveData.getValue();
                }


                    if (viewModelBillPayViewStateMutableLiveDataValue != null) {
                        // read viewModel.billPayViewStateMutableLiveData.value.isAmountZero
                        viewModelBillPayViewStateMutableLiveDataValueIsAmountZero = viewModelBillPayViewStateMutableLiveDataValue.isAmountZero();
                        // read viewModel.billPayViewStateMutableLiveData.value.billPayAmountDue
                        billPayViewStateBillPayAmountDue = viewModelBillPayViewStateMutableLiveDataValue.getBillPayAmountDue();
                    }


                // read !viewModel.billPayViewStateMutableLiveData.value.isAmountZero
                billPayViewStateIsAmountZeroViewVisibility = !viewModelBillPayViewStateMutableLiveDataValueIsAmountZero;


                if (billPayViewStateBillPayAmountDue != null) {
                    // read viewModel.billPayViewStateMutableLiveData.value.billPayAmountDue.totalAmtBill
                    billPayViewStateBillPayAmountDueTotalAmtBill = billPayViewStateBillPayAmountDue.getTotalAmtBill();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The total amount view and the items list always get opposite flags. For example, an
            // amount-zero state passes true to the total amount view and false to the list, and a
            // missing state passes false and true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, billPayViewStateBillPayAmountDueTotalAmtBill);
            ViewBindingsKt.setVisibleOrGone(this.totalAmountView, viewModelBillPayViewStateMutableLiveDataValueIsAmountZero);
            ViewBindingsKt.setVisibleOrInvisible(this.itemsList, billPayViewStateIsAmountZeroViewVisibility);
        }
        // Set only on a full refresh because the listener does not depend on the view model; the
        // callback reads the current view model at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.billpay.viewmodel.MyChartBillPayViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads the field once into a local and checks it, so a click with no view model set does
        // nothing; sourceId is not checked because only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMedicalBillsInfo();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
