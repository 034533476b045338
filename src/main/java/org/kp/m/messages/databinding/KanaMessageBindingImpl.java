/*
 * Binds a single text view to the disclaimer text in the view model's view state LiveData. A
 * change in the LiveData, a new view model or invalidateAll each set a dirty bit. executeBindings
 * takes those bits, re-registers the LiveData observation, and writes the text and content
 * description. The constructor ends with invalidateAll so the first pass runs.
 */
package org.kp.m.messages.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.app.messages.BindingVariables;
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel;
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewState;

/**
 * Databinding implementation for KanaMessageBinding - this is where all of the data bindings are
 * managed, for this model of binding, and where synchronization with the DataBinder happens
 */
public class KanaMessageBindingImpl extends KanaMessageBindingBase {

    /**
     * No included layouts and no id-only views: the single slot is the root text view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    // Dirty flags of the pending bindings
    public long dirtyFlags = -1L;

    /**
     * Used from data binding
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     */
    public KanaMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    public KanaMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, tracks the view state LiveData.
        super(bindingComponent, root, 1,
                (TextView) bindings[0]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only local field 0, the view state, is watched; other ids report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<ComposeKanaViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<ComposeKanaViewState> viewState, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // Bit 0x1 marks a change in the observed LiveData.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Spanned lviewViewStateDisclaimerText = null;
        ComposeKanaViewModel viewModel;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;

        // Mask 0x7 joins 0x1 (LiveData changed), 0x2 (setViewModel) and 0x4 (invalidateAll), so
        // any one of them refreshes the text.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<ComposeKanaViewState> viewViewState = viewModel != null ? viewModel.getViewState() : null;

            // Replaces the LiveData observed in slot 0 with the current one, or stops observing
            // when it is null, so later value changes reach onViewStateChanged.
            updateLiveDataRegistration(0, viewViewState);

            ComposeKanaViewState viewViewStateGetValue = null;

            viewViewStateGetValue = viewViewState != null ? viewViewState.getValue() : null;

            // A missing view model, LiveData or value leaves the text null, which clears the view.
            if (viewViewStateGetValue != null)
                lviewViewStateDisclaimerText = viewViewStateGetValue.getDisclaimerText();
        }


        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView, lviewViewStateDisclaimerText);
            // On API level 4 and above the content description mirrors the text, so accessibility
            // services read the disclaimer.
            if (getBuildSdkInt() >= 4) {
                this.textView.setContentDescription(lviewViewStateDisclaimerText);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops earlier bits, yet the 0x7 mask still triggers a full refresh.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ComposeKanaViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ComposeKanaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks the new model; the next pass re-reads its view state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
