/*
 * Binds the fill-status filter: a status label and two radio buttons, one for all prescriptions
 * and one for prescriptions available to fill. Their text, accessibility strings and check state
 * come from a FillStatusItemState. Taps go to
 * FilterMedListViewModel.onSelectionChangeForFillStatus, with true from secondRadio and false from
 * firstRadio. The setters store their object, OR a dirty bit and request a rebind; executeBindings
 * binds content for bit 0x1 or the full-refresh bit 0x4 and attaches both click listeners only on
 * a full refresh. The view model is read at tap time, so changing it needs no view update.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public class FilterFillStatusBinding extends ItemStateFillStatusViewBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The radio group and both dividers get indices 4 to 6 so that mapBindings can place them,
        // even though nothing binds to them.
        sViewsWithIds.put(R.id.filter_options, 4);
        sViewsWithIds.put(R.id.divider_filter_view, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FilterFillStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: root 0, status text 1, secondRadio 2, firstRadio 3, the radio group 4
        // and the dividers 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FilterFillStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            );
        // Tags are cleared only on the bound views; the group and dividers are left untouched.
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);
        mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the full-refresh bit, which is needed for the click listeners to be
                // attached.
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
        if (org.kp.m.pharmacy.BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.FillStatusItemState) variable);
        }
        else if (org.kp.m.pharmacy.BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.FillStatusItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so the content rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel FilterMedListViewModel) {
        this.mViewModel = FilterMedListViewModel;
        synchronized(this) {
            // Bit 0x2 is in no tested mask, so no view is rewritten; the handlers read the new
            // view model on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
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
            // Flags are copied and cleared under the lock, so a setter call during this pass sets
            // its bit again for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.FillStatusItemState itemState = this.mItemState;
        // Although these locals are named after the view model, every one of them is filled from
        // itemState.
        java.lang.String viewModelFillStatusLabel = null;
        boolean viewModelShowAvailableToFill1 = false;
        boolean viewModelShowAvailableToFill = false;
        java.lang.String viewModelAvailableToFill = null;
        java.lang.String viewModelFillStatusLabelADA = null;
        java.lang.String viewModelAllPrescriptionsADA = null;
        java.lang.String viewModelAvailableToFillADA = null;
        java.lang.String viewModelAllPrescriptions = null;

        // This runs for flags 0x1 or 0x4; for example, 0x2 alone skips it.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null state the strings stay null and the show-available flag stays false.
                if (itemState != null) {
                    // read itemState.getAllPrescriptions()
                    viewModelAllPrescriptions = itemState.getAllPrescriptions();
                    // read itemState.getFillStatusLabelADA()
                    viewModelFillStatusLabelADA = itemState.getFillStatusLabelADA();
                    // read itemState.getFillStatusLabel()
                    viewModelFillStatusLabel = itemState.getFillStatusLabel();
                    // read itemState.getAllPrescriptionsADA()
                    viewModelAllPrescriptionsADA = itemState.getAllPrescriptionsADA();
                    // read itemState.getAvailableToFillADA()
                    viewModelAvailableToFillADA = itemState.getAvailableToFillADA();
                    // read itemState.getAvailableToFill()
                    viewModelAvailableToFill = itemState.getAvailableToFill();
                    // read itemState.getShowAvailableToFill()
                    viewModelShowAvailableToFill = itemState.getShowAvailableToFill();
                }


                // read itemState.getShowAvailableToFill()
                viewModelShowAvailableToFill1 = viewModelShowAvailableToFill;


                // read !itemState.getShowAvailableToFill()
                viewModelShowAvailableToFill = !viewModelShowAvailableToFill;
        }
        // Listeners are attached only on a full refresh (0x4), which happens once after
        // construction and again after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstRadio.setOnClickListener(mCallback2);
            this.secondRadio.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each radio button and the status label get their text and ADA string through the
            // PharmacyBindingAdapters helpers.
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.firstRadio, viewModelAllPrescriptions);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.firstRadio, viewModelAllPrescriptionsADA);
            // firstRadio gets the inverted flag and secondRadio the original, so exactly one is
            // checked. For example, show-available true checks secondRadio, and a null state
            // (false) checks firstRadio.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, viewModelShowAvailableToFill);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadio, viewModelShowAvailableToFill1);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.secondRadio, viewModelAvailableToFill);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.secondRadio, viewModelAvailableToFillADA);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.statusText, viewModelFillStatusLabel);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.statusText, viewModelFillStatusLabelADA);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback: 1 from secondRadio and 2 from
        // firstRadio.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is copied to a local first, and a tap with no view model is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A tap on secondRadio passes true.
                    viewModel.onSelectionChangeForFillStatus(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard as case 1, on a fresh local copy.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A tap on firstRadio passes false.
                    viewModel.onSelectionChangeForFillStatus(false);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
