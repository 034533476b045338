/*
 * Shows the no-reminders text for the reminder history and sets its visibility from a view model's
 * LiveData view state. executeBindings follows the chain from view model to LiveData, value,
 * content and text, and it registers the LiveData as observed field 0. When that LiveData reports
 * a change, onFieldChange sends it to onChangeViewState, which sets bit 0x1 and returns true to
 * report that a rebind is needed. setViewModel sets 0x2, and invalidateAll sets 0x4.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.data.model.aem.RemindersToTakeHistoryScreen;
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel;
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewState;

public class ReminderHistoryEmptyBinding extends ReminderHistoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are mapped by id; the single text view is found as binding slot 0.
        sViewsWithIds = null;
    }

    // dirty bits: 0x1 view state, 0x2 view model, 0x4 invalidate all
    public long mDirtyFlags = -1;

    public ReminderHistoryEmptyBinding(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // The 1 is one observed local field, the view-state LiveData at slot 0.
        super(bindingComponent, root, 1,
                (AppCompatTextView) bindings[0]);
        this.reminderHistoryTextView.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    public ReminderHistoryEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single-slot array holds the text view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((RemindersToTakeHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public final boolean onChangeViewState(LiveData<RemindersToTakeHistoryViewState> viewState, int fieldId) {
        // Only a change reported with BR._all sets the view-state bit; any other field id is
        // ignored and returns false.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String aTextValue = null;
        RemindersToTakeHistoryViewModel viewModel = mViewModel;
        RemindersToTakeHistoryViewState viewState = null;
        RemindersToTakeHistoryScreen content = null;
        boolean isEmptyState = false;
        LiveData<RemindersToTakeHistoryViewState> viewModelViewState = null;

        // 0x7 covers every bit, so a view model change, a view-state change or a full invalidation
        // each re-read the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelViewState = viewModel.getViewState();
            }
            // The call runs even with null, so a missing view model replaces any earlier
            // registration at slot 0 rather than leaving it in place.
            updateLiveDataRegistration(0, viewModelViewState);
            if (viewModelViewState != null) {
                viewState = viewModelViewState.getValue();
            }
            // A null at any link leaves the text null and isEmptyState false; for example, a view
            // model whose LiveData has no value yet gives a null text and passes false for
            // visibility.
            if (viewState != null) {
                isEmptyState = viewState.isEmptyState();
                content = viewState.getContent();
            }
            if (content != null) {
                aTextValue = content.getNoRemindersForCurrentDay();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.reminderHistoryTextView, aTextValue);
            // The text is set before visibility, and visibility follows only isEmptyState, not
            // whether any text was found.
            ViewBindingsKt.setVisibleOrGone(this.reminderHistoryTextView, isEmptyState);
        }
    }

    @Override
    public void setViewModel(@Nullable RemindersToTakeHistoryViewModel viewModel) {
        // Sets bit 0x2; the next executeBindings fetches the new view model's LiveData and moves
        // the slot 0 registration to it.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the view-state LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewState((LiveData<RemindersToTakeHistoryViewState>) object, fieldId);
        }
        return false;
    }
}
