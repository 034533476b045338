/*
 * Concrete binding for a one-view row that takes a CareGapsLinkItemState and passes its url and
 * title to DashboardBindingAdapters.setCareGapsNoteText on subtitleText. setSubTitle or
 * invalidateAll marks a dirty bit and requests a rebind. executeBindings later reads and clears
 * those bits under the object lock and applies the text. No observable fields are watched, so a
 * change inside an existing item state shows only after another setSubTitle or invalidateAll call.
 */
package org.kp.m.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CareGapsSubTitleBinding extends org.kp.m.databinding.TodoListSubtitleItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new item state and bit 0x2 a full rebind. The starting -1 is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public CareGapsSubTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings finds a single view, which sits at index 0 and becomes subtitleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CareGapsSubTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: right after construction the flags are 2, and 2 & 0x3 is non-zero, so
                // the first pass calls the adapter with a null url and title.
                mDirtyFlags = 2L;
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
        // 254 is the same id setSubTitle reports through notifyPropertyChanged. Any other id
        // returns false so the caller knows this layout has no such variable.
        if (254 == variableId) {
            setSubTitle((org.kp.m.dashboard.caregaps.viewmodel.itemstates.CareGapsLinkItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubTitle(@Nullable org.kp.m.dashboard.caregaps.viewmodel.itemstates.CareGapsLinkItemState SubTitle) {
        this.itemState = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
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
            // Reading and clearing in one locked step means a setter running during the pass sets
            // a fresh bit that survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitleTargetLink = null;
        java.lang.String subTitleLinkText = null;
        org.kp.m.dashboard.caregaps.viewmodel.itemstates.CareGapsLinkItemState subTitle = this.itemState;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item state both strings stay null and are still handed to the
                // adapter, so the text view is updated rather than left stale.
                if (subTitle != null) {
                    // read subTitle.url()
                    subTitleTargetLink = subTitle.url();
                    // read subTitle.title()
                    subTitleLinkText = subTitle.title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            org.kp.m.dashboard.view.DashboardBindingAdapters.setCareGapsNoteText(this.subtitleText, subTitleTargetLink, subTitleLinkText);
        }
    }
}
