/*
 * Binds one resource row to a CovidResourceItemState, copying its icon, title, background and
 * separator visibility into the row's views. setCovidResourceItemState and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, then
 * applies every field of the current state in one pass. setVariable routes the two accepted
 * variable ids to their setters. No observable fields are used, so onFieldChange never asks for a
 * rebind.
 */
package org.kp.m.databinding;

import org.kp.app.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel;
import org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceItemState;

public class CovidResourceItemBinding extends CovidResourceInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.get_care_item_right_arrow_imageview, 4);
    }

    /**
     * Bit 0x1 means a new item state and 0x4 means a full rebind; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public CovidResourceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CovidResourceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed for changes.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageButton) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        iconView.setTag(null);
        titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        dividerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass draws the row even before any item state
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 56 sets the item state and id 282 sets the view model; any other id returns false.
        if (56 == variableId) {
            setCovidResourceItemState((CovidResourceItemState) variable);
        } else {
            if (282 != variableId) {
                return false;
            }
            setViewModel((CovidResourceViewModel) variable);
        }
        return true;
    }

    public void setCovidResourceItemState(@Nullable CovidResourceItemState covidResourceItemState) {
        this.itemState = covidResourceItemState;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x5 mask in executeBindings, so the next pass redraws the
            // row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CovidResourceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a state set during binding is picked up by the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CovidResourceItemState itemState = this.itemState;
        // The mask 0x5 combines the item-state bit 0x1 and the full-rebind bit 0x4.
        long changedFlags = dirtyFlags & 0x5L;
        String itemStateTitle = null;
        int itemStateBackground = 0;
        boolean itemStateIsSeparatorVisible;
        int itemStateIcon;
        Drawable backgroundDrawable;
        if (changedFlags != 0) {
            if (itemState != null) {
                itemStateIcon = itemState.getIcon();
                itemStateBackground = itemState.getBackground();
                itemStateTitle = itemState.getTitle();
                itemStateIsSeparatorVisible = itemState.isSeparatorVisible();
            } else {
                itemStateIcon = 0;
                itemStateIsSeparatorVisible = false;
            }
            // The background is stored as a drawable resource id and resolved here with the root
            // view's context.
            backgroundDrawable = ContextCompat.getDrawable(getRoot().getContext(), itemStateBackground);
        } else {
            itemStateIcon = 0;
            itemStateIsSeparatorVisible = false;
            backgroundDrawable = null;
        }
        // All four views are written together, so the row never shows a mix of old and new state.
        if (changedFlags != 0) {
            ViewBindingsKt.setImageSrc(iconView, itemStateIcon);
            TextViewBindingAdapter.setText(titleView, itemStateTitle);
            ViewBindingAdapter.setBackground(rootLayout, backgroundDrawable);
            ViewBindingsKt.setVisibleOrGone(dividerView, itemStateIsSeparatorVisible);
        }
    }
}
