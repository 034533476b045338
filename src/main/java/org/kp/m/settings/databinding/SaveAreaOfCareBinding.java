/*
 * Binds a confirm screen for adding an area of care. It has an app bar, an included confirmation
 * layout, an action button and a blocking progress view. The view model's state LiveData decides
 * whether the progress view and title are shown or the normal content is. The view model and a
 * choose-different-area listener are handed down to the included binding, whose invalidation,
 * pending state, lifecycle owner and execution all follow this parent. The two click sources
 * either add the currently selected region or ask the view model to pick a different area.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.R;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class SaveAreaOfCareBinding extends AreaOfCareConfirmScreenBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included layout is attached under the root (index 0) and lands in slot 6 of a
        // 10-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_area_care_confirmation_screen"},
            new int[] {6},
            new int[] {R.layout.include_area_care_confirmation_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_area_of_care, 7);
        sViewsWithIds.put(R.id.cancel_textview, 8);
        sViewsWithIds.put(R.id.dummy_footer_bottom_space, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleTextView;
    // listeners
    public final View.OnClickListener addAreaOfCareListener;
    public final View.OnClickListener chooseDifferentAreaListener;

    /**
     * Bit 0x1 is a new LiveData value and 0x2 a change in the included binding. 0x4 is a new
     * viewModel and 0x8 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public SaveAreaOfCareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SaveAreaOfCareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. Slot 0 is the view state LiveData and slot 1 the
        // included binding.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[1], (SaveAreaOfCareConfirmBinding) bindings[6]
                , (ProgressBar) bindings[4], (TextView) bindings[8], (Button) bindings[2]
                , (Space) bindings[9], (View) bindings[3], (Toolbar) bindings[7]
                );
        this.appBarLayout.setTag(null);
        // Registers the included binding as a child so its changes are reported back through
        // onFieldChange with local id 1.
        this.setContainedBinding(this.contentBinding);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView = (TextView) bindings[5];
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        addAreaOfCareListener = new ViewClickListener(this, 2);
        // Source id 1 is passed to the included layout and source id 2 is attached to the action
        // button.
        chooseDifferentAreaListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidation cascades to the included binding so both layouts rebind together.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included layout count as pending for this screen too.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData) object, fieldId);
            case 1 :
                // Local field 1 is the included binding set up through setContainedBinding.
                return onConfirmViewModelChanged((SaveAreaOfCareConfirmBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
        // Only whole-object changes, as reported for a new LiveData value, mark the state dirty.
        // Other field ids return false and trigger no rebind.
        if (fieldId == org.kp.m.settings.SettingsBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onConfirmViewModelChanged(SaveAreaOfCareConfirmBinding ConfirmViewModel, int fieldId) {
        // Only a change reported with the value field id marks bit 0x2. Any other field id returns
        // false.
        if (fieldId == org.kp.m.settings.SettingsBR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its own LiveData on the same
        // lifecycle as the parent.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel viewModel = this.viewModel;
        boolean viewModelViewStateValueShowBlockingProgress = false;
        boolean viewModelViewStateValueShowBlockingProgressNot = false;
        org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewState viewModelViewStateValue = null;
        LiveData viewModelViewState = null;

        // 0xd is 0x1, 0x4 and 0x8 combined. A change in the included binding alone (0x2) does not
        // re-read the view state here.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
            updateLiveDataRegistration(0, viewModelViewState);

                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateValue = (org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewState) viewModelViewState.getValue();
                }

                if (viewModelViewStateValue != null) {
                    // read viewModel.viewState.getValue().getShowBlockingProgress()
                    viewModelViewStateValueShowBlockingProgress = viewModelViewStateValue.getShowBlockingProgress();
                }

                // read !viewModel.viewState.getValue().getShowBlockingProgress()
                viewModelViewStateValueShowBlockingProgressNot = !viewModelViewStateValueShowBlockingProgress;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.appBarLayout, viewModelViewStateValueShowBlockingProgressNot);
            ViewBindingsKt.setVisibleOrGone(this.contentBinding.getRoot(), viewModelViewStateValueShowBlockingProgressNot);
            ViewBindingsKt.setVisibleOrGone(this.progressBar, viewModelViewStateValueShowBlockingProgress);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, viewModelViewStateValueShowBlockingProgressNot);
            ViewBindingsKt.setVisibleOrGone(this.divider, viewModelViewStateValueShowBlockingProgressNot);
            ViewBindingsKt.setVisibleOrGone(this.titleTextView, viewModelViewStateValueShowBlockingProgress);
        }
        // 0xc matches a new viewModel or an invalidation, so the included binding always receives
        // the current view model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentBinding.setConfirmViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.contentBinding.setOnChooseDifferentArea(this.chooseDifferentAreaListener);
            this.actionButton.setOnClickListener(addAreaOfCareListener);
        }
        // Runs the included binding's pending updates after this pass has handed it its view model
        // and listener.
        executeBindingsOn(contentBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel viewModel = this.viewModel;

        switch(sourceId) {
            // The action button reads the selected region code from the state at click time. If
            // the view model, LiveData or value is null, nothing is added.
            case 2: {
                if (viewModel != null) {
                    // read viewModel.viewState
                    LiveData viewModelViewState = viewModel.getViewState();
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewState viewModelViewStateValue =
                                (org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewState) viewModelViewState.getValue();
                        if (viewModelViewStateValue != null) {
                            viewModel.addAreaOfCare(viewModelViewStateValue.getSelectedRegionCode());
                        }
                    }
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    // Source 1 comes from the included layout's choose-different-area listener and
                    // does nothing while viewModel is null.
                    viewModel.onChooseDifferentAreaOfCareClick();
                }
                break;
            }
        }
    }
}
