/*
 * Binds a layout holding a title and two buttons to a CoverageAndCostsViewModel. The constructor
 * maps four tagged views, creates one click listener per button and calls invalidateAll. The 0x4
 * bit that invalidateAll sets makes the first executeBindings attach the listeners and mark the
 * title as an accessibility header. Clicks come back through _internalCallbackOnClick, which reads
 * the current view model at click time. It passes that view model a category string from
 * resources, chosen by the button's source id.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;

public class CategoryButtonsBindingImpl extends ItemSearchForPopularServicesBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener mCallback61;
    public final View.OnClickListener mCallback60;
    /**
     * Pending-work bits, guarded by synchronized(this). executeBindings acts only on 0x4, while
     * setViewModel adds 0x1. The constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    public CategoryButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the container, 1 the title, 2 the primary button and 3 the secondary
        // button. With no id table supplied, all of them are located through layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    public CategoryButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings read to find these views.
        this.containerLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);

        // Source id 1 pairs the primary button with case 1 in _internalCallbackOnClick, and id 2
        // pairs the secondary button with case 2.
        this.mCallback61 = new ViewClickListener(this, 1);
        this.mCallback60 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a bit set by a setter on another thread
        // after this point is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. A later setViewModel (bit 0x1) does not re-run it, and
        // the listeners still work because they read the view model when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(this.mCallback61);
            this.secondaryButton.setOnClickListener(this.mCallback60);
            ViewBindingsKt.enableAccessibilityHeader(this.titleTextView, true);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel) variable);
        } else if (BindingVariables.infoItem == variableId) {
            setInfoItem((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPopularSearchesItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the view model used by the click callbacks and notifies observers of the viewModel
     * property. It also sets bit 0x1, so hasPendingBindings reports true until the next
     * executeBindings clears it.
     */
    @Override
    public void setViewModel(@Nullable org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setInfoItem(@Nullable org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPopularSearchesItemState InfoItem) {
        this.infoItem = InfoItem;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // A null view model turns either click into a no-op. Example: tapping the secondary button
        // (id 2) resolves mri_category from the button's resources and sends it to
        // onPopularSearchesItemSelected.
        switch (sourceId) {
            case 1: {

                @Nullable final org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull1 = viewModel != null;


                if (viewModelNonNull1) {


                    viewModel.onPopularSearchesItemSelected((this.primaryButton.getResources().getString(R.string.emergency_care_category)));
                }
                break;
            }
            case 2: {

                @Nullable final org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull1 = viewModel != null;


                if (viewModelNonNull1) {


                    viewModel.onPopularSearchesItemSelected((this.secondaryButton.getResources().getString(R.string.mri_category)));
                }
                break;
            }
        }
    }
}
