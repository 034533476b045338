/*
 * Binds one browser-style linked-region item. It wires the six views of its layout into the
 * base-class fields and, on rebind, applies the item state's background drawable and region name.
 * Changes move through mDirtyFlags: setItemState and invalidateAll set bits and request a rebind,
 * and executeBindings consumes them under the instance lock. This layout has no separator and
 * never reads a last-item flag. The two description views and descBgView are held but never
 * written here.
 */
package org.kp.m.linkaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.linkaccount.BR;
import org.kp.m.linkaccount.R;
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel;
import org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.LinkedBrowserItemState;

public class LinkedAccountRegionBrowserBindingImpl extends LinkedAccountRegionBrowserBinding {

    /**
     * No included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views fill slots 3 to 5; slots 0 to 2 (root, background, region name) are
        // located by tag instead.
        sViewsWithIds.put(R.id.desc_bg_view, 3);
        sViewsWithIds.put(R.id.heading_desc_textview, 4);
        sViewsWithIds.put(R.id.region_desc_textview, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LinkedAccountRegionBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, two tag-located views, three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LinkedAccountRegionBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must follow the base constructor: descBgView 3, headingDescTextView 4, background
        // 1, regionDescTextView 5, regionNameTextView 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tag-located views have tags to clear; the id-mapped ones are left as they are.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.background.setTag(null);
        this.regionNameTextView.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first executeBindings pushes the state into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; 0x4 alone satisfies the 0x5 mask.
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
        // An unknown id returns false; an object of the wrong type throws ClassCastException.
        if (BR.itemState == variableId) {
            setItemState((LinkedBrowserItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LinkedAccountSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable LinkedBrowserItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0x1 marks the item state for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LinkedAccountSuccessViewModel ViewModel) {
        // Stored only; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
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
            // Taking and clearing in one locked step means a setItemState that arrives later sets
            // a new bit, and another rebind follows.
            mDirtyFlags = 0;
        }
        int itemStateUnlinkedAOCBackground = 0;
        android.content.Context rootContext = null;
        int itemStateLinkedAOCRegion = 0;
        android.graphics.drawable.Drawable itemStateUnlinkedAOCBackgroundDrawable = null;
        org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.LinkedBrowserItemState itemState = mItemState;


        // Runs when item state (0x1) or invalidate all (0x4) is set; e.g. the constructor's 0x4
        // gives 0x4 & 0x5 = 4.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null state leaves both resource ids at 0 before they are used below.
                if (itemState != null) {
                    // read itemState.unlinkedAOCBackground
                    itemStateUnlinkedAOCBackground = itemState.getUnlinkedAOCBackground();
                    // read itemState.linkedAOCRegion
                    itemStateLinkedAOCRegion = itemState.getLinkedAOCRegion();
                }


                // read getRoot().getContext()
                rootContext = getRoot().getContext();
                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), itemStateUnlinkedAOCBackground)
                itemStateUnlinkedAOCBackgroundDrawable = androidx.core.content.ContextCompat.getDrawable(rootContext, itemStateUnlinkedAOCBackground);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Views are updated only under the same mask, so an unrelated pass changes nothing.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, itemStateUnlinkedAOCBackgroundDrawable);
            // Description and text share one resource id, so what is spoken matches what is shown.
            org.kp.mobile.core.ViewBindingsKt.setContentDescriptionOrEmpty(this.regionNameTextView, itemStateLinkedAOCRegion);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.regionNameTextView, itemStateLinkedAOCRegion);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
