/*
 * Binds the medication list screen's go-to-cart include to a MedicationListViewModel. The view
 * model's view-state LiveData supplies a GoToCartButtonState, which sets the include's state and
 * whether it is shown, and taps on the include call goToCartClicked. Setters and change callbacks
 * only set bits in dirtyFlags under a lock and request a rebind, and executeBindings later reads
 * and clears those bits and pushes values into the views. Bit 1 marks a view-state change, bit 4 a
 * new view model and bit 8 a full invalidate, so mask 13 matches any of them. Lifecycle owner,
 * invalidation and pending checks are passed on to the include so it updates together with this
 * binding.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.medicationlist.viewmodel.GoToCartButtonState;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewState;

public class MedicationGoToCartBinding extends ActivityMedicationListBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener goToCartClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts as -1 (every bit set), but the constructor's invalidateAll call replaces it with 8
     * before any binding runs.
     */
    public long dirtyFlags = -1;

    static {
        // Three bindings: the root ConstraintLayout at index 0, the included go-to-cart layout at
        // index 1 and the RecyclerView found by id at index 2. The constructor casts by these
        // positions, so both tables and the casts must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"include_medication_go_to_cart_layout"},
                new int[]{1},
                new int[]{R.layout.include_medication_go_to_cart_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.medication_list_recyclerview, 2);
    }

    public MedicationGoToCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MedicationGoToCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2], (ViewStateButtonBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the include to this binding as its container.
        setContainedBinding(this.includeMedicationList);
        setRootTag(root);
        // Source id 1 is passed to _internalCallbackOnClick, which ignores it because this binding
        // has only one click source.
        goToCartClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean bloodPressureCardVisibility = false;
        GoToCartButtonState goToCartButtonState = null;
        // Takes and clears the flags under the lock. A change that arrives while the rest of the
        // method runs sets fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel2 viewModel = mViewModel;
        MedicationListViewState viewState = null;
        LiveData<Object> viewModelViewStateGet = null;

        // A null at any link (no view model, no LiveData, no value yet, no button state) leaves
        // goToCartButtonState null and visibility false, so the include is hidden.
        if ((dirtyFlags & 13) != 0) {
            if (viewModel != null) {
                viewModelViewStateGet = viewModel.getViewState();
            }
            // Observing under local id 0 sends LiveData updates to onFieldChange case 0, which
            // sets bit 1 and so reruns this block.
            updateLiveDataRegistration(0, viewModelViewStateGet);

            if (viewModelViewStateGet != null) {
                viewState = (MedicationListViewState) viewModelViewStateGet.getValue();
            }

            if (viewState != null) {
                goToCartButtonState = viewState.getGoToCartButtonState();
            }

            if (goToCartButtonState != null) {
                bloodPressureCardVisibility = goToCartButtonState.getFloatingButtonVisibility();
            }
        }

        if ((dirtyFlags & 13) != 0) {
            includeMedicationList.setViewState(goToCartButtonState);
            ViewBindingsKt.setVisibleOrGone(includeMedicationList.getRoot(), bloodPressureCardVisibility);
        }
        // The listener never changes, so it is attached only on a full invalidate (bit 8).
        if ((dirtyFlags & 8) != 0) {
            includeMedicationList.setClick(goToCartClickListener);
        }
        // Runs the include's own pending bindings after this method has set its state and
        // listener.
        executeBindingsOn(includeMedicationList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Also reports pending work when only the include has some, because executeBindings drives
        // the include.
        if (includeMedicationList.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Because 8 is in every mask that executeBindings checks,
            // everything is rebound anyway.
            dirtyFlags = 8;
        }
        includeMedicationList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewState((LiveData) object, fieldId);
            case 1:
                return onChangeButtonState((ViewStateButtonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewState(LiveData ViewState, int fieldId) {
        // Only the BR._all field id counts. Any other id leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeButtonState(ViewStateButtonBinding buttonState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that it can observe its own LiveData.
        includeMedicationList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.viewModel, so a caller can detect an unknown
        // variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MedicationListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MedicationListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is part of mask 13, so a new view model makes executeBindings fetch its view
            // state again and re-register the observer.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {

        // Reads the field at tap time, so no rebind is needed after setViewModel. With no view
        // model, the tap does nothing.
        MedicationListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.goToCartClicked();
        }
    }
}
