/*
 * Binds the hub view model's profile setup state to the screen. setGmwViewModel stores the model
 * and requests a rebind. executeBindings then reads the model's view state LiveData, observes it
 * in slot 1 and casts its current value to GmwHubProfileSetupViewState. It pushes the headers, the
 * congratulation text, the progress-formatted task header and the visibility flags into the views.
 * Each later LiveData value comes back through onFieldChange, which sets bit 0x2 and reruns that
 * block. The included health binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package org.kp.m.gmw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.view.CollapsingToolbarBindings;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;
import org.kp.m.gmw.repository.remote.responsemodel.SpecialHealthNeeds;
import org.kp.m.gmw.viewmodel.GmwHubProfileSetupViewState;
import org.kp.m.gmw.viewmodel.GmwHubViewModel;

public class GmwProfileSetupBindingImpl extends GmwProfileSetupBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The one included layout sits in the view at slot 3, and its binding fills slot 8 of the
        // 14-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"layout_health_gmw"},
            new int[] {8},
            new int[] {R.layout.layout_health_gmw});
        // Views found only by id take slots 9 to 13, after the bound views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 9);
        sViewsWithIds.put(R.id.profile_hub_setup_toolbar, 10);
        sViewsWithIds.put(R.id.profile_setup_nested_scrollview, 11);
        sViewsWithIds.put(R.id.rv_profile, 12);
        sViewsWithIds.put(R.id.profile_divider, 13);
    }

    public final CoordinatorLayout coordinatorLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    /**
     * Its visibility follows the negation of isFromPEM.
     */
    public final Group right_group;

    /**
     * Bit 0x1 marks a change in the included binding, 0x2 a new view state value, 0x4 a new view
     * model and 0x8 a full refresh. The field starts at -1 until invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;

    public GmwProfileSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public GmwProfileSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the included binding and 1 for the view state LiveData, which
        // match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[9]
            , (TextView) bindings[2]
            , (GmwHealthBinding) bindings[8]
            , (View) bindings[13]
            , (Toolbar) bindings[10]
            , (NestedScrollView) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.header.setTag(null);
        // Makes the included binding a child of this one, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.layoutHealthGmwBinding);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.right_group = (Group) bindings[7];
        this.right_group.setTag(null);
        this.congratulationText.setTag(null);
        this.headerText.setTag(null);
        this.taskHeaderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own passes the 0xe view-state test and the 0x8 header test, so a full
                // refresh rebinds everything.
                mDirtyFlags = 0x8L;
        }
        // Resets the child as well, so that its views are also rebuilt on a full refresh.
        layoutHealthGmwBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings finishes by
        // running it.
        if (layoutHealthGmwBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gmwViewModel == variableId) {
            setGmwViewModel((GmwHubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGmwViewModel(@Nullable GmwHubViewModel GmwViewModel) {
        this.mGmwViewModel = GmwViewModel;
        synchronized(this) {
            // 0x4 falls inside 0xe, so the next pass reads getViewState() from the new model and
            // moves the LiveData observation over to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.gmwViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so that its own LiveData expressions update under the
        // same lifecycle as slot 1 here.
        layoutHealthGmwBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutHealthGmwChanged((GmwHealthBinding) object, fieldId);
            case 1 :
                // Unchecked cast: slot 1 only ever holds the view state LiveData registered in
                // executeBindings.
                return onViewStateChanged((LiveData<Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onLayoutHealthGmwChanged(GmwHealthBinding LayoutHealthGmwBinding, int fieldId) {
        // Sets a bit only for a whole-object change (BR._all). Any single-property id returns
        // false and triggers no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateChanged(LiveData<Object> ViewState, int fieldId) {
        // A new LiveData value arrives as BR._all, which sets 0x2. For example, 0x2 & 0xe = 2 runs
        // the state block, while 0x2 & 0x8 = 0 skips the header setup.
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
        // localize variables for thread safety
        // gmwViewModel
        BaseViewModel2 gmwViewModel = mGmwViewModel;
        // gmwViewModel.getViewState()
        LiveData<Object> gmwViewModelViewState = null;
        // isFromPEM
        boolean isFromPEM = false;
        // viewState
        GmwHubProfileSetupViewState viewState = null;
        // !isFromPEM
        boolean isFromPEMJavaLangObjectNull = false;
        // viewState.getSpecialHealthNeeds() != null
        boolean viewStateGetSpecialHealthNeedsJavaLangObjectNull = false;
        // viewState.getHeader()
        String viewStateGetHeader = null;
        // viewState != null
        boolean viewStateJavaLangObjectNull = false;
        // viewState.isAllTaskCompleted()
        boolean viewStateIsAllTaskCompleted = false;
        // viewState.getCongratulation()
        String viewStateGetCongratulation = null;
        // viewState.getTaskHeader()
        String viewStateGetTaskHeader = null;
        // viewState.getCurrentProgressText(isFromPEM)
        Integer[] viewStateGetCurrentProgressTextIsFromPEM = null;
        // viewState.getSpecialHealthNeeds()
        SpecialHealthNeeds viewStateGetSpecialHealthNeeds = null;
        // viewState.getSpecialHealthNeeds().getHeader()
        String viewStateGetSpecialHealthNeedsGetHeader = null;

        // 0xe matches a view state change (0x2), a new model (0x4) or a full refresh (0x8). A lone
        // 0x1 from the included binding does not enter this block.
        if ((dirtyFlags & 0xeL) != 0) {

            if (gmwViewModel != null) {
                // read gmwViewModel.getViewState()
                gmwViewModelViewState = gmwViewModel.getViewState();
            }
            // Called even when the LiveData is null, so a model without a view state drops the
            // earlier observer, and a model with one moves the observer to it.
            updateLiveDataRegistration(1, gmwViewModelViewState);

            if (gmwViewModelViewState != null) {
                // read gmwViewModel.getViewState().getValue()
                viewState = (GmwHubProfileSetupViewState) gmwViewModelViewState.getValue();
            }

            if (viewState != null) {
                // read isFromPEM
                isFromPEM = viewState.isFromPEM();
            }
            // read !isFromPEM
            isFromPEMJavaLangObjectNull = !isFromPEM;

            if (viewState != null) {
                // read viewState.isAllTaskCompleted()
                viewStateIsAllTaskCompleted = viewState.isAllTaskCompleted();
            }

            // read viewState.getSpecialHealthNeeds()
            viewStateGetSpecialHealthNeeds = (viewState != null) ? viewState.getSpecialHealthNeeds() : null;

            // read viewState.getSpecialHealthNeeds() != null
            viewStateGetSpecialHealthNeedsJavaLangObjectNull = (viewStateGetSpecialHealthNeeds) != (null);
            // The special health needs header is read only when that object exists, otherwise
            // headerText receives null.
            if (viewStateGetSpecialHealthNeedsJavaLangObjectNull) {

                // read viewState.getSpecialHealthNeeds().getHeader()
                viewStateGetSpecialHealthNeedsGetHeader = viewStateGetSpecialHealthNeeds.getHeader();
            }

            if (viewState != null) {
                // read viewState.getCongratulation()
                viewStateGetCongratulation = viewState.getCongratulation();
                // read viewState.getHeader()
                viewStateGetHeader = viewState.getHeader();
                // read viewState.getTaskHeader()
                viewStateGetTaskHeader = viewState.getTaskHeader();
            }
            // read viewState != null
            viewStateJavaLangObjectNull = (viewState) != (null);
            // getCurrentProgressText runs only when a state exists. Without one, both formatted
            // texts get null arguments.
            if (viewStateJavaLangObjectNull) {

                // read viewState.getCurrentProgressText(isFromPEM)
                viewStateGetCurrentProgressTextIsFromPEM = viewState.getCurrentProgressText(isFromPEM);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null state, every string below is null and both booleans are false, yet each
            // view is still written.
            TextViewBindingAdapter.setText(this.header, viewStateGetHeader);
            ViewBindingsKt.setVisibleOrGone(this.right_group, isFromPEMJavaLangObjectNull);
            ViewBindingsKt.setStyleText(this.congratulationText, isFromPEM);
            ViewBindingsKt.setVisibleOrGone(this.congratulationText, viewStateIsAllTaskCompleted);
            // congratulationText and taskHeaderText both receive the same Integer array from
            // getCurrentProgressText, each with its own string from the state.
            ViewBindingsKt.setFormattedTextOrEmpty(this.congratulationText, null, viewStateGetCongratulation, null, viewStateGetCurrentProgressTextIsFromPEM);
            TextViewBindingAdapter.setText(this.headerText, viewStateGetSpecialHealthNeedsGetHeader);
            ViewBindingsKt.setFormattedTextOrEmpty(this.taskHeaderText, null, viewStateGetTaskHeader, null, viewStateGetCurrentProgressTextIsFromPEM);
        }
        // Only on a full refresh: marks header as an accessibility heading and links the
        // collapsing toolbar title to it. Later state updates leave both untouched.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingsKt.enableAccessibilityHeader(this.header, true);
            CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbar, this.header, appbarLayout);
        }
        // Runs on every pass, whichever bits were set, so the included binding's pending changes
        // apply in the same frame.
        executeBindingsOn(layoutHealthGmwBinding);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHealthGmwBinding
        flag 1 (0x2L): gmwViewModel.getViewState()
        flag 2 (0x4L): gmwViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
