/*
 * Keeps the footer button in step with an AddAreaOfCareViewModel's view state and a supplied click
 * listener. Setters and the LiveData observer only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later swaps the flags to zero under the lock and applies just the parts those
 * bits select. Bit 0x1 marks a new view-state value, 0x2 a new view model, 0x4 a new listener and
 * 0x8 a full invalidation. The view state is watched through LiveData slot 0, which onFieldChange
 * routes to onViewStateChanged.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel;
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewState;

public class AddAreaOfCareFooterBindingImpl extends AddAreaOfCareFooterBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Bit flags of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    /**
     * Maps the single root view (count 1, no includes, no id table) into the bindings array that
     * the other constructor consumes.
     */
    public AddAreaOfCareFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public AddAreaOfCareFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, which is the button; localFieldCount 1 reserves the one
        // LiveData slot used for the view state.
        super(bindingComponent, root, 1, (Button) bindings[0]);
        // Clears the binding marker from the view once it has been mapped.
        this.button.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 0x8, so the first executeBindings applies every binding;
        // 0x8 passes both the 0xb and the 0xc masks.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Flags are copied and cleared in one locked step. A setter that runs during the rest of
        // this pass therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final BaseViewModel2 addAreaOfCareViewModel = this.addAreaOfCareViewModel;
        final View.OnClickListener onNextListener = this.onNextListener;

        // These defaults stand when the view model, its LiveData or the current value is null:
        // background resource 0, content description 0 and a disabled button.
        LiveData<Object> viewViewState = null;
        AddAreaOfCareViewState addAreaOfCareViewModelViewStateValue = null;
        int viewViewStateGetContinueBackground = 0;
        int viewViewStateGetAccessibilityContinue = 0;
        boolean viewViewStateGetContinueButtonEnabled = false;

        // 0xb: the view model or its view state changed
        if ((dirtyFlagsLocal & 0xbL) != 0) {
            if (addAreaOfCareViewModel != null) {
                viewViewState = addAreaOfCareViewModel.getViewState();
            }
            // Runs even when viewViewState is null, so slot 0 follows whichever LiveData the
            // current view model exposes. A later value change then arrives through onFieldChange.
            updateLiveDataRegistration(0, viewViewState);


            if (viewViewState != null) {
                addAreaOfCareViewModelViewStateValue = (AddAreaOfCareViewState) viewViewState.getValue();
            }


            if (addAreaOfCareViewModelViewStateValue != null) {
                viewViewStateGetContinueBackground = addAreaOfCareViewModelViewStateValue.getContinueBackground();
                viewViewStateGetAccessibilityContinue = addAreaOfCareViewModelViewStateValue.getAccessibilityContinue();
                viewViewStateGetContinueButtonEnabled = addAreaOfCareViewModelViewStateValue.getContinueButtonEnabled();
            }
        }

        // 0xc: the click listener changed
        if ((dirtyFlagsLocal & 0xcL) != 0) {
            this.button.setOnClickListener(onNextListener);
        }
        // Example: after setOnNext alone the flags are 0x4, and 0x4 & 0xb is 0, so only the
        // listener line runs. After setAddAreaOfCareViewModel they are 0x2, which passes 0xb but
        // not 0xc.
        if ((dirtyFlagsLocal & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.button, ContextCompat.getDrawable(getRoot().getContext(), viewViewStateGetContinueBackground));
            this.button.setEnabled(viewViewStateGetContinueButtonEnabled);
            ViewBindingsKt.setContentDescriptionOrEmpty(this.button, viewViewStateGetAccessibilityContinue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // Slot 0 is the only observed field, the view-state LiveData registered in
        // executeBindings; any other id needs no rebind.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<AddAreaOfCareViewState>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied.
        if (SettingsBR.addAreaOfCareViewModel == variableId) {
            setAddAreaOfCareViewModel((AddAreaOfCareViewModel) value);
        } else if (SettingsBR.onNext == variableId) {
            setOnNext((android.view.View.OnClickListener) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddAreaOfCareViewModel(@Nullable final AddAreaOfCareViewModel addAreaOfCareViewModel) {

        this.addAreaOfCareViewModel = addAreaOfCareViewModel;
        synchronized (this) {
            // Bit 0x2 makes executeBindings read the view state from the new model and register
            // slot 0 again.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.addAreaOfCareViewModel);
        // The flag is set before this call, so the scheduled pass sees it.
        super.requestRebind();
    }

    @Override
    public void setOnNext(@Nullable final android.view.View.OnClickListener onNextListener) {

        this.onNextListener = onNextListener;
        synchronized (this) {
            // Bit 0x4 is tested only through the 0xc mask, so a new listener re-attaches the click
            // handler without touching the background, enabled state or description.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(SettingsBR.onNext);
        super.requestRebind();
    }

    /**
     * Only a whole-value change (SettingsBR._all) marks 0x1. Returning true lets the base class schedule
     * the rebind.
     */
    public final boolean onViewStateChanged(final LiveData<AddAreaOfCareViewState> viewViewState, final int fieldId) {
        if (fieldId == SettingsBR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
