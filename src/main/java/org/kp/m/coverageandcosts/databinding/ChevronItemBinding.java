/*
 * Binds a row layout to a CoverageAndCostsFeatureItemState and a CoverageAndCostsViewModel. The
 * item's description and name go into the two text views, and a tap on the root layout hands the
 * item to the view model. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 1 marks the view model, bit 2 the item and bit 4 a full refresh set by
 * invalidateAll. The view model is read only at click time, so changing it alone updates no view.
 */
package org.kp.m.coverageandcosts.databinding;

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

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class ChevronItemBinding extends ItemMemberIdBncBinding implements ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the icon and chevron view ids to slots 3 and 4 of the view array, which the constructor
     * passes to the superclass as ImageViews.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener itemClickListener;
    /**
     * Pending-change bits, read and cleared under this object's lock by executeBindings; zero
     * means there is nothing to rebind.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_icon_imageview, 3);
        sparseIntArray.put(R.id.chevron_imageview, 4);
    }

    public ChevronItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 is the size of the view array: slot 0 is the root ConstraintLayout, slots 1 and 2 are
        // the text views, and slots 3 and 4 are the images.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ChevronItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (TextView) objArr[2], (TextView) objArr[1], (ImageView) objArr[3]);
        // All bits start set, then invalidateAll below narrows them to the full-refresh bit 4, so
        // the first executeBindings fills the texts and attaches the click listener.
        this.mDirtyFlags = -1;
        this.titleTextView.setTag(null);
        this.valueTextView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // The id 1 is handed back as the first argument of _internalCallbackOnClick, which does
        // not check it.
        this.itemClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback
    public final void _internalCallbackOnClick(int i, View view) {
        // Both variables are read when the tap happens, so the latest setter values apply. A null
        // item is still passed to onItemSelected, while a null view model makes the tap do
        // nothing.
        CoverageAndCostsViewModel coverageAndCostsViewModel = this.mViewModel;
        CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState = this.mInfoItem;
        if ((coverageAndCostsViewModel != null ? 1 : 0) != 0) {
            coverageAndCostsViewModel.onItemSelected(coverageAndCostsFeatureItemState);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter running during binding
            // leaves its bit for the next pass instead of losing it.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState = this.mInfoItem;
        // 6 selects the item bit 2 and the full-refresh bit 4. For example, flags of 1 from
        // setViewModel alone give 0 here and skip the text update.
        long j2 = j & 6;
        // With no item, both strings stay null, so the text views are cleared.
        if (j2 == 0 || coverageAndCostsFeatureItemState == null) {
            str2 = null;
            str = null;
        } else {
            String description = coverageAndCostsFeatureItemState.getDescription();
            str2 = coverageAndCostsFeatureItemState.getName();
            str = description;
        }
        if (j2 != 0) {
            if (getBuildSdkInt() >= 4) {
                // The content descriptions mirror the texts: the description goes on titleTextView
                // and the name on valueTextView.
                this.titleTextView.setContentDescription(str);
                this.valueTextView.setContentDescription(str2);
            }
            TextViewBindingAdapter.setText(this.titleTextView, str);
            TextViewBindingAdapter.setText(this.valueTextView, str2);
        }
        // The listener object never changes after construction, so it is attached only on a full
        // refresh.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the view-model bit that changes no view.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than ORing into them, but bit 4 alone
            // already drives every update in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override // org.kp.m.coverageandcosts.databinding.ItemMemberIdBncBinding
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState) {
        this.mInfoItem = coverageAndCostsFeatureItemState;
        synchronized (this) {
            // Bit 2 makes the next executeBindings refresh both texts from the new item.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Ids this layout does not declare return false, so the caller knows the variable was not
        // taken.
        if (BindingVariables.viewModel == i) {
            setViewModel((CoverageAndCostsViewModel) obj);
        } else if (BindingVariables.infoItem != i) {
            return false;
        } else {
            setInfoItem((CoverageAndCostsFeatureItemState) obj);
        }
        return true;
    }

    @Override // org.kp.m.coverageandcosts.databinding.ItemMemberIdBncBinding
    public void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel) {
        this.mViewModel = coverageAndCostsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
