/*
 * Binds one benefits-and-summary row: the item's description and name fill two text views, and a
 * tap on the row passes the item to the view model's onItemSelected. Setting either variable ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings reads and clears those bits under
 * the same lock, then updates only the views tied to the bits that were set. The click listener is
 * attached on full rebinds, and the constructor requests the first of these through invalidateAll.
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
import org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class CoverageInfoItemBinding2 extends CoverageItemBaseBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two icon view ids to their slots in the array that mapBindings fills; views without
     * ids are found by tag, which is why the constructor clears those tags afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_icon_imageview, 3);
        sViewsWithIds.put(R.id.chevron_imageview, 4);
    }

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener mCallback;
    /**
     * Bit 1 means viewModel changed, bit 2 infoItem changed, bit 4 a full rebind; the
     * constructor's call to invalidateAll replaces the starting value -1 with 4.
     */
    public long mDirtyFlags = -1L;

    public CoverageInfoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two text views and the two icon views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CoverageInfoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so the caller knows the variable does not belong to this
        // layout.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        } else if (BindingVariables.infoItem == variableId) {
            setInfoItem((BenefitsAndSummaryWithCUSItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BenefitsAndSummaryWithCUSItemState infoItem = this.infoItem;
        // 6 = 2|4, so the text views refresh when infoItem was set or on a full rebind; a
        // viewModel change alone (flags 1) skips them, because the view model is only read when
        // the row is clicked.
        long infoItemDirty = 6L & dirtyFlags;
        String title;
        String value;
        // A null item still counts as a change and clears both text views to null.
        if (infoItemDirty != 0L && infoItem != null) {
            title = infoItem.getDescription();
            value = infoItem.getName();
        } else {
            title = null;
            value = null;
        }
        if (infoItemDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(title);
                this.valueView.setContentDescription(value);
            }
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.valueView, value);
        }
        // Only a full rebind attaches the listener; it reads the current variables at click time,
        // so later setter calls need no reattachment.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is passed as stored, possibly null, and nothing happens when no view model is
        // set.
        CoverageAndCostsViewModel viewModel = this.viewModel;
        BenefitsAndSummaryWithCUSItemState infoItem = this.infoItem;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemSelected(infoItem);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setInfoItem(@Nullable BenefitsAndSummaryWithCUSItemState variable) {
        this.infoItem = variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }
}
