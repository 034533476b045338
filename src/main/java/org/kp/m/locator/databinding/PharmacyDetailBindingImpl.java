/*
 * Binds the pharmacy detail screen. The view model's LiveData view state decides the visibility of
 * the included select-pharmacy button and of sectionView, and the same view model is forwarded to
 * the included binding. executeBindings re-registers the LiveData on observable slot 0 in each
 * qualifying pass, so replacing the view model moves observation to the new LiveData. A lifecycle
 * owner must be set for LiveData updates to reach this binding.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;

public class PharmacyDetailBindingImpl extends AbstractPharmacyDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. The root at index 0 includes the select button layout,
        // whose binding is placed at index 2, matching the cast in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_pharmacy_locator_detail_select_button"},
            new int[] {2},
            new int[] {R.layout.include_pharmacy_locator_detail_select_button});
        // The app bar, toolbar and recycler view take slots 3, 4 and 5, matching the casts passed
        // to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.pharmacy_detail_screen_recyclerview, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // state
    public long mDirtyFlags = -1L;

    public PharmacyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PharmacyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the view state LiveData and 1 for the included
        // select button binding. These match the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (org.kp.m.locator.databinding.SelectPharmacyBinding) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.view.View) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container, before the first invalidateAll
        // below also invalidates it.
        setContainedBinding(this.selectButtonBinding);
        this.sectionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone is enough, because both masks used in executeBindings include it: 0xd
            // and 0xc.
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, since this binding's flags do not rebind
        // its views.
        selectButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so hasPendingBindings is true until
        // both bindings have run.
        if (selectButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4, which both masks 0xd and 0xc include. A new model therefore re-reads the view
     * state and is also forwarded to the select button binding.
     */
    @Override
    public void setViewModel(@Nullable org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it observes under the same lifecycle as
        // this binding.
        selectButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((androidx.lifecycle.LiveData<org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyLocatorDetailViewState>) object, fieldId);
            case 1 :
                return onChangeSelectButtonBinding((org.kp.m.locator.databinding.SelectPharmacyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all is accepted. It raises bit 0x1 so the next pass re-reads the LiveData
     * value; any other fieldId returns false and causes no rebind.
     */
    public final boolean onChangeViewState(androidx.lifecycle.LiveData<org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyLocatorDetailViewState> ViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x2, which neither mask 0xd nor 0xc tests. The change schedules a pass in which
     * no view of this binding changes, although executeBindingsOn still runs the included binding.
     */
    public final boolean onChangeSelectButtonBinding(org.kp.m.locator.databinding.SelectPharmacyBinding SelectButtonBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        boolean viewStateGetSelectPharmacyButtonVisibility = false;
        org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyLocatorDetailViewState viewStateGetValue = null;
        org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel ViewModel = this.viewModel;
        androidx.lifecycle.LiveData<org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyLocatorDetailViewState> viewState = null;

        // Mask 0xd covers view state, view model and invalidateAll. Example: after setViewModel
        // the flags are 0x4, and 0x4 & 0xd = 0x4, so the LiveData is fetched and re-registered.
        if ((dirtyFlags & 0xdL) != 0) {


                if (ViewModel != null) {
                    // read viewModel.viewState
                    viewState = ViewModel.getViewState();
                }
                // Called even when viewState is null, which drops the previous registration. A
                // null view model therefore stops observation of the old LiveData.
                updateLiveDataRegistration(0, viewState);


                if (viewState != null) {
                    // read viewModel.viewState.getValue()
                    viewStateGetValue = viewState.getValue();
                }


                // A null model, a null LiveData or a null current value all leave visibility
                // false. False is then passed to setVisibleOrGone for both the button root and
                // sectionView.
                if (viewStateGetValue != null) {
                    // read viewModel.viewState.getValue().SelectPharmacyButtonVisibility
                    viewStateGetSelectPharmacyButtonVisibility = viewStateGetValue.getSelectPharmacyButtonVisibility();
                }
        }
        // Mask 0xc means a view model change or invalidateAll. A view state change alone (0x1 &
        // 0xc = 0) does not forward the model again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.selectButtonBinding.setViewModel(ViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.selectButtonBinding.getRoot(), viewStateGetSelectPharmacyButtonVisibility);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.sectionView, viewStateGetSelectPharmacyButtonVisibility);
        }
        // Runs the included binding's pending work in this same pass, after its view model was set
        // above.
        executeBindingsOn(selectButtonBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): selectButtonBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
