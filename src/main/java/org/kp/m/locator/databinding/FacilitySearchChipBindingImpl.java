/*
 * Binds a removable search chip. The search item's display text fills the chip label through
 * LocatorBindingAdapters and is formatted into the remove button's content description. Clicking
 * the button passes the current search item to FacilitySearchViewModel.onClearIconClicked. The
 * view model is read only at click time, so its 0x2 bit never updates a view.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;

public class FacilitySearchChipBindingImpl extends QuickLinkItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view in this layout with an id is also bound.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback4;

    /* flag mapping
        flag 0 (0x1L): searchItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public long dirtyFlags = -1L;

    public FacilitySearchChipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the ConstraintLayout root, 1 the label, 2 the remove button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FacilitySearchChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageButton) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.quickLinkButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quickLinkTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new org.kp.m.locator.generated.callback.ClickCallback(this, 1);
        // Runs after mCallback4 exists, so the first pass (flag 0x4) can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which both the 0x5 mask and the listener check accept.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false; wrong types fail at the cast.
        if (BR.searchItem == variableId) {
            setSearchItem((org.kp.m.locator.data.model.SearchItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchItem(@Nullable org.kp.m.locator.data.model.SearchItem searchItem) {
        this.mSearchItem = searchItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchItem);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so setter calls during binding set bits for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.locator.data.model.SearchItem searchItem = this.mSearchItem;

        java.lang.String MStringDisplayText = null;
        java.lang.String quickLinkButtonResourcesGetString;

        // 0x5 is the searchItem bit 0x1 or the invalidate bit 0x4. A change to the view model
        // alone (0x2) skips this work.
        if ((dirtyFlags & 0x5L) != 0) {
            if (searchItem != null) {
                // read searchItem.DisplayText
                MStringDisplayText = searchItem.getDisplayText();
            }
            // The remove string is used as a format pattern with the display text as its argument.
            // If the pattern were "Remove %s" and the text "Pharmacy", the description would read
            // "Remove Pharmacy". A null searchItem passes null as the argument.
            quickLinkButtonResourcesGetString = String.format(quickLinkButton.getResources().getString(R.string.remove), MStringDisplayText);

        } else {
            // This value is never used, because the block that reads it needs the same 0x5 bits.
            quickLinkButtonResourcesGetString = null;
        }


        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 4) {
                if ((dirtyFlags & 0x5L) != 0) {
                    this.quickLinkButton.setContentDescription(quickLinkButtonResourcesGetString);
                }
            }
            // Receives the whole search item, which may be null.
            org.kp.m.locator.view.LocatorBindingAdapters.setDisplayTextForFilterChip(this.quickLinkTextView, searchItem);
        }
        // Only set on invalidation, so the listener is attached once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.quickLinkButton.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel viewModel = mViewModel;
        // searchItem
        org.kp.m.locator.data.model.SearchItem searchItem = this.mSearchItem;


        // Both fields are read when the click happens. A null view model makes the click do
        // nothing, and the search item is passed as it is, possibly null. There is only one
        // callback, so sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClearIconClicked(searchItem);
        }
    }
}
