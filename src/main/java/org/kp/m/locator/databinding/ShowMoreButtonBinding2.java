/*
 * Binds the show-more button in the pharmacy list. Its visibility and text come from a
 * LocatorShowMoreItemState, and its clicks go to a PharmacyListViewModel. Bit 1 marks a new item
 * state, bit 2 a new view model and bit 4 the pass requested by invalidateAll. executeBindings
 * updates visibility and text under mask 5, and attaches the click listener only when bit 4 is
 * set.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.itemstate.LocatorShowMoreItemState;

public class ShowMoreButtonBinding2 extends ShowMoreButtonBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIdMap = null;
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener showMoreClickListener;

    public ShowMoreButtonBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root layout at 0 and the button at 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewIdMap));
    }

    public ShowMoreButtonBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (Button) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.showMoreButton.setTag(null);
        setRootTag(view);
        this.showMoreClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.locator.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Local copy so the null check and the call use one reference; a click with no model set
        // does nothing.
        PharmacyListViewModel pharmacyListViewModel = this.viewModel;
        boolean hasViewModel = pharmacyListViewModel != null;
        if (hasViewModel) {
            pharmacyListViewModel.onShowMoreButtonClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean shouldShowMoreButton;
        String showMoreButtonText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LocatorShowMoreItemState locatorShowMoreItemState = this.itemState;
        // Mask 5 is the item-state bit 1 plus bit 4. After only setViewState, dirtyFlags is 1 and
        // itemStateFlags is 1, so the button is updated but the listener is not reattached.
        long itemStateFlags = dirtyFlags & 5;
        if (itemStateFlags == 0 || locatorShowMoreItemState == null) {
            // With no pending bit or a null state, the button receives false for visibility and
            // null for its text.
            shouldShowMoreButton = false;
            showMoreButtonText = null;
        } else {
            shouldShowMoreButton = locatorShowMoreItemState.getShouldShowMoreButton();
            showMoreButtonText = locatorShowMoreItemState.getShowMoreButtonText();
        }
        if (itemStateFlags != 0) {
            ViewBindingsKt.setVisibleOrGone(this.showMoreButton, shouldShowMoreButton);
            TextViewBindingAdapter.setText(this.showMoreButton, showMoreButtonText);
        }
        // Only the invalidateAll bit reaches this line, so the listener is set once per
        // invalidation.
        if ((dirtyFlags & 4) != 0) {
            this.showMoreButton.setOnClickListener(this.showMoreClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bits, but bit 4 alone still passes mask 5, so the item
            // state is reread.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The viewState id goes to setViewState, which stores into itemState, so the layout's
        // viewState variable and that field hold the same value.
        if (BR.viewState == variableId) {
            setViewState((LocatorShowMoreItemState) value);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((PharmacyListViewModel) value);
        }
        return true;
    }

    public void setViewModel(@Nullable PharmacyListViewModel pharmacyListViewModel) {
        this.viewModel = pharmacyListViewModel;
        synchronized (this) {
            // Bit 2 is not tested in executeBindings, so the rebind requested here updates no
            // view.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setViewState(@Nullable LocatorShowMoreItemState locatorShowMoreItemState) {
        // Bit 1, set below, causes the visibility and text update on the next pass.
        this.itemState = locatorShowMoreItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
}
