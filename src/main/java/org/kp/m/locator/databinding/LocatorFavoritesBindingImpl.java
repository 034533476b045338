/*
 * Builds the favorites screen binding by locating the four views of the layout and passing them to
 * ActivityLocatorFavoritesBinding. It has no variables and no binding expressions. Its dirty mask
 * has a single bit, which invalidateAll sets and executeBindings clears, so a rebind does no view
 * work beyond resetting the mask.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public class LocatorFavoritesBindingImpl extends ActivityLocatorFavoritesBinding  {

    /** sIncludes includes a mapping from integers representing the layouts to be included to the layout variables to be used within the layout file. */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /** sViewsWithIds includes a mapping from Views to <code>include</code> tag IDs to the View IDs defined in the layout file. */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are found by id; slot 0, the root RelativeLayout, is the remaining entry of
        // the 4-slot array.
        sViewsWithIds.put(R.id.locator_favorites_list, 1);
        sViewsWithIds.put(R.id.locator_favorites_empty_text, 2);
        sViewsWithIds.put(R.id.loading_favorite_facilities, 3);
    }


    public long mDirtyFlags = -1L;

    public LocatorFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LocatorFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the loading text, 0 the root, 2 the empty text and 1 the list, in the order
        // the superclass constructor takes them. No local fields are observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (ListView) bindings[1]
            );
        // Only the root has its tag reset; the other three views are reached by id.
        this.favoritesRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses a single bit 0x1 because nothing finer is tracked; it keeps hasPendingBindings
            // true until the next executeBindings.
            mDirtyFlags = 1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the whole pass, because no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
