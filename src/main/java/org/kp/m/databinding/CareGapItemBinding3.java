/*
 * Fills a header row's title and subtitle text views from an item state, applying two core view
 * helpers to each view with the same string. Only setItemState sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then rewrites both views
 * whenever the item-state bit or the invalidate bit is set. Construction ends with invalidateAll,
 * so the first pass runs with whatever item state is set by then, or with null strings.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureHeaderItemState;

/**
 * Binds a DynamicCareGapsFeatureHeaderItemState into a header row of two text views. The view model can be set,
 * but no binding reads it.
 */
public class CareGapItemBinding3 extends FeatureHeaderItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CareGapItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CareGapItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Unlike the two text views, the root layout is kept in this class's own field rather than
        // passed to the superclass constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for a full pass, because the 0x5 mask in executeBindings
                // includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than these two returns false, so the caller can tell the variable was
            // not taken.
            if (136 == variableId) {
            setItemState((DynamicCareGapsFeatureHeaderItemState) variable);
        }
        else if (282 == variableId) {
            setViewModel((DynamicCareGapsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable DynamicCareGapsFeatureHeaderItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    public void setViewModel(@Nullable DynamicCareGapsListViewModel ViewModel) {
        // Stores the reference only: no dirty bit, no notification and no rebind, so setting it
        // never changes what is shown.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItemState that arrives during this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemStateDescription = null;
        org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureHeaderItemState itemState = this.itemState;
        java.lang.String itemStateTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item state, both strings stay null and are still passed to the
                // helpers below, so clearing the state resets both views.
                if (itemState != null) {
                    // read itemState.description
                    itemStateDescription = itemState.getDescription();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each text view gets its text first and its visibility second, both from the same
            // value.
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.titleText, itemStateTitle);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.titleText, itemStateTitle);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.subtitleText, itemStateDescription);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.subtitleText, itemStateDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
