/*
 * Binds a section header row: the header text shows the item state's section name, and its visible
 * flag shows or hides the header. setCovidResourceSectionItemState stores the state, sets bit 0x1
 * and requests a rebind. executeBindings applies both values together whenever that bit or the
 * full-rebind bit 0x2 is set.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CovidResourceSectionItemBinding extends CovidResourceHeaderSectionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags, see the flag mapping below
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CovidResourceSectionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 the header title, which is passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CovidResourceSectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.headerTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with only 0x2, which still matches the 0x3 mask, so the
        // first pass sets both text and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 57 is accepted; any other id returns false and leaves the binding unchanged.
        if (57 == variableId) {
            setCovidResourceSectionItemState((org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceSectionTitleItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCovidResourceSectionItemState(@Nullable org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceSectionTitleItemState CovidResourceSectionItemState) {
        this.itemState = CovidResourceSectionItemState;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses when it takes the flags, so
            // a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceSectionTitleItemState itemState = this.itemState;
        java.lang.String itemStateSectionName = null;
        boolean itemStateVisible = false;

        // With a null itemState the name stays null and visible stays false, so the header is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemState != null) {
                    // read itemState.sectionName
                    itemStateSectionName = itemState.getSectionName();
                    // read itemState.visible
                    itemStateVisible = itemState.getVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility sit under the same mask, so a state change updates both and
            // neither is left stale.
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.headerTitle, itemStateSectionName);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.headerTitle, itemStateVisible);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
