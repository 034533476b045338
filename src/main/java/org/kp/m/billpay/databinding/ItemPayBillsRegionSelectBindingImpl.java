/*
 * Shows the name of an InterstitialRegion in a single checked text view that is the layout's root.
 * setInterstitialRegion stores the region, sets bit 1 and requests a rebind, and invalidateAll
 * sets bit 2. executeBindings clears the bits and writes the text when either bit is set.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion;

public class ItemPayBillsRegionSelectBindingImpl extends ItemPayBillsRegionSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ItemPayBillsRegionSelectBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot is enough: the root checked text view is the only mapped view, with no includes
        // or id lookups.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public ItemPayBillsRegionSelectBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatCheckedTextView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.regionCheckedText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setInterstitialRegion(@Nullable InterstitialRegion interstitialRegion) {
        this.interstitialRegion = interstitialRegion;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.interstitialRegion);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InterstitialRegion interstitialRegion = this.interstitialRegion;
        // A null region gives null text. Example: after setInterstitialRegion(r) the flags are 1,
        // and 1 & 3 = 1, so r.getName() is written; with flags 0 the text is left as it is.
        String name = ((dirtyFlags & 3) == 0 || interstitialRegion == null) ? null : interstitialRegion.getName();
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.regionCheckedText, name);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or a setter until the next executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed here (zero local fields), so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only BR.interstitialRegion is handled; other ids return false so the caller knows the
        // variable is not part of this layout.
        if (BR.interstitialRegion != variableId) {
            return false;
        }
        setInterstitialRegion((InterstitialRegion) obj);
        return true;
    }
}
