/*
 * Binds the care-away blocker layout to a CareAwayBlockerViewModel. Setters and LiveData callbacks
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then pushes the current state into the views. Data flows from
 * the view model to its viewState LiveData, then to that LiveData's value, then to a BlockerType.
 * The BlockerType's heading, subheading, error icon, icon description and continue flag drive the
 * title, subtitle, icon and continue button. A click on the continue button returns through
 * _internalCallbackOnClick and is passed to the view model.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.careawayuseraction.BlockerType;

public class ActivityCareAwayUserBlockerBindingImpl extends ActivityCareAwayUserBlockerBinding implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Click listener for the continue button, created with source id 1 and attached in
     * executeBindings when bit 0x4 is set.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityCareAwayUserBlockerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots from the root. There are no includes and no id
        // map, so every slot comes from the layout's bound views and is read by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityCareAwayUserBlockerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the viewState LiveData. Slots
        // map as 4 to the button, 1 to the icon, 2 to the title, 3 to the subtitle and 0 to the
        // root ConstraintLayout.
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the tags that marked these views for binding lookup.
        this.continueButton.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Links the root view back to this binding so DataBindingUtil can find the binding from
        // the view.
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
        // Replaces the -1L start value with bit 0x4, so the first pass both fills every view and
        // attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone is enough because both blocks in executeBindings
            // test a mask that contains 0x4.
            mDirtyFlags = 0x4L;
        }
        // Schedules a later executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1L start value before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows
        // nothing was applied.
        if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
            // A value of another type under this id fails the cast with ClassCastException.
            setViewModel((org.kp.m.settings.careawayuseraction.view.viewmodel.CareAwayBlockerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.careawayuseraction.view.viewmodel.CareAwayBlockerViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind triggered below reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads viewState from the new
            // model and moves the LiveData observer. It lies outside 0x4, so the click listener is
            // not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field: the viewState LiveData registered through
        // updateLiveDataRegistration(0, …).
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<org.kp.m.settings.careawayuseraction.view.CareAwayUserAccessBlockerViewState>) object, fieldId);
        }
        return false;
    }

    /**
     * A true return tells the framework that a rebind is needed.
     */
    public final boolean onViewStateChanged(LiveData<org.kp.m.settings.careawayuseraction.view.CareAwayUserAccessBlockerViewState> ViewStateLiveData, int fieldId) {
        switch (fieldId) {
            // LiveData updates arrive as all-properties changes and set bit 0x1; the whole value
            // is read again in executeBindings regardless.
            case org.kp.m.settings.SettingsBR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while the views
        // are updating sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when any link of the chain is null. For example, a
        // null viewModel gives null viewState1, resource ids of 0 and a false continue flag.
        BlockerType viewModelViewStateBlockerType = null;
        int viewModelViewStateHeadingInt0 = 0;
        int viewModelViewStateErrorIconBackgroundNullVmIconBackgroundDrawableBlockerTypeGetErrorIcon = 0;
        int viewModelViewState0accessLabelError = 0;
        org.kp.m.settings.careawayuseraction.view.viewmodel.CareAwayBlockerViewModel viewModel = mViewModel;
        int viewModelViewStateSubHeading = 0;
        org.kp.m.settings.careawayuseraction.view.CareAwayUserAccessBlockerViewState viewModelViewState = null;
        LiveData<org.kp.m.settings.careawayuseraction.view.CareAwayUserAccessBlockerViewState> viewModelViewState1 = null;
        boolean viewModelIsContinueVisible = false;
        boolean viewModelViewStateNullViewModelIsContinueVisible = false;

        // Any of the three bits triggers a full re-read. For example, a viewState update gives
        // dirtyFlags 0x1, and 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel != null ? viewModel.viewState : null
                viewModelViewState1 = ((viewModel) != (null)) ? viewModel.getViewState() : null;

                // Moves the slot-0 observer onto this LiveData, or drops it when the LiveData is
                // null. Later updates arrive through onFieldChange. LiveData is observed only once
                // the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelViewState1);


                // getValue is null until the LiveData is first set, which leaves every value at
                // its default.
                if (viewModelViewState1 != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewState = viewModelViewState1.getValue();
                }


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue().blockerType
                    viewModelViewStateBlockerType = viewModelViewState.getBlockerType();
                }


                // All five values come from the one BlockerType; without one, they keep 0 or
                // false.
                if (viewModelViewStateBlockerType != null) {
                    // read viewModel.viewState.getValue().blockerType.isContinueButtonAvailable
                    viewModelViewStateNullViewModelIsContinueVisible = viewModelViewStateBlockerType.isContinueButtonAvailable();
                    // read viewModel.viewState.getValue().blockerType.getSubHeading
                    viewModelViewStateSubHeading = viewModelViewStateBlockerType.getSubHeading();
                    // read viewModel.viewState.getValue().blockerType.getHeading
                    viewModelViewStateHeadingInt0 = viewModelViewStateBlockerType.getHeading();
                    // read viewModel.viewState.getValue().blockerType.getErrorIcon
                    viewModelViewStateErrorIconBackgroundNullVmIconBackgroundDrawableBlockerTypeGetErrorIcon = viewModelViewStateBlockerType.getErrorIcon();
                    // read viewModel.viewState.getValue().blockerType.getAccessLabelErrorIcon
                    viewModelViewState0accessLabelError = viewModelViewStateBlockerType.getAccessLabelErrorIcon();
                }
            }


            // read viewModel.viewState.getValue().getBlockerType() != null ? viewModel.viewState.getValue().getBlockerType().isContinueButtonAvailable() : false
            viewModelIsContinueVisible = ((viewModelViewStateBlockerType) != (null)) ? viewModelViewStateNullViewModelIsContinueVisible : false;
        }
        // Uses the same mask as the read block, so the views always get the values just computed,
        // defaults included.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.continueButton, viewModelIsContinueVisible);
            // The icon background and its content description both come from the blocker type, and
            // 0 is passed when there is none.
            ViewBindingsKt.setBackgroundDrawable(this.icon, viewModelViewStateErrorIconBackgroundNullVmIconBackgroundDrawableBlockerTypeGetErrorIcon);
            ViewBindingsKt.setContentDescriptionOrEmpty(this.icon, viewModelViewState0accessLabelError);
            ViewBindingsKt.setContentDescriptionOrEmpty(this.title, viewModelViewStateHeadingInt0);
            ViewBindingsKt.setTextOrEmpty(this.title, java.lang.Integer.valueOf(viewModelViewStateHeadingInt0));
            ViewBindingsKt.setContentDescriptionOrEmpty(this.subtitle, viewModelViewStateSubHeading);
            ViewBindingsKt.setTextOrEmpty(this.subtitle, java.lang.Integer.valueOf(viewModelViewStateSubHeading));
        }
        // Bit 0x4 comes from invalidateAll, so the listener is attached on the first pass and not
        // on each view-state update.
        if ((dirtyFlags & 0x4L) != 0) {
            this.continueButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Called by mCallback1 with source id 1. The id is not checked because this binding has a
     * single callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.settings.careawayuseraction.view.viewmodel.CareAwayBlockerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A click that arrives before a view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onContinueButtonClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
