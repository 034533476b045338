/*
 * Binds the multi-step profile setup screen to a GmwProfileSetUpViewModel. The view state LiveData
 * drives the toolbar title, the progress bar, a step footer, and the previous and next controls.
 * It also switches between a task pager group and an included questionnaire binding once setup is
 * finished. Dirty bits record what changed: 1 for a new view state value, 2 for the included
 * binding, 4 for a new view model and 8 for a full invalidation. executeBindings reads and clears
 * these bits under the lock, refreshes the views for bits 1, 4 or 8, and attaches click listeners
 * only on bit 8; it then runs the included binding. Clicks return through
 * _internalCallbackOnClick, which forwards them to the view model.
 */
package org.kp.m.gmw.databinding;

import org.kp.m.gmw.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.gmw.BR;
import org.kp.m.gmw.generated.callback.ClickCallbackListener;
import org.kp.m.gmw.viewmodel.GmwProfileSetUpViewModel;
import org.kp.m.gmw.viewmodel.GMWProfileSetupViewState;
import org.kp.m.gmw.viewmodel.itemstate.ButtonState;

public class ProfileSetupGmwBinding extends GmwNeedsBinding implements ClickCallbackListener.ClickTarget {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    public final ConstraintLayout mboundView2;
    /**
     * Click id 1, set on subtitleTextView for the previous-step action.
     */
    public final View.OnClickListener mCallback3;
    /**
     * Click id 2, set on titleTextView for the next-step action.
     */
    public final View.OnClickListener mCallback4;
    public long mDirtyFlags;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Places the questionnaire layout inside the view at index 2 and puts its binding in slot
        // 9, which the constructor passes to the parent as includedItemBinding.
        sIncludes.setIncludes(2, new String[]{"layout_quesstionaire_gmw"}, new int[]{9}, new int[]{R.layout.layout_quesstionaire_gmw});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_setup_nested_scrollview, 10);
        sViewsWithIds.put(R.id.profile_setup_barrier, 11);
    }

    public ProfileSetupGmwBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, matching the indices used by sIncludes, sViewsWithIds and the constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ProfileSetupGmwBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the view state LiveData and 1 for
        // the included binding.
        super(bindingComponent, root, 2, (Group) bindings[8], (Barrier) bindings[11], (NestedScrollView) bindings[10], (TextView) bindings[6], (TextView) bindings[5], (ProgressBar) bindings[4], (TextView) bindings[3], (Toolbar) bindings[1], (ViewPager2) bindings[7], (GmwNeedsItemBinding) bindings[9]);
        this.mDirtyFlags = -1;
        this.group.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleTextView.setTag(null);
        this.footerTextView.setTag(null);
        this.progressBar.setTag(null);
        this.titleTextView.setTag(null);
        this.toolbar.setTag(null);
        this.viewPager.setTag(null);
        // Registers the included binding as a child so that its changes reach this binding.
        setContainedBinding(this.includedItemBinding);
        setRootTag(root);
        this.mCallback3 = new ClickCallbackListener(this, 1);
        this.mCallback4 = new ClickCallbackListener(this, 2);
        // Replaces the -1 with 8, so the first executeBindings applies both the view state and the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because mask 13 covers it for the view state and mask 8 for
            // the listeners. The included binding is invalidated too, so both redraw together.
            this.mDirtyFlags = 8;
        }
        this.includedItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // also flushes it.
        if (this.includedItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the gmwViewModel variable is handled; false tells the caller that the id belongs
        // elsewhere.
        if (BR.gmwViewModel != variableId) {
            return false;
        }
        setGmwViewModel((GmwProfileSetUpViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the LiveData registered in executeBindings; field 1 is the included
            // binding.
            case 0:
                return onViewStateChange((LiveData) object, fieldId);
            case 1:
                return onQuestionnaireChange((GmwNeedsItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewStateChange(LiveData viewStateLiveData, int fieldId) {
        // Only a whole-object change counts; other ids return false, so no rebind is requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onQuestionnaireChange(GmwNeedsItemBinding needsItemBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 lies outside mask 13, so this only marks the binding as pending; the included
            // binding redraws itself in executeBindingsOn.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        this.includedItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setGmwViewModel(@Nullable GmwProfileSetUpViewModel gmwViewModel) {
        // Stored before bit 4 is raised, so the next executeBindings reads the new model.
        this.mViewModel = gmwViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.gmwViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean viewStateIsFinished;
        boolean viewStateNextButtonIsVisible = false;
        boolean viewStateNotFinished;
        GmwProfileSetUpViewModel viewModel;
        LiveData<GMWProfileSetupViewState> viewStateLiveData;
        GMWProfileSetupViewState viewState;
        String viewStatePreviousButtonText;
        int viewStateCurrentProgress;
        Integer[] viewStateProgressText;
        String viewStateHeader;
        ButtonState viewStateTaskButtonState;
        boolean viewStatePreviousButtonIsVisible;
        boolean viewStateTaskNextButtonEnabled;
        String viewStateNextButtonText;
        int viewStateTaskNextButtonColor;
        String viewStateTaskHeader;
        int viewStateMaxProgress = 0;
        synchronized (this) {
            // Reading and clearing in one synchronized block means a change that arrives during
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModel = this.mViewModel;
        // Mask 13 is bits 1, 4 and 8: a new state value, a new view model, or a full invalidation.
        // Example: after setGmwViewModel the flags are 4, and 13 & 4 = 4, so this branch runs
        // while the listener branch does not.
        if ((13 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewStateLiveData = viewModel.getViewStateLiveData();
            } else {
                viewStateLiveData = null;
            }
            // Moves the observer to the LiveData the current model exposes; with a null model the
            // earlier registration is dropped.
            updateLiveDataRegistration(0, viewStateLiveData);
            viewState = viewStateLiveData != null ? viewStateLiveData.getValue() : null;
            if (viewState != null) {
                viewStateIsFinished = viewState.isFinished();
                viewStatePreviousButtonText = viewState.getPreviousButtonText();
                viewStateCurrentProgress = viewState.getCurrentProgress();
                viewStateProgressText = viewState.getProgressText();
                viewStateHeader = viewState.getHeader();
                viewStateTaskButtonState = viewState.getTaskButtonState();
                viewStateTaskNextButtonColor = viewState.getTaskNextButtonColor();
                viewStateMaxProgress = viewState.getMaxProgress();
                viewStateTaskHeader = viewState.getTaskHeader();
                viewStateTaskNextButtonEnabled = viewState.getTaskNextButtonEnabled();
                viewStateNextButtonText = viewState.getNextButtonText();
            } else {
                viewStateTaskHeader = null;
                viewStateTaskNextButtonEnabled = false;
                viewStateNextButtonText = null;
                viewStateTaskNextButtonColor = 0;
                viewStateIsFinished = false;
                viewStatePreviousButtonText = null;
                viewStateCurrentProgress = 0;
                viewStateProgressText = null;
                viewStateHeader = null;
                viewStateTaskButtonState = null;
            }
            // The task group and the questionnaire are shown as opposites: when finished, the
            // group is hidden and the included layout is shown.
            viewStateNotFinished = !viewStateIsFinished;
            if (viewStateTaskButtonState != null) {
                viewStatePreviousButtonIsVisible = viewStateTaskButtonState.getPreviousButtonVisibility();
                viewStateNextButtonIsVisible = viewStateTaskButtonState.getNextButtonVisibility();
            } else {
                viewStatePreviousButtonIsVisible = false;
            }
        } else {
            viewStateProgressText = null;
            viewStateHeader = null;
            viewStateTaskButtonState = null;
            viewStateTaskNextButtonColor = 0;
            viewStateMaxProgress = 0;
            viewStateTaskHeader = null;
            viewStateTaskNextButtonEnabled = false;
            viewStateNextButtonText = null;
            viewStateNotFinished = false;
            viewStateIsFinished = false;
            viewStatePreviousButtonText = null;
            viewStateCurrentProgress = 0;
            viewStatePreviousButtonIsVisible = false;
        }
        if ((13 & dirtyFlags) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.group, viewStateNotFinished);
            // titleTextView acts as the next-step control: its enabled state, text, tint, colour
            // and visibility all come from the next-button fields, and click id 2 is attached
            // below.
            this.titleTextView.setEnabled(viewStateTaskNextButtonEnabled);
            TextViewBindingAdapter.setText(this.titleTextView, viewStateNextButtonText);
            ViewBindingsKt.setDrawableTint(this.titleTextView, viewStateTaskNextButtonColor);
            ViewBindingsKt.setTextColor(this.titleTextView, viewStateTaskNextButtonColor);
            ViewBindingsKt.setVisibleOrGone(this.titleTextView, viewStateNextButtonIsVisible);
            // subtitleTextView likewise carries the previous-step text and visibility, with click
            // id 1.
            TextViewBindingAdapter.setText(this.subtitleTextView, viewStatePreviousButtonText);
            ViewBindingsKt.setVisibleOrGone(this.subtitleTextView, viewStatePreviousButtonIsVisible);
            // Max is set before progress so the progress value is clamped against the new range.
            // Example: going from max 3 to max 5 at step 4 would otherwise clamp 4 down to 3.
            this.progressBar.setMax(viewStateMaxProgress);
            this.progressBar.setProgress(viewStateCurrentProgress);
            ViewBindingsKt.setFormattedTextOrEmpty(this.footerTextView, null, viewStateTaskHeader, null, viewStateProgressText);
            this.toolbar.setTitle(viewStateHeader);
            ViewBindingsKt.setVisibleOrGone(this.includedItemBinding.getRoot(), viewStateIsFinished);
        }
        // Bit 8 is set only by invalidateAll, so the listeners and the disabled swipe are applied
        // at setup rather than on every state change.
        if ((8 & dirtyFlags) != 0) {
            this.titleTextView.setOnClickListener(this.mCallback4);
            this.subtitleTextView.setOnClickListener(this.mCallback3);
            // Swiping is off, so the pager changes page only when code sets it.
            this.viewPager.setUserInputEnabled(false);
        }
        // Runs even when no bit here was set, so changes flagged only in the included binding
        // still reach its views.
        executeBindingsOn(this.includedItemBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        GmwProfileSetUpViewModel viewModel;
        LiveData<GMWProfileSetupViewState> liveData;
        switch (sourceId) {
            // Previous step: the click is ignored while no view model is bound.
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onPreviousTaskButtonClicked();
                    return;
                }
                return;
            case 2:
                // Next step: the current state value is handed to the view model, possibly null if
                // none has been posted; nothing happens without a model or a LiveData.
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    liveData = viewModel.getViewStateLiveData();
                    if (liveData != null) {
                        viewModel.onNextTaskButtonClicked(liveData.getValue());
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
