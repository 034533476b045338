/*
 * Shows the sender text on an Epic message compose screen, taken from the LiveData view state that
 * a ComposeEpicViewModel exposes. setViewModel sets bit 1 and schedules a rebind. executeBindings
 * then registers the view model's LiveData in local field slot 0, reads its current value and
 * writes its from text. Later changes to that LiveData come back through onFieldChange and
 * onViewStateChanged, which set bit 0 so the next pass reads the value again; bit 2 marks a full
 * invalidation.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewState;

public class ComposeEpicMessageBinding2 extends EpicMessageBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The from view has no binding expression, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.epic_from_view, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ComposeEpicMessageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ComposeEpicMessageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the LiveData registration made in executeBindings.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.fromText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ComposeEpicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ComposeEpicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other id reports no change.
                return onViewStateChanged((LiveData<ComposeEpicViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(LiveData<ComposeEpicViewState> ViewState, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData update reports, marks the
        // state dirty; returning true asks the framework to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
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
        java.lang.String viewStateFrom = null;
        ComposeEpicViewModel viewModel = mViewModel;
        ComposeEpicViewState viewStateJavaLangObjectNull = null;
        LiveData<ComposeEpicViewState> viewStateGetViewState = null;

        // 0x7 covers all three bits, so a LiveData change, a new view model or a full invalidation
        // each cause the state to be read again.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getViewState()
                viewStateGetViewState = viewModel.getViewState();
            }
            // This runs even when viewModel is null; passing null drops the earlier registration,
            // so an old view model's LiveData stops driving this view.
            updateLiveDataRegistration(0, viewStateGetViewState);


            // read viewModel.getViewState().getValue()
            viewStateJavaLangObjectNull = (viewStateGetViewState != null) ? viewStateGetViewState.getValue() : null;

            if(viewStateJavaLangObjectNull != null) {
                // read viewState.from
                viewStateFrom = viewStateJavaLangObjectNull.getFrom();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.fromText, viewStateFrom);
        }
    }
}
