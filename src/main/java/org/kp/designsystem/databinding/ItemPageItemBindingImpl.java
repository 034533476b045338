/*
 * Binds one page-item card by turning the title string id of a TitleProvider into text on
 * titleText. The root CardView is kept in mboundView0 because the base class has no field for it.
 * setVariable and setCurrentPageItem store the provider and set bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings reads and clears mDirtyFlags under the instance lock, resolves the
 * string through the root view's Context and sets the title when either bit is set.
 */
package org.kp.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.designsystem.BR;

public class ItemPageItemBindingImpl extends ItemPageItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is bound by id alone; both views come from tagged slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemPageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root card and index 1 for the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Set after super, since a subclass field cannot be assigned before the superclass
        // constructor finishes.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first full rebind so the title is set even before a provider is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone replaces earlier flags and still passes the 0x3 mask in
                // executeBindings.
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
        // Only BR.currentPageItem is accepted; other ids return false and leave the binding as it
        // was.
        if (BR.currentPageItem == variableId) {
            setCurrentPageItem((org.kp.designsystem.landingpage.view.TitleProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentPageItem(@Nullable org.kp.designsystem.landingpage.view.TitleProvider CurrentPageItem) {
        // Stored before the flag so the scheduled rebind reads the new provider; null is accepted.
        this.mCurrentPageItem = CurrentPageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentPageItem);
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
            // Clearing inside the lock lets a provider set during binding raise a new flag for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // currentPageItem
        org.kp.designsystem.landingpage.view.TitleProvider currentPageItem = mCurrentPageItem;

        String stringViewTitleTextAndroidContentResourcesGetStringRcurrentPageItemTitleStringId = null;
        // After a set, 0x1 & 0x3 is nonzero, as is 0x2 & 0x3 after invalidateAll; with no flags
        // the title is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // read currentPageItem.titleStringId
                org.kp.designsystem.landingpage.view.TitleProvider currentPageItemTitleProviderTitleStringId = currentPageItem;
                // Stays 0 when currentPageItem is null, and that 0 is then passed to getString.
                int currentPageItemTitleProviderTitleStringIdGetTitleStringId = 0;
                if (currentPageItemTitleProviderTitleStringId != null) {
                    currentPageItemTitleProviderTitleStringIdGetTitleStringId = currentPageItemTitleProviderTitleStringId.getTitleStringId();
                }
                // read the root's Context.getString(currentPageItem.titleStringId)
                stringViewTitleTextAndroidContentResourcesGetStringRcurrentPageItemTitleStringId = getRoot().getContext().getString(currentPageItemTitleProviderTitleStringIdGetTitleStringId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringViewTitleTextAndroidContentResourcesGetStringRcurrentPageItemTitleStringId);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentPageItem
        flag 1 (0x2L): null
    flag mapping end*/
}
