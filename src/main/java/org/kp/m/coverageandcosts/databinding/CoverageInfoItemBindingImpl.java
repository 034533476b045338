/*
 * Binds one coverage feature row. It keeps the row's item state and view model, records their
 * changes as bits in mDirtyFlags, and on executeBindings writes the item's name and description
 * into two text views and attaches one click listener to the container. Setters set a bit and ask
 * for a rebind. executeBindings takes a snapshot of the bits, clears them, and updates only the
 * views those bits affect. A container click goes through ViewClickListener back to
 * _internalCallbackOnClick, which passes the current item to the view model.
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
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class CoverageInfoItemBindingImpl extends CostCoverageItemBinding implements ViewClickListener.ClickCallback {

    // Views
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression are found by id: the icon goes to slot 3 and the
        // chevron to slot 4 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_icon_imageview, 3);
        sViewsWithIds.put(R.id.chevron_imageview, 4);
    }

    // Listener Stuff
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    // Property holders
    public long mDirtyFlags;

    public CoverageInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: slot 0 holds the container, slots 1 and 2 the two text views, and
        // slots 3 and 4 the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CoverageInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        // -1 sets every bit, but invalidateAll at the end of this constructor overwrites it with
        // 4, so the first pass sees 4 and still fills the texts (mask 6) and attaches the
        // listener.
        this.mDirtyFlags = -1;
        // Clears the markers that mapBindings used to find these views.
        this.containerLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        setRootTag(root);
        // Created once with id 1; executeBindings attaches it only when bit 4 is set.
        this.mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        // infoItem, viewModel
        CoverageAndCostsFeatureItemState infoItem = this.mInfoItem;
        CoverageAndCostsViewModel viewModel = this.mViewModel;

        // Both fields are read at click time, so a view model set after the last binding pass is
        // still used. The item may be null and is passed on as it is whenever a view model is
        // present.
        boolean booleanViewModelHasValue = viewModel != null;
        if (booleanViewModelHasValue) {
            viewModel.onItemSelected(infoItem);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set by another thread after this
            // point is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        CoverageAndCostsFeatureItemState infoItem = this.mInfoItem;
        String infoItemDescription = null;
        String infoItemName = null;

        // Mask 6 is bit 2 (setInfoItem) plus bit 4 (invalidateAll); bit 1 from setViewModel alone
        // never touches the texts. With a null item both strings stay null and both views receive
        // null text.
        long dirtyFlags_6 = dirtyFlags & 6;
        if (dirtyFlags_6 != 0 && infoItem != null) {
            {
                infoItemDescription = infoItem.getDescription();
            }
            {
                infoItemName = infoItem.getName();
            }
        }

        long dirtyFlags_4 = dirtyFlags & 4;
        // Only a full invalidation reattaches the listener. For example, a later setInfoItem
        // leaves flags at 2, and 2 & 4 = 0, so this block is skipped.
        if (dirtyFlags_4 != 0) {
            {
                this.containerLayout.setOnClickListener(mCallback);
            }
        }

        if (dirtyFlags_6 != 0) {
            if (getBuildSdkInt() >= 4) {
                this.titleTextView.setContentDescription(infoItemDescription);
                this.descriptionTextView.setContentDescription(infoItemName);
            }

            TextViewBindingAdapter.setText(this.titleTextView, infoItemDescription);
            TextViewBindingAdapter.setText(this.descriptionTextView, infoItemName);
        }

    }

    @Override
    public boolean onFieldChange(int idx, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observable field is tracked.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits rather than adding to them; 4 still falls inside mask 6, so
            // the texts are refreshed too.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than viewModel and infoItem. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        } else if (BindingVariables.infoItem == variableId) {
            setInfoItem((CoverageAndCostsFeatureItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is outside both masks in executeBindings; the view model matters only when a
            // click arrives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState infoItem) {
        this.mInfoItem = infoItem;
        synchronized (this) {
            // Bit 2 falls inside mask 6, so the next pass rewrites both texts and both content
            // descriptions.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

}
