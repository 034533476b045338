/*
 * Binds one feedback row of the dynamic care gaps list, with a text, a button and a progress bar,
 * to an item state, and sends button taps to the list view model. The two setters store their
 * value, set a bit in dirtyFlags and request a rebind. executeBindings then writes the text and
 * decides visibility, showing either the progress bar or the button. The view model is read only
 * at click time, so setting it changes no view.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.generated.callback.ClickCallback;

public class CareGapFeedbackItemBinding extends DynamicCareGapsFeedbackBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Nullable
    public final View.OnClickListener feedbackClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 item state set, 0x2 view model set, 0x4 full invalidate; the constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    public long dirtyFlags = -1L;

    public CareGapFeedbackItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root constraint layout, 1 the feedback text, 2 the button, 3 the
        // progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CareGapFeedbackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered here, which is why onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.feedbackButton.setTag(null);
        this.progressBar.setTag(null);
        this.feedbackText.setTag(null);
        setRootTag(root);
        // listeners
        feedbackClickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but it is inside both the 0x4 mask and the 0x5 mask, so a full pass
            // writes the listener and all view data.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false so the caller can tell the variable does not
        // belong to this layout.
        if (91 == variableId) {
            setFeedbackItemState((org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeedbackItemState) variable);
        } else if (70 == variableId) {
            setDynamicCareGapsListViewModel((org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeedbackItemState(@Nullable org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeedbackItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public void setDynamicCareGapsListViewModel(@Nullable org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, so this only changes what the next click
            // sends to.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so a change made during binding schedules a fresh
            // pass.
            this.dirtyFlags = 0;
        }
        org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeedbackItemState itemState = this.mItemState;
        java.lang.String itemStateButton = null;
        java.lang.String itemStateTitle = null;
        boolean itemStateShowProgress = false;
        boolean itemStateShowProgressBoolean = false;
        boolean itemStateShowButtonBoolean = false;

        // 0x5 is item state (0x1) or full invalidate (0x4). A null state leaves the title and
        // button text null and showProgress false, so the button is shown and the progress bar is
        // not.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemState != null) {
                // read itemState.title
                itemStateTitle = itemState.getTitle();
                // read itemState.showProgress
                itemStateShowProgress = itemState.getShowProgress();
                // read itemState.button
                itemStateButton = itemState.getButton();
            }
            itemStateShowProgressBoolean = itemStateShowProgress;
            // the button is shown only while no progress is shown
            itemStateShowButtonBoolean = !itemStateShowProgress;
        }
        // Attached once per full invalidate; the callback reads the current fields when the button
        // is tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.feedbackButton.setOnClickListener(feedbackClickListener);

        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.feedbackButton.setText(itemStateButton);
            // Example: showProgress true gives button flag false and progress flag true, so the
            // button is hidden while loading and returns once the state reports false.
            ViewBindingsKt.setVisibleOrInvisible(this.feedbackButton, itemStateShowButtonBoolean);
            ViewBindingsKt.setVisibleOrGone(this.progressBar, itemStateShowProgressBoolean);
            this.feedbackText.setText(itemStateTitle);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel viewModel = this.mViewModel;
        // itemState
        org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeedbackItemState itemState = this.mItemState;

        boolean viewModelJavaLangObjectNull = false;

        // A null view model drops the tap; a null item state is passed on unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onFeedbackItemClick(itemState);
        }
    }
}
