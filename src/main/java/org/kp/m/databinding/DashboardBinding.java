/*
 * Binds the dashboard screen, whose included top bar is shown only while the view model's
 * dashboard state reports an active chat session; a click on it tells the view model the chat
 * banner was tapped. The top bar is a nested binding, so invalidation, pending checks, the
 * lifecycle owner and each bind pass are forwarded to it. Two observed fields feed onFieldChange:
 * slot 0 is the dashboard view state LiveData and slot 1 the top bar binding, each setting its own
 * bit in mDirtyFlags for executeBindings to consume.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.R;

public class DashboardBinding extends DashboardPagerBinding  implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; the include under root slot 0 places the member service banner
        // layout at slot 1, where it becomes the top bar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_member_service_banner"},
            new int[] {1},
            new int[] {R.layout.include_member_service_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.dashboard_navigation_view, 4);
    }
    // dirty flags, see the flag mapping below
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public DashboardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (org.kp.m.databinding.HomeCardBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.kp.m.widget.KpViewPager) bindings[3]
            );
        // Links the top bar to this binding as its container.
        setContainedBinding(this.topBar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The top bar is invalidated too, so a full rebind also refreshes its views.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending here as well.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.viewmodel.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.dashboard.viewmodel.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar gets the same owner, which LiveData-backed bindings need in order to observe
        // values.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDashboardViewState((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeIncludedBinding((org.kp.m.databinding.HomeCardBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDashboardViewState(androidx.lifecycle.LiveData DashboardViewState, int fieldId) {
        // Only field id 0 marks the state dirty; returning true asks for a rebind, while false
        // ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(org.kp.m.databinding.HomeCardBinding IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 is outside the 0xd mask, so a top bar change updates no view here; the
                // top bar is refreshed by executeBindingsOn at the end of each pass.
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
        org.kp.m.dashboard.viewmodel.DashboardViewModel viewModel = this.mViewModel;
        org.kp.m.presentation.viewmodel.DashboardViewState viewModelDashboardViewStateValue = null;
        androidx.lifecycle.LiveData<org.kp.m.presentation.viewmodel.DashboardViewState> viewModelDashboardViewState = null;
        boolean viewModelDashboardViewStateIsChatSessionActive = false;

        // 0xd combines 0x1, 0x4 and 0x8. Example: the LiveData emits, onChangeDashboardViewState
        // sets 0x1, and this pass rereads the value and resets the top bar visibility; with a null
        // view model, LiveData or value, isChatSessionActive stays false and the top bar is
        // hidden.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.dashboardViewState
                    viewModelDashboardViewState = viewModel.getDashboardViewState();
                }
                // Runs even when the LiveData is null, so replacing or clearing the view model
                // also replaces or drops the previous observation.
                updateLiveDataRegistration(0, viewModelDashboardViewState);


                if (viewModelDashboardViewState != null) {
                    // read viewModel.dashboardViewState.getValue()
                    viewModelDashboardViewStateValue = viewModelDashboardViewState.getValue();
                }


                if (viewModelDashboardViewStateValue != null) {
                    // read viewModel.dashboardViewState.getValue().isChatSessionActive()
                    viewModelDashboardViewStateIsChatSessionActive = viewModelDashboardViewStateValue.isChatSessionActive();
                }

        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidation, because the listener object never changes.
            this.topBar.getRoot().setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.topBar.getRoot(), viewModelDashboardViewStateIsChatSessionActive);
        }
        // Binds the top bar after this binding's own updates, on every pass whatever the flags.
        executeBindingsOn(topBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.dashboard.viewmodel.DashboardViewModel viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read at click time; with none set, the click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onChatWithKPBannerClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dashboardViewState
        flag 1 (0x2L): topBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
