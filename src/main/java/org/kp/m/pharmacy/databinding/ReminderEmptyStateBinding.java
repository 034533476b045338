/*
 * Binds the reminders-to-take history screen to a RemindersToTakeHistoryViewModel and switches
 * between the reminder list and an empty state. The view model's view-state LiveData gives an
 * empty-state flag and content whose reminder heading fills textEmpty. When the flag is true, the
 * included layout is shown and the RecyclerView hidden, and the reverse when it is false. The view
 * model is also handed to the included layout. Bit 1 marks a view-state change, bit 4 a new view
 * model and bit 8 a full invalidate, so mask 13 matches any of these and mask 12 only a new view
 * model or a full invalidate.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.data.model.aem.RemindersToTakeHistoryScreen;
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel;
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewState;

public class ReminderEmptyStateBinding extends ActivityRemindersToTakeHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Four bindings: the root at 0, textEmpty at 1, the RecyclerView at 2 and the included
        // layout at 3. sViewsWithIds is null because every view here is reached by tag or as an
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"include_reminders_to_take_empty_state"},
                new int[]{3},
                new int[]{R.layout.include_reminders_to_take_empty_state});
        sViewsWithIds = null;
    }

    public ReminderEmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ReminderEmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (ReminderHistoryBinding) bindings[3], (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]
        );
        setContainedBinding(this.includeToolbar);
        this.mRootView.setTag(null);
        this.recyclerReminders.setTag(null);
        this.textEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean remindersRecyclerVisibility = false;
        boolean textEmptyEmptyState = false;
        RemindersToTakeHistoryViewState viewState = null;
        String textEmptyReminderHeading = null;
        RemindersToTakeHistoryScreen viewModelViewStateGetContent = null;
        LiveData<RemindersToTakeHistoryViewState> viewModelViewStateGet = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RemindersToTakeHistoryViewModel viewModel = mViewModel;

        // A null at any link leaves the empty flag false and the heading null. For example, with
        // no view model yet, the include is gone and the RecyclerView is visible.
        if ((dirtyFlags & 13) != 0) {
            if (viewModel != null) {
                viewModelViewStateGet = viewModel.getViewState();
            }
            // Observing under local id 0 makes each view-state update set bit 1, which is inside
            // mask 13, so this block reruns.
            updateLiveDataRegistration(0, viewModelViewStateGet);
            if (viewModelViewStateGet != null) {
                viewState = (RemindersToTakeHistoryViewState) viewModelViewStateGet.getValue();
            }
            if (viewState != null) {
                textEmptyEmptyState = viewState.isEmptyState();
                viewModelViewStateGetContent = viewState.getContent();
            }
            // Derived as the opposite of the empty flag, so exactly one of the include and the
            // list is visible.
            remindersRecyclerVisibility = !textEmptyEmptyState;
            if (viewModelViewStateGetContent != null) {
                textEmptyReminderHeading = viewModelViewStateGetContent.getReminderHeading();
            }
        }

        // The include only needs the view model, so a view-state change alone (bit 1) does not set
        // it again.
        if ((dirtyFlags & 12) != 0) {
            this.includeToolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.includeToolbar.getRoot(), textEmptyEmptyState);
            ViewBindingsKt.setVisibleOrGone(this.recyclerReminders, remindersRecyclerVisibility);
            TextViewBindingAdapter.setText(this.textEmpty, textEmptyReminderHeading);
            if (getBuildSdkInt() >= 4) {
                this.textEmpty.setContentDescription(textEmptyReminderHeading);
            }
        }
        // Runs the include's pending bindings after its view model has been set above.
        executeBindingsOn(this.includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Also reports pending work when only the include has some, because executeBindings drives
        // the include.
        if (this.includeToolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8, which is part of both masks, so a full invalidate rebinds every view and
            // the include.
            dirtyFlags = 8;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewState((LiveData) object, fieldId);
            case 1:
                return onChangeEmptyState((ReminderHistoryBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewState(LiveData ViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1 is the included layout. A BR._all change on it sets bit 2.
     */
    public final boolean onChangeEmptyState(ReminderHistoryBinding EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner so it can observe its LiveData.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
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

    @Override
    public void setViewModel(@Nullable RemindersToTakeHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is part of masks 12 and 13, so a new view model refreshes the include and the
            // view-state values.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
