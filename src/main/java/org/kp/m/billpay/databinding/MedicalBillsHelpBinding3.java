/*
 * Binds a medical-bills help category screen. The title shows the category from the view model's
 * viewState LiveData, and the root of an included contact-member-services layout sends clicks to
 * onContactMemberServicesClick. Two local fields map to their own dirty bits: the LiveData at id 0
 * and the included binding at id 1. executeBindings acts only on the bits each view depends on and
 * always runs the included binding afterwards. Invalidation, pending checks and the lifecycle
 * owner are passed on to that child as well.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewModel;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewState;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class MedicalBillsHelpBinding3 extends MedicalBillsHelpBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @Nullable
    public final View.OnClickListener mCallback1;
    // Dirty flags of pending bindings
    public long dirtyFlags = -1;

    static {
        // Sized for the seven binding slots. The include sits inside the view at index 1, and its
        // binding is stored at index 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1,
                new String[]{"include_contact_member_service"},
                new int[]{3},
                new int[]{R.layout.include_contact_member_service});
        // Untagged views found by id: the app bar at 4, the toolbar at 5 and the recycler view at
        // 6.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar_medical_bills_help, 4);
        viewIdMap.put(R.id.toolbar_medical_bills_category, 5);
        viewIdMap.put(R.id.medical_bills_category_recycler_view, 6);
    }

    public MedicalBillsHelpBinding3(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public MedicalBillsHelpBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. The included binding at index 3 is passed as a
        // BillTypeItemBaseBinding; index 1 is the content layout, 0 the scroll view and 2 the
        // title text view.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[4]
                , (BillTypeItemBaseBinding) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[6]
                , (ScrollView) bindings[0]
                , (TextView) bindings[2]
                , (Toolbar) bindings[5]
        );
        // Marks the included binding as contained by this one, so a rebind requested by the child
        // goes through this binding.
        setContainedBinding(this.errorStateBinding);
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Sets 0x8, invalidates the child as well and schedules the first bind.
        invalidateAll();
    }

    /**
     * Only one callback exists, so sourceId is not checked. The view model is read once into a
     * local so the check and the call see the same object; a null model makes the click do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MedicalBillsHelpCategoryViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onContactMemberServicesClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewState((LiveData) object, fieldId);
            case 1:
                // Local field 1 is the included binding. It has its own bit so that a change in
                // the child does not force the title to be read again.
                return onChangeErrorStateBinding((BillTypeItemBaseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A BR._all change in the child sets 0x2; other field ids are ignored.
     */
    public final boolean onChangeErrorStateBinding(BillTypeItemBaseBinding ErrorStateBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A viewState value change arrives as BR._all and sets 0x1.
     */
    public final boolean onChangeViewModelViewState(LiveData ViewModelViewState, int fieldId) {
        switch (fieldId) {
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
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel2 viewModel = this.mViewModel;
        // viewModelViewState.category
        String viewModelViewStateCategory = null;
        // viewModelViewState
        MedicalBillsHelpCategoryViewState viewModelViewState = null;
        // viewModel.viewState
        LiveData viewModelViewState1 = null;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0xd is 0x1 | 0x4 | 0x8 and leaves out the child bit. A change reported only by the
        // included binding gives 0x2 & 0xd = 0, so the view state and title are skipped.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModelJavaLangObjectNull) {
                // read viewModel.viewState
                viewModelViewState1 = viewModel.getViewState();
            }
            // Registered again on each qualifying pass, so field 0 follows the LiveData of the
            // current view model.
            updateLiveDataRegistration(0, viewModelViewState1);


            if (viewModelViewState1 != null) {
                // read viewModel.viewState.value
                viewModelViewState = (MedicalBillsHelpCategoryViewState) viewModelViewState1.getValue();
            }


            // With no view model or no value, the category stays null and the title is set to null
            // text.
            if (viewModelViewState != null) {
                // read viewModel.viewState.value.category
                viewModelViewStateCategory = viewModelViewState.getCategory();
            }
        }
        // Only invalidateAll sets 0x8, so the click listener on the included root is attached once
        // per invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.errorStateBinding.getRoot().setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, viewModelViewStateCategory);
        }
        // Runs on every pass, so the included binding finishes its own pending work in the same
        // pass as this one.
        executeBindingsOn(errorStateBinding);
    }

    /**
     * Pending if this binding has dirty bits or the included binding reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x8, which the 0xd mask includes, and resets the child, so both
     * rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        errorStateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the included binding, so any LiveData it observes follows
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only BR.viewModel; other ids return false, and a value of another type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MedicalBillsHelpCategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, which lies inside 0xd, so the next pass reads viewState from the new model. The
     * click listener is not attached again because it reads mViewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable MedicalBillsHelpCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
