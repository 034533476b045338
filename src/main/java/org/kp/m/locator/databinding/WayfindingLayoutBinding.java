/*
 * Binds the wayfinding screen. It covers a toolbar, a text-to-speech button and four included
 * sub-layouts (directions header, destination arrived, feedback sheet, calibration), plus a
 * progress view and a map container found by id. The entry view state sets the toolbar and TTS
 * button, the navigation direction model is forwarded to two included bindings and decides which
 * of their roots show, and the entry view model receives TTS taps. invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to the four child bindings, and each
 * executeBindings pass ends by running the children.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewState;

public class WayfindingLayoutBinding extends WayfindingActivityBinding implements ClickCallback.ClickHandler {

    public final View.OnClickListener ttsClickListener;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView1;
    public final FeedbackBinding feedbackBinding;
    public final AppCompatImageButton ttsButton;
    /**
     * Bits: 0x1, 0x2 and 0x4 are change notices from the three observed child bindings, 0x8 view
     * state, 0x10 view model, 0x20 direction model, 0x40 full rebind. executeBindings tests 0x48
     * for view state work, 0x60 for the direction model and 0x40 alone for the click listener.
     */
    public long mDirtyFlags = -1L;

    static {
        // Nine views in all. The four includes hang off view 0, the root, at indices 4 to 7 in the
        // order of their layout names.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"include_wf_directions_header", "include_wf_destination_arrived",
                        "wf_feedback_bottomsheet_layout", "include_calibration_layout"},
                new int[]{4, 5, 6, 7},
                new int[]{R.layout.include_wf_directions_header, R.layout.include_wf_destination_arrived,
                        R.layout.wf_feedback_bottomsheet_layout,
                        R.layout.include_calibration_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are located by id instead of by tag, at indices 3 and 8.
        sViewsWithIds.put(R.id.wayfindingProgressbar, 3);
        sViewsWithIds.put(R.id.mapFragmentHolder, 8);
    }

    public WayfindingLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills nine slots, and included layouts come back as their own binding
        // objects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public WayfindingLayoutBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Three observed fields: local ids 0, 1 and 2 are the calibration, directions header and
        // destination arrived bindings, matching onFieldChange.
        super(bindingComponent, root, 3
                , (WayfindingBinding) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.view.View) bindings[3]
                , (WayfindingDirectionBinding) bindings[5]
                , (NavigationDirectionBinding) bindings[4]
                , (Toolbar) bindings[1]
        );
        // Linking each child binding to this one lets this binding's pass drive the child's
        // rebinds.
        setContainedBinding(this.includedContent);
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.feedbackBinding = (FeedbackBinding) bindings[6];
        setContainedBinding(this.feedbackBinding);
        this.ttsButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.ttsButton.setTag(null);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        this.toolbar.setTag(null);
        setRootTag(root);
        this.ttsClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64, bit 0x40, passes both masks 0x48 and 0x60 and also reattaches the TTS
            // listener, so a full pass redraws everything. The children are invalidated too, so
            // they redraw in the same pass.
            mDirtyFlags = 64L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        feedbackBinding.invalidateAll();
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, because the children run inside this
        // binding's executeBindings.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (feedbackBinding.hasPendingBindings()) {
            return true;
        }
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((org.kp.m.wayfinding.viewmodel.WayfindingEntryViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel) variable);
        } else if (BR.navigationDirectionModel == variableId) {
            setNavigationDirectionModel((org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x10 is in none of executeBindings' masks, so a new view model changes no view. Taps
        // read the field when they happen.
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable WayfindingEntryViewState ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setNavigationDirectionModel(@Nullable NavigationDirectionUIModel NavigationDirectionModel) {
        this.mNavigationDirectionViewModel = NavigationDirectionModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.navigationDirectionModel);
        // Bit 0x20 passes mask 0x60, so on the next pass both included bindings get the new model
        // and their roots' visibility is recomputed.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner to each child lets their own observable bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        feedbackBinding.setLifecycleOwner(lifecycleOwner);
        includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCalibrationChanged((WayfindingBinding) object, fieldId);
            case 1:
                return onDirectionsHeaderChanged((NavigationDirectionBinding) object, fieldId);
            case 2:
                return onDestinationArrivedChanged((WayfindingDirectionBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onCalibrationChanged(WayfindingBinding calibration, int fieldId) {
        // Only BR._all, a whole-binding change, sets the bit; other field ids are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDirectionsHeaderChanged(NavigationDirectionBinding directionsHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDestinationArrivedChanged(WayfindingDirectionBinding destinationArrivedHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        boolean viewStateIsTTSVisible = false;
        WayfindingEntryViewState viewState = mViewState;
        boolean viewStateIsToolbarVisible = false;
        int viewStateGetTtsIconRes = 0;
        String viewStateGetNavBarTitle = null;
        String viewStateGetBackButtonText = null;
        NavigationDirectionUIModel navigationDirectionModel = mNavigationDirectionViewModel;
        boolean navigationDirectionModelIsNavigationCompletedLayoutVisible = false;
        boolean navigationDirectionModelIsNavigationInProgressLayoutVisible = false;

        // With no direction model both flags stay false, so both included roots are hidden while
        // null is still passed down.
        if ((dirtyFlags & 0x60L) != 0) {

            if (navigationDirectionModel != null) {
                // read navigationDirectionModel.isNavigationCompletedLayoutVisible
                navigationDirectionModelIsNavigationCompletedLayoutVisible = navigationDirectionModel.isNavigationCompletedLayoutVisible();
                // read navigationDirectionModel.isNavigationInProgressLayoutVisible
                navigationDirectionModelIsNavigationInProgressLayoutVisible = navigationDirectionModel.isNavigationInProgressLayoutVisible();
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {


            // A null view state yields false visibility, icon 0, and null title and back text.
            if (viewState != null) {
                // read viewState.isTTSVisible
                viewStateIsTTSVisible = viewState.isTTSVisible();
                // read viewState.isToolbarVisible
                viewStateIsToolbarVisible = viewState.isToolbarVisible();
                // read viewState.getTtsIconRes
                viewStateGetTtsIconRes = viewState.getTtsIconRes();
                // read viewState.getNavBarTitle
                viewStateGetNavBarTitle = viewState.getNavBarTitle();
                // read viewState.getBackButtonText
                viewStateGetBackButtonText = viewState.getBackButtonText();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.ttsButton.setOnClickListener(this.ttsClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Example: setViewState alone gives dirtyFlags 0x8. 0x8 & 0x48 is nonzero, so the
            // icon, visibility and toolbar texts update. The 0x60 and 0x40 tests fail, so the
            // headers and listener stay as they were.
            ViewBindingsKt.setImageSrc(this.ttsButton, viewStateGetTtsIconRes);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.ttsButton, viewStateIsTTSVisible);
            this.toolbar.setNavigationContentDescription(viewStateGetBackButtonText);
            this.toolbar.setTitle(viewStateGetNavBarTitle);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.toolbar, viewStateIsToolbarVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The model is set on each child before executeBindingsOn runs below, so the children
            // bind it in this same pass.
            this.headerBinding.setNavigationDirectionModel(navigationDirectionModel);
            // The completed flag controls headerBinding's root and the in-progress flag controls
            // footerBinding's root. The two are independent, so both or neither may show.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.headerBinding.getRoot(), navigationDirectionModelIsNavigationCompletedLayoutVisible);
            this.footerBinding.setNavigationDirectionModel(navigationDirectionModel);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.footerBinding.getRoot(), navigationDirectionModelIsNavigationInProgressLayoutVisible);
        }
        // Children run last so they see the variables just set on them in this pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(feedbackBinding);
        executeBindingsOn(includedContent);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Forwarded only once a view model is set. sourceId is not checked because this
            // binding registers one callback.
            viewModel.onWayfindingTTSButtonClicked();
        }
    }
}
