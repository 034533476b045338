/*
 * Keeps the category and subcategory layout in step with a ComposeCategorySubcategoryViewModel.
 * setViewModel and LiveData notifications set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, re-registers the view-state
 * LiveData as observed field 0 and rewrites the title. The bits are 0x1 for a view-state change,
 * 0x2 for a replaced view model and 0x4 for full invalidation. The constructor must finish with
 * invalidateAll so the first pass runs.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.composecategorysubcategory.viewmodel.ComposeCategorySubcategoryViewModel;

public class CategorySubcategoryBindingImpl extends CategorySubcategoryBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 2 and 3 of the bindings array from these ids. Slots 0 and 1 are the views whose
     * tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.compose_category_title_textview, 2);
        sViewsWithIds.put(R.id.category_subject_view, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public CategorySubcategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped, matching indices 0 to 3 read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CategorySubcategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view-state LiveData at local id 0. bindings[3] becomes
        // subjectView, [1] the title and [2] the subtitle.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views have been located.
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing, which drops any other pending bits; 0x4 alone already
            // passes every 0x7 check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit still waits for executeBindings.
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
        // Only the viewModel id is accepted. Any other id returns false and leaves state
        // untouched, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ComposeCategorySubcategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ComposeCategorySubcategoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: with no other pending work, mDirtyFlags becomes 0x2. Since 0x2 & 0x7 is
            // non-zero, the next pass rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
        // Only the whole-object change id marks bit 0x1 and reports true; other field ids are
        // ignored.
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
        synchronized (this) {
            // Snapshots and clears under the lock, so changes that arrive during binding set fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewViewState = null;
        org.kp.m.core.viewmodel.BaseViewModel2 viewViewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewViewModel != null) {
                    viewViewState = viewViewModel.getViewState();
                }
                // Runs on every pass so that field 0 follows the LiveData of the current view
                // model.
                updateLiveDataRegistration(0, viewViewState);


                // reads the current view state; the result is not used
                if (viewViewState != null) {
                    viewViewState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any dirty bit clears the title text; nothing from the view state is shown here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, null);
        }
    }
}
