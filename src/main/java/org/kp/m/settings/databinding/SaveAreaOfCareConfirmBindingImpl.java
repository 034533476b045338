/*
 * Shows the selected area of care from a confirm view model's LiveData view state and attaches the
 * choose-different-area click listener. Dirty bits: 1 when the observed view-state LiveData
 * changes, 2 for a new view model, 4 for a new listener, and 8 for a full rebind. Whenever bit 1,
 * 2 or 8 is set, executeBindings re-registers the LiveData at local field 0 and sets the text from
 * its current value. As with any LiveData in data binding, updates arrive only once a lifecycle
 * owner is set on the binding.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel;
import org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewState;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.R;

public class SaveAreaOfCareConfirmBindingImpl extends SaveAreaOfCareConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.confirm_start_guideline, 3);
        sViewsWithIds.put(R.id.confirm_end_guideline, 4);
        sViewsWithIds.put(R.id.confirm_padding_guideline, 5);
        sViewsWithIds.put(R.id.confirm_padding_end_guideline, 6);
        sViewsWithIds.put(R.id.confirm_bg_view, 7);
        sViewsWithIds.put(R.id.confirm_dummy_space_top, 8);
        sViewsWithIds.put(R.id.confirm_header_textview, 9);
        sViewsWithIds.put(R.id.dummy_line_view, 10);
        sViewsWithIds.put(R.id.confirm_dummy_space_bottom, 11);
    }

    public SaveAreaOfCareConfirmBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a 12-element array that the three-argument constructor unpacks by
        // index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddAreaOfCareConfirmViewModel addAreaOfCareConfirmViewModel = this.confirmViewModel;
        View.OnClickListener onClickListener = this.chooseDifferentAreaListener;
        // Stays 0 when the view model, its LiveData or the current value is null, and that 0 is
        // still passed to setTextOrEmpty.
        int selectedAreaOfCare = 0;
        // view state, view model or full rebind
        if ((11 & dirtyFlags) != 0) {
            LiveData<AddAreaOfCareConfirmViewState> viewState = addAreaOfCareConfirmViewModel != null ? addAreaOfCareConfirmViewModel.getViewState() : null;
            // Called even with a null LiveData, which drops any earlier registration at slot 0.
            // This way, replacing the view model stops the old LiveData from triggering rebinds.
            updateLiveDataRegistration(0, viewState);
            AddAreaOfCareConfirmViewState value = viewState != null ? viewState.getValue() : null;
            if (value != null) {
                selectedAreaOfCare = value.getSelectedAreaOfCare();
            }
        }
        // Mask 12 means a new listener (4) or a full rebind (8); a view-state change alone leaves
        // the listener untouched.
        if ((12 & dirtyFlags) != 0) {
            this.chooseDifferentAreaTextView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 11) != 0) {
            // Mask 11 is 1, 2 or 8. For example, a LiveData update sets only bit 1, and 1 & 11 =
            // 1, so the text refreshes while the listener is not reassigned.
            ViewBindingsKt.setTextOrEmpty(this.areaOfCareTextView, Integer.valueOf(selectedAreaOfCare));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, and it falls inside all three masks, so every view is refreshed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        if (i == 0) {
            return onViewStateChanged((LiveData) obj, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (SettingsBR.confirmViewModel == i) {
            setConfirmViewModel((AddAreaOfCareConfirmViewModel) obj);
            return true;
        } else if (SettingsBR.onChooseDifferentArea != i) {
            return false;
        } else {
            setOnChooseDifferentArea((View.OnClickListener) obj);
            return true;
        }
    }

    @Override
    public void setConfirmViewModel(@Nullable AddAreaOfCareConfirmViewModel addAreaOfCareConfirmViewModel) {
        this.confirmViewModel = addAreaOfCareConfirmViewModel;
        synchronized (this) {
            // Bit 2 falls in mask 11, so the next pass moves observation to the new view model's
            // LiveData.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(SettingsBR.confirmViewModel);
        super.requestRebind();
    }

    @Override
    public void setOnChooseDifferentArea(@Nullable View.OnClickListener onClickListener) {
        this.chooseDifferentAreaListener = onClickListener;
        synchronized (this) {
            // Bit 4 falls only in mask 12, so the next pass reattaches the listener without
            // rereading the view state.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(SettingsBR.onChooseDifferentArea);
        super.requestRebind();
    }

    public SaveAreaOfCareConfirmBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The count of 1 reserves the LiveData slot used by updateLiveDataRegistration(0, ...).
        super(dataBindingComponent, view, 1, (TextView) bindings[2], (View) bindings[7], (Space) bindings[11], (Space) bindings[8], (Guideline) bindings[4], (TextView) bindings[9], (Guideline) bindings[6], (Guideline) bindings[5], (Guideline) bindings[3], (View) bindings[10], (TextView) bindings[1]);
        // Fully dirty until invalidateAll narrows the flags to 8.
        this.mDirtyFlags = -1L;
        this.chooseDifferentAreaTextView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.areaOfCareTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only a whole-value change (SettingsBR._all) raises bit 1 and returns true; other ids return
     * false.
     */
    public final boolean onViewStateChanged(LiveData<AddAreaOfCareConfirmViewState> liveData, int i) {
        if (i != SettingsBR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
