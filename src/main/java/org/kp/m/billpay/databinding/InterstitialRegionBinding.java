/*
 * Binds one region row's checked text view to an InterstitialRegion item. setInterstitialRegion
 * stores the item and marks it dirty; invalidateAll marks everything dirty. executeBindings clears
 * the flags and writes the item's name and selected text colour to the row. No observable fields
 * are registered, so the row changes only when a new item is set or the binding is invalidated.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.billpay.BR;
import org.kp.mobile.core.ViewBindingsKt;

public class InterstitialRegionBinding extends RegionDropdownItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Both are null because this layout has no included layouts and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public InterstitialRegionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array with the root checked text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public InterstitialRegionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[0]
        );
        mDirtyFlags = -1L;
        this.regionCheckedTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit. Together with 0x1 for a new item, it makes up the
            // 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.interstitialRegion == variableId) {
            setInterstitialRegion((org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInterstitialRegion(@Nullable org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion interstitialRegion) {
        // Stored in the superclass's mItemState field, which executeBindings reads back.
        this.mItemState = interstitialRegion;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.interstitialRegion);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int selectedTextColor = 0;
        java.lang.String name = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion interstitialRegion = this.mItemState;
        // 0x3 covers a new item or a full invalidation. For example, after the constructor the
        // flags are 0x2, so the first pass binds whatever item is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, the name stays null and the colour stays 0, and both defaults are
            // written to the view.
            if (interstitialRegion != null) {
                java.lang.String interstitialRegionName = interstitialRegion.getName();
                int interstitialRegionSelectedTextColor = interstitialRegion.getSelectedTextColor();
                selectedTextColor = interstitialRegionSelectedTextColor;
                name = interstitialRegionName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text and the colour are always written together, so a row never shows one item's
            // name with another item's colour.
            TextViewBindingAdapter.setText(this.regionCheckedTextView, name);
            ViewBindingsKt.setTextColor(this.regionCheckedTextView, selectedTextColor);
        }
    }
}
