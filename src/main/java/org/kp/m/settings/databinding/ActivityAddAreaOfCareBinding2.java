/*
 * Binds the add-area-of-care screen. It holds one view model, passes it to two included child
 * bindings, and sends clicks from those children back to the view model. All pending work is kept
 * in mDirtyFlags, a bit set guarded by synchronized(this). Setters and invalidateAll raise bits
 * and call requestRebind. executeBindings then reads and clears the bits, pushes the view model
 * and listeners to the children, and runs the children's own pending bindings. Clicks arrive
 * through two ViewClickListener objects, and their ids 1 and 2 select the action in
 * _internalCallbackOnClick.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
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

import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel;
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewState;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.R;

public class ActivityAddAreaOfCareBinding2 extends ActivityAddAreaOfCareBinding implements ViewClickListener.ClickHandler {
    /**
     * Eight slots in the mapped bindings array: the root at 0, the ScrollView at 1, the two
     * included layouts at 2 and 3, and four id-only views at 4 to 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    /**
     * mCallback10 carries id 2 (continue) and mCallback9 carries id 1 (care away). Both are built
     * once in the constructor and handed to the children on each full rebind.
     */
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback9;
    /**
     * Pending-change bits: 1 and 2 come from the child bindings at local fields 0 and 1, 4 from
     * setViewModel, and 8 from invalidateAll. The value is -1 until the constructor's
     * invalidateAll replaces it with 8.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final ScrollView mboundView1;

    static {
        // The include inside the root (index 0) places the continue-button layout at slot 3, and
        // the one inside the ScrollView (index 1) places the content layout at slot 2. These slots
        // match the casts in the three-argument constructor.
        sIncludes.setIncludes(0, new String[]{"include_area_care_continue_button"}, new int[]{3},
                new int[]{R.layout.include_area_care_continue_button});
        sIncludes.setIncludes(1, new String[]{"include_add_area_of_care_content"}, new int[]{2},
                new int[]{R.layout.include_add_area_of_care_content});
        // Views that have an id but no binding expression get slots 4 to 7, so the constructor can
        // hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_of_care_app_bar, 4);
        sViewsWithIds.put(R.id.toolbar_area_of_care, 5);
        sViewsWithIds.put(R.id.cancel_textview, 6);
        sViewsWithIds.put(R.id.dummy_white_view, 7);
    }

    public ActivityAddAreaOfCareBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree once and fills the 8-element array, which the
        // three-argument constructor then unpacks by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Dispatches by listener id: 1 calls onCareAwayButtonClicked, and 2 calls
     * onContinueButtonClicked with the current view state and the selected region name as text. A
     * null view model, view-state LiveData, context or current state value makes the click do
     * nothing; for example, a continue click before the view state holds a value is dropped. Other
     * ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        AddAreaOfCareViewModel addAreaOfCareViewModel;
        LiveData<AddAreaOfCareViewState> liveDataGetViewState;
        if (i != 1) {
            if (i == 2 && (addAreaOfCareViewModel = this.mViewModel) != null && (liveDataGetViewState = addAreaOfCareViewModel.getViewState()) != null && getRoot().getContext() != null) {
                AddAreaOfCareViewState addAreaOfCareViewStateValue = liveDataGetViewState.getValue();
                if (addAreaOfCareViewStateValue != null) {
                    // getSelectedRegionName yields a string resource id, so the root view's
                    // context turns it into text before the view model receives it.
                    addAreaOfCareViewModel.onContinueButtonClicked(addAreaOfCareViewStateValue, getRoot().getContext().getString(addAreaOfCareViewStateValue.getSelectedRegionName()));
                    return;
                }
            }
        } else {
            AddAreaOfCareViewModel careAwayViewModel = this.mViewModel;
            if (careAwayViewModel != null) {
                careAwayViewModel.onCareAwayButtonClicked();
                return;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change raised during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddAreaOfCareViewModel addAreaOfCareViewModel = this.mViewModel;
        // view model changed or full rebind
        if ((dirtyFlags & 12) != 0) {
            this.addAreaOfCareContent.setAddAreaOfCareViewModel(addAreaOfCareViewModel);
            this.includedBinding.setAddAreaOfCareViewModel(addAreaOfCareViewModel);
        }
        // click listeners are only set on a full rebind
        if ((dirtyFlags & 8) != 0) {
            this.addAreaOfCareContent.setOnCareAwayClicked(this.mCallback9);
            this.includedBinding.setOnNext(this.mCallback10);
        }
        // The children run after they receive the view model and listeners, so their own passes
        // see the new values. Bits 1 and 2 need no work beyond these two calls.
        executeBindingsOn(this.addAreaOfCareContent);
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the writers use; the children are asked only when
        // this binding itself has nothing pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.addAreaOfCareContent.hasPendingBindings() || this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, and executeBindings treats it as a full rebind covering both the
            // view-model block and the listener block.
            this.mDirtyFlags = 8L;
        }
        this.addAreaOfCareContent.invalidateAll();
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        if (i == 0) {
            return onContinueButtonChanged((AddAreaOfCareBinding) obj, fieldId);
        }
        if (i != 1) {
            return false;
        }
        return onAddContentChanged((AddAreaOfCareFooterBinding) obj, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so LiveData observed inside their layouts follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.addAreaOfCareContent.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the viewModel variable belongs to this layout; any other id returns false.
        if (SettingsBR.viewModel == i) {
            setViewModel((AddAreaOfCareViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddAreaOfCareViewModel addAreaOfCareViewModel) {
        this.mViewModel = addAreaOfCareViewModel;
        synchronized (this) {
            // Bit 4 falls inside mask 12 in executeBindings, so the new view model reaches both
            // children on the next pass.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }

    public ActivityAddAreaOfCareBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The count of 2 reserves the child-binding slots that onFieldChange handles, and each
        // view is cast from the slot index set up in the static block.
        super(dataBindingComponent, view, 2, (AppBarLayout) bindings[4], (AddAreaOfCareBinding) bindings[2], (TextView) bindings[6], (AddAreaOfCareFooterBinding) bindings[3], (View) bindings[7], (Toolbar) bindings[5]);
        this.mDirtyFlags = -1L;
        // Marks each child as contained in this binding, so its rebinds are driven from here
        // through executeBindingsOn.
        setContainedBinding(this.addAreaOfCareContent);
        setContainedBinding(this.includedBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the tag that inflation left on the bound view now that it is held in a field.
        constraintLayout.setTag(null);
        ScrollView scrollView = (ScrollView) bindings[1];
        this.mboundView1 = scrollView;
        scrollView.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 here are the values _internalCallbackOnClick switches on.
        this.mCallback9 = new ViewClickListener(this, 1);
        this.mCallback10 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only a whole-object change (SettingsBR._all) of the child at field 0 raises bit 1 and
     * returns true; a specific property id returns false.
     */
    public final boolean onContinueButtonChanged(AddAreaOfCareBinding addAreaOfCareBinding, int i) {
        if (i != SettingsBR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule for the child at field 1, which raises bit 2.
     */
    public final boolean onAddContentChanged(AddAreaOfCareFooterBinding addAreaOfCareFooterBinding, int i) {
        if (i != SettingsBR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
