/*
 * Binds toText to the "to" value of the view model's view-state LiveData. Three dirty bits drive
 * rebinding: 0x1 when the observed LiveData reports a change, 0x2 when setViewModel is called and
 * 0x4 from invalidateAll. executeBindings rebinds when any of them is set. The constructor maps
 * the views by index, clears their tags and calls invalidateAll, so the first pass always runs.
 * Each pass updates the LiveData registration in local slot 0, so a replaced view model is read
 * through its own LiveData from then on.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewState;

/**
 * Databinding implementation class for [ComposeEpicMessageBindingBase]
 */
public class ComposeEpicMessageBindingImpl2 extends ComposeEpicMessageBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // composeToView has an id but no bound expression, so it is found by id and placed at
        // index 2 of the bindings array. Index 0 is the root layout and index 1 is toText.
        sViewsWithIds.put(R.id.compose_to_view, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ComposeEpicMessageBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ComposeEpicMessageBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the single observed value, the view model's
        // view-state LiveData.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The mapped views' tags are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.toText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so the all-ones start value of mDirtyFlags is replaced
            // by the single invalidate bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ComposeEpicViewModel) variable);
        } else {
            // An unknown variable id changes nothing and reports false to the caller.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ComposeEpicViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The LiveData inside the view model is read and registered on the next executeBindings,
        // not here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((androidx.lifecycle.LiveData<ComposeEpicViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<ComposeEpicViewState> ViewModelViewState
            , int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Any other field id is reported as
        // not handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ComposeEpicViewState> viewModelViewState = null;
        String viewModelViewStateGetValueTo = null;
        ComposeEpicViewModel viewModel = mViewModel;
        ComposeEpicViewState viewModelViewStateGetValue = null;

        // Mask 0x7 covers all three bits, so any change re-reads the whole chain from the view
        // model down to the text.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // This runs even when viewModel is null, in which case slot 0 is updated with null.
            updateLiveDataRegistration(0, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = viewModelViewState.getValue();
            }


            // Any null link in viewModel, viewState or its value leaves the text null, and null is
            // what setText receives.
            if (viewModelViewStateGetValue != null) {
                // read viewModel.viewState.getValue().to
                viewModelViewStateGetValueTo = viewModelViewStateGetValue.getTo();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.toText, viewModelViewStateGetValueTo);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
