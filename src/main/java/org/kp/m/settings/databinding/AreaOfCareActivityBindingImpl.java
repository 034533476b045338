/*
 * Drives the visibility of the area-of-care screen's message text, list and progress bar from the
 * showBlockingProgress flag of an AreaOfCareViewModel's view state. Setting the view model, or a
 * new LiveData value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then
 * clears the flags and, if any of the three bits is set, recomputes all three visibilities. Bit
 * 0x1 is a view-state change, 0x2 a new view model and 0x4 a full invalidation, so the mask 0x7
 * covers every case.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel;
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewState;

public class AreaOfCareActivityBindingImpl extends AreaOfCareActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageText;
    // Bit flags of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public AreaOfCareActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root layout at index 0, then the list, progress bar and
        // message text at 1, 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AreaOfCareActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the view-state LiveData observed in
        // executeBindings.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (ProgressBar) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);

        // Sets the flags to 0x4, which the 0x7 mask accepts, so the first pass computes every
        // visibility.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final AreaOfCareViewModel viewModel = this.viewModel;

        LiveData<AreaOfCareViewState> viewViewState = null;
        AreaOfCareViewState viewViewStateGet = null;
        boolean viewViewStateShowBlockingProgress = false;
        // Both booleans default to false. With no model or no state value, the message and
        // progress bar are gone and the list is visible.
        boolean viewViewStateGetShowBlockingProgress = false;

        if ((dirtyFlagsLocal & 0x7L) != 0) {
            if (viewModel != null) {
                viewViewState = viewModel.getViewState();
            }
            // Re-pointed on each pass, with null when there is no model, so value changes of the
            // current model's LiveData reach onFieldChange through slot 0.
            updateLiveDataRegistration(0, viewViewState);


            if (viewViewState != null) {
                viewViewStateGet = viewViewState.getValue();
            }


            if (viewViewStateGet != null) {
                viewViewStateGetShowBlockingProgress = viewViewStateGet.getShowBlockingProgress();
            }

            // the list is hidden while the blocking progress is shown
            viewViewStateShowBlockingProgress = !viewViewStateGetShowBlockingProgress;
        }

        if ((dirtyFlagsLocal & 0x7L) != 0) {
            // Example: showBlockingProgress true makes the message text visible, the list gone and
            // the progress bar visible; false reverses all three.
            ViewBindingsKt.setVisibleOrGone(this.messageText, viewViewStateGetShowBlockingProgress);
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, viewViewStateShowBlockingProgress);
            ViewBindingsKt.setVisibleOrGone(this.progressBar, viewViewStateGetShowBlockingProgress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has consumed every set bit.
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
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // Only slot 0 exists; other ids never trigger a rebind.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<AreaOfCareViewState>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Any id other than SettingsBR.viewModel is refused with false.
        if (SettingsBR.viewModel == variableId) {
            setViewModel((AreaOfCareViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final AreaOfCareViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 forces a fresh getViewState call on the new model and a new observer
            // registration.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }

    /**
     * Only a whole-value change (SettingsBR._all) marks 0x1. Returning true tells the base class a rebind
     * is needed.
     */
    public final boolean onViewStateChanged(final LiveData<AreaOfCareViewState> viewViewState, final int fieldId) {
        if (fieldId == SettingsBR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
