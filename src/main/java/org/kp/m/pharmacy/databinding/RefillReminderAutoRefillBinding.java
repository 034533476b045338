/*
 * Binds a header row from two sources: a HeaderItemState that supplies texts and one visibility,
 * and a view model whose LiveData view state supplies two content descriptions. Dirty bits are 1
 * for a new LiveData value, 2 for the item state, 4 for the view model and 8 for a full refresh.
 * Mask 10 gates the item-state reads and writes, and mask 13 gates the view-state chain. The
 * LiveData is the one observed field, held in local slot 0: executeBindings registers it, and its
 * changes come back through onFieldChange and onViewStateChanged to set bit 1. Each source
 * refreshes only its own views, so a new item state leaves the content descriptions untouched.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel;
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewState;
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.HeaderItemState;
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.RefillReminderItemState;

public class RefillReminderAutoRefillBinding extends RefillReminderHeaderBinding {

    // Views
    public final ConstraintLayout rootLayout;

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 8.
     */
    public long mDirtyFlags = -1L;

    public RefillReminderAutoRefillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, all four views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public RefillReminderAutoRefillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up reserves one observable slot, used for the view-state LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.headerTitleText.setTag(null);
        this.headerSubtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerCountText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 8 falls in both mask 10 and mask 13, so one full pass redoes both the item-state
            // and the view-state updates.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((HeaderItemState) variableValue);
        } else if (BR.viewModel == variableId) {
            setViewModel((RefillReminderViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only a change reported with field id BR._all sets bit 1 and returns true so a rebind is
     * scheduled; any other field id is ignored.
     */
    public final boolean onViewStateChanged(LiveData data, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the only registered observable, the view-state LiveData.
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;


        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step keeps bits set during this pass for
            // the next one.
            mDirtyFlags = 0;
        }

        RefillReminderViewState viewState = null;
        String itemStateAutoRefillNote = null;
        String itemStateSubtitle = null;
        boolean itemStateAutoRefillEntitled = false;
        HeaderItemState itemState = this.itemState;
        String itemStateTitle = null;
        RefillReminderItemState viewStateContentItemState = null;
        String viewStateValueContentItemStateTitleAda = null;
        String viewStateValueContentItemStateSubTitleWithAutoRefillAda = null;
        BaseViewModel2 viewModel = this.viewModel;
        LiveData<Object> viewModelViewState = null;

        // Mask 10 is bits 2 and 8; for example, setItemState alone gives flags 2, and 2 & 10 is
        // nonzero, so the header texts are read again.
        if ((dirtyFlags & 10) != 0) {
            if (itemState != null) {
                // read HeaderItemState.autoRefillNote
                itemStateAutoRefillNote = itemState.getAutoRefillNote();
                // read HeaderItemState.subtitle
                itemStateSubtitle = itemState.getSubtitle();
                // read HeaderItemState.autoRefillEntitled
                itemStateAutoRefillEntitled = itemState.isAutoRefillEntitled();
                // read HeaderItemState.title
                itemStateTitle = itemState.getTitle();
            }
        }
        // Mask 13 is bits 1, 4 and 8; flags 2 from setItemState give 2 & 13 = 0, so the view-state
        // chain is skipped.
        if ((dirtyFlags & 13) != 0) {
            if (viewModel != null) {
                // read RefillReminderViewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // Runs even when the LiveData is null, so slot 0 always follows the current view
            // model's view state and drops any earlier registration.
            updateLiveDataRegistration(0, viewModelViewState);

            // Any link of view model, LiveData, value or content item state may be null, and a
            // null anywhere leaves both descriptions null.
            if (viewModelViewState != null) {
                // read RefillReminderViewModel.viewState.getValue()
                viewState = (RefillReminderViewState) viewModelViewState.getValue();
            }
            if (viewState != null) {
                // read RefillReminderViewState.contentItemState
                viewStateContentItemState = viewState.getContentItemState();
            }
            if (viewStateContentItemState != null) {
                // read RefillReminderViewModel.viewState.getValue().contentItemState.subTitleWithAutoRefillAda
                viewStateValueContentItemStateSubTitleWithAutoRefillAda = viewStateContentItemState.getSubTitleWithAutoRefillAda();
                // read RefillReminderViewModel.viewState.getValue().contentItemState.titleAda
                viewStateValueContentItemStateTitleAda = viewStateContentItemState.getTitleAda();
            }
        }
        if ((dirtyFlags & 10) != 0) {
            // set HeaderItemState.autoRefillEntitled to headerTitleText
            ViewBindingsKt.setVisibleOrGone(this.headerTitleText, itemStateAutoRefillEntitled);
            // set HeaderItemState.autoRefillNote to headerTitleText
            ViewBindingsKt.setClickEventOnText(this.headerTitleText, itemStateAutoRefillNote, null, null, false, false);
            // set HeaderItemState.title to headerSubtitleText
            PharmacyBindingAdapters.textOrContentUnavailable(this.headerSubtitleText, itemStateTitle);
            // set HeaderItemState.subtitle to headerCountText
            ViewBindingsKt.setClickEventOnText(this.headerCountText, itemStateSubtitle, null, null, false, false);
        }
        if ((dirtyFlags & 13) != 0) {
            // Descriptions come from the view state, not the item state, and are set only when the
            // build SDK check passes.
            if (getBuildSdkInt() >= 4) {
                // set RefillReminderViewModel.viewState.getValue().contentItemState.TitleAda to headerSubtitleText.setContentDescription
                this.headerSubtitleText.setContentDescription(viewStateValueContentItemStateTitleAda);
                // set RefillReminderViewModel.viewState.getValue().contentItemState.subTitleWithAutoRefillAda to headerCountText.setContentDescription
                this.headerCountText.setContentDescription(viewStateValueContentItemStateSubTitleWithAutoRefillAda);
            }
        }
    }

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Null, so no views are looked up by id.
        sViewsWithIds = null;
    }

    public void setItemState(@Nullable HeaderItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // OR keeps other pending bits; with a full refresh queued, the flags become 10.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable RefillReminderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies in mask 13 only, so a new view model rereads the view state and
            // re-registers slot 0 but leaves the header texts alone.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
