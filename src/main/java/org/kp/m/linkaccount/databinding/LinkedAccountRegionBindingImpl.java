/*
 * Binds one linked-region list item. It maps the inflated layout's ten views into the fields of
 * LinkedAccountRegionBinding and, on each rebind, pushes three things from the item state into the
 * views: the background drawable, the region name text, and the separator's visibility.
 * setItemState and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock, and it touches the views only when
 * the item-state or invalidate-all bit was set. The view model is only stored, so changing it
 * alone schedules no update.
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
import org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.LinkedItemState;

public class LinkedAccountRegionBindingImpl extends LinkedAccountRegionBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 (root, background, region
        // name, separator) are not listed because those views are located by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_dummy_space, 4);
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.end_guideline, 6);
        sViewsWithIds.put(R.id.padding_start_guideline, 7);
        sViewsWithIds.put(R.id.padding_end_guideline, 8);
        sViewsWithIds.put(R.id.bottom_dummy_space, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LinkedAccountRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, bound views at 1 to 3, and id-only views at 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LinkedAccountRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the base constructor's parameters, e.g. slot 9 is
        // bottomDummySpace and slot 4 is topDummySpace; a mismatch would either fail a cast or
        // silently swap two views of the same type.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[9]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.Space) bindings[4]
            );
        // Clears the tags that were used to find the bound views, so they no longer carry layout
        // markers.
        this.separator.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.background.setTag(null);
        this.regionName.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer, so the value 0x4 replaces the all-ones start and the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR; a pending 0x1 bit is lost, but 0x4 alone
                // already passes the 0x5 check in executeBindings.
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken; an object of the wrong type throws ClassCastException.
        if (BR.itemState == variableId) {
            setItemState((LinkedItemState) variable);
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
    public void setItemState(@Nullable LinkedItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0x1 tells the next executeBindings that the item state changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LinkedAccountSuccessViewModel ViewModel) {
        // Only stored: no dirty bit and no rebind, because executeBindings reads nothing from the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose changes could be
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change arriving during this pass sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemStateUnlinkedAOCBackground = 0;
        org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.LinkedItemState itemState = mItemState;
        int itemStateLinkedAOCRegion = 0;
        android.graphics.drawable.Drawable itemStateUnlinkedAOCBackgroundDrawable = null;
        boolean orientationPortraitSeparatorVISIBLEViewModelOrientationLandscapeSeparatorGONE = false;
        android.content.Context rootContext = null;

        // 0x5 combines itemState (0x1) and invalidate all (0x4); e.g. after only setItemState the
        // flags are 0x1, and 0x1 & 0x5 = 1, so the values are computed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null state both resource ids stay 0 and the last-item flag stays false,
                // which the negation below turns into a visible separator.
                if (itemState != null) {
                    // read itemState.unlinkedAOCBackground
                    itemStateUnlinkedAOCBackground = itemState.getUnlinkedAOCBackground();
                    // read itemState.linkedAOCRegion
                    itemStateLinkedAOCRegion = itemState.getLinkedAOCRegion();
                    // read itemState.isLastIndexItem()
                    orientationPortraitSeparatorVISIBLEViewModelOrientationLandscapeSeparatorGONE = itemState.isLastIndexItem();
                }
                // the separator is shown on every item but the last one
                orientationPortraitSeparatorVISIBLEViewModelOrientationLandscapeSeparatorGONE = !orientationPortraitSeparatorVISIBLEViewModelOrientationLandscapeSeparatorGONE;


                // read getRoot().getContext()
                rootContext = getRoot().getContext();
                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), itemStateUnlinkedAOCBackground)
                itemStateUnlinkedAOCBackgroundDrawable = androidx.core.content.ContextCompat.getDrawable(rootContext, itemStateUnlinkedAOCBackground);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The views are written only under the same 0x5 condition, so a pass with no relevant
            // bit leaves every view unchanged.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.separator, orientationPortraitSeparatorVISIBLEViewModelOrientationLandscapeSeparatorGONE);
            // The drawable was resolved against the root view's context just above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, itemStateUnlinkedAOCBackgroundDrawable);
            // Content description and text take the same region resource id, so the spoken label
            // always matches the displayed name.
            org.kp.mobile.core.ViewBindingsKt.setContentDescriptionOrEmpty(this.regionName, itemStateLinkedAOCRegion);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.regionName, itemStateLinkedAOCRegion);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
