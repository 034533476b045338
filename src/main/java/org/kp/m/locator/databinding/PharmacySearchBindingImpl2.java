/*
 * Shows the pharmacy search text and hint from the list view state and sends taps on the search
 * input to the list view model. setViewState sets dirty bit 1 and setViewModel bit 2, each
 * requesting a rebind, while invalidateAll sets bit 4. executeBindings takes and clears the flags
 * under the lock. It sets text and hint whenever bit 1 or 4 is set, and attaches the click
 * listener only on bit 4. The listener is a ClickCallback with source id 1 that calls
 * _internalCallbackOnClick, which reads the view model at tap time.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyLocatorListViewState;

public class PharmacySearchBindingImpl2 extends PharmacySearchBinding2 implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener searchClickListener;
    public final ConstraintLayout constraintLayout;

    public long dirtyFlags;

    public PharmacySearchBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the constraint layout root, 1 the search input located by binding tag and
        // 2 the search icon located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PharmacySearchBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
        this.dirtyFlags = -1;
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Only views located by binding tag are cleared; the icon was mapped by id.
        this.searchInput.setTag(null);
        setRootTag(root);
        searchClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_icon, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 attaches the click listener and, through the mask 5, also applies text and
            // hint.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewState == variableId) {
            setViewState((PharmacyLocatorListViewState) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((PharmacyListViewModel) variable);
        }
        return true;
    }

    @Override
    public void setViewState(@Nullable PharmacyLocatorListViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }


    @Override
    public void setViewModel(@Nullable PharmacyListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 2, so a new view model changes no view; it is read
            // only inside the click handler.
            this.dirtyFlags |= 2;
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
        String searchHint;
        String searchValue;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PharmacyLocatorListViewState viewState = this.viewState;
        // Example: flags 2 (only the view model changed) give null strings here and skip the text
        // block below; flags 4 with a null state clear both text and hint to null.
        if ((dirtyFlags & 5) == 0 || viewState == null) {
            searchHint = null;
            searchValue = null;
        } else {
            searchHint = viewState.getPharmacySearchHint();
            searchValue = viewState.getSearchText();
        }
        if ((dirtyFlags & 4) != 0) {
            searchInput.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            // The data binding text adapter writes only when the new text differs from the current
            // one.
            TextViewBindingAdapter.setText(searchInput, searchValue);
            searchInput.setHint(searchHint);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PharmacyListViewModel viewModelFromVM = this.viewModel;
        boolean isViewModelFromVMNotNull = viewModelFromVM != null;
        if (isViewModelFromVMNotNull) {
            // With a null view model the tap is ignored.
            viewModelFromVM.onClickOfSearchButton();
        }
    }
}
