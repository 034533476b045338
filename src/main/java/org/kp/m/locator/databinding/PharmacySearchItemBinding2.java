/*
 * Concrete binding for one pharmacy search result row. setViewState stores a PharmacySearchItem
 * and setViewModel stores a PharmacySearchViewModel; each marks a dirty bit and requests a rebind.
 * executeBindings copies the item's fields into four text views and sets their visibility. A click
 * on the root layout sends the item's pharmacy to the view model. The view model is read only when
 * a click arrives, so changing it triggers no view updates.
 */
package org.kp.m.locator.databinding;

import org.kp.m.locator.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel;
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.itemstate.PharmacySearchItem;

public class PharmacySearchItemBinding2 extends PharmacySearchItemBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener itemClickListener;
    // Bit 1: view state, bit 2: view model, bit 4: initial binding.
    public long dirtyFlags = -1L;

    public PharmacySearchItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six views are mapped. The view with id R.id.view takes slot 5 and the root layout takes
        // slot 0.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, includes, viewsWithIds));
    }

    public PharmacySearchItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (View) bindings[5]);
        this.mNameText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.mDistanceText.setTag((Object) null);
        this.mAddressText.setTag((Object) null);
        this.mStatusText.setTag((Object) null);
        setRootTag(view);
        // Created before invalidateAll, so the listener exists when the first pass (bit 4)
        // attaches it to the root layout.
        this.itemClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with the initial bit 4. Bit 4 also matches mask 5, so the
            // next pass sets every text and the click listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void executeBindings() {
        boolean temporaryClose;
        String address;
        String temporaryCloseMsg;
        String distance;
        boolean distanceAvailable;
        String pharmacyName;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PharmacySearchItem pharmacySearchItem = this.mItemState;
        // Mask 5 means view state (1) or initial (4); bit 2 from setViewModel is never checked
        // here. For example, after setViewState with a null item, dirty is 1: all strings become
        // null and both flags become false, so both flag-driven views are hidden.
        if ((dirty & 5) == 0 || pharmacySearchItem == null) {
            distance = null;
            temporaryCloseMsg = null;
            address = null;
            distanceAvailable = false;
            pharmacyName = null;
            temporaryClose = false;
        } else {
            temporaryClose = pharmacySearchItem.isTemporaryClose();
            temporaryCloseMsg = pharmacySearchItem.getTemporaryCloseMsg();
            distance = pharmacySearchItem.getDistance();
            distanceAvailable = pharmacySearchItem.isDistanceAvailable();
            address = pharmacySearchItem.getAddress();
            pharmacyName = pharmacySearchItem.getPharmacyName();
        }
        if ((dirty & 5) != 0) {
            // Values go to views by this mapping, not by view name. mNameText shows the distance
            // and is hidden when no distance is available. mDistanceText takes the address.
            // mAddressText takes the closure message and is shown only while the pharmacy is
            // temporarily closed. mStatusText takes the pharmacy name.
            ViewBindingsKt.setTextOrEmpty(this.mNameText, distance);
            ViewBindingsKt.setVisibleOrGone(this.mNameText, distanceAvailable);
            ViewBindingsKt.setVisibleWithTextOrGone(this.mDistanceText, address);
            ViewBindingsKt.setTextOrEmpty(this.mAddressText, temporaryCloseMsg);
            ViewBindingsKt.setVisibleOrGone(this.mAddressText, temporaryClose);
            ViewBindingsKt.setVisibleWithTextOrGone(this.mStatusText, pharmacyName);
        }
        // Only the initial pass attaches the listener.
        if ((dirty & 4) != 0) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.viewState == i) {
            setViewState((PharmacySearchItem) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((PharmacySearchViewModel) obj);
        }
        return true;
    }

    public void setViewState(@Nullable PharmacySearchItem pharmacySearchItem) {
        this.mItemState = pharmacySearchItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PharmacySearchViewModel pharmacySearchViewModel) {
        this.mViewModel = pharmacySearchViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view, 5);
    }

    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    public final void _internalCallbackOnClick(int i, View view) {
        // Both the item and the view model are read at click time; if either is null, the click is
        // ignored.
        PharmacySearchItem pharmacySearchItem = this.mItemState;
        PharmacySearchViewModel pharmacySearchViewModel = this.mViewModel;
        if (pharmacySearchViewModel != null && pharmacySearchItem != null) {
            pharmacySearchViewModel.onItemClickAction(pharmacySearchItem.getPharmacy());
        }
    }
}
