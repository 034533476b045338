/*
 * Binds a search-no-result item state to a row that has an icon, a header text and a body text,
 * and adds the container and body views to the layout's base binding. The constructor maps four
 * views from the root, stores them, and calls invalidateAll so that the first pass redraws
 * everything. setItemState, or setVariable with the itemState id, stores the state, sets bit 1 in
 * dirtyFlags and asks for a rebind; invalidateAll sets bit 2. executeBindings later reads and
 * clears the flags under the lock, then pushes the header, body text and icon description onto the
 * views.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.findByRx.viewmodel.itemstate.SearchNoResultItemState;

public class FindByRxHeaderBinding2 extends ItemSearchNoResultBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView bodyTextView;
    /**
     * Pending-change bits, guarded by this object's lock: 1 means the item state changed, 2 means
     * everything must be redrawn, and 0 means nothing is pending.
     */
    public long dirtyFlags;

    public FindByRxHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views from the layout, indexed 0 to 3; the other constructor casts them in
        // order to the container, icon, header text and body text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public FindByRxHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // The -1 is replaced at once by invalidateAll at the end of the constructor, which sets
        // the flags to 2.
        this.dirtyFlags = -1;
        // Tags are cleared on each mapped view now that fields hold the views; setRootTag then
        // ties this binding to the root view.
        this.noResultIcon.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.bodyTextView = (AppCompatTextView) bindings[3];
        this.bodyTextView.setTag(null);
        this.noResultText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the full-redraw bit set during
            // construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the itemState id is accepted; any other id returns false, telling the caller that
        // the variable does not belong to this layout.
        if (BR.itemState == variableId) {
            setItemState((SearchNoResultItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable SearchNoResultItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SearchNoResultItemState itemState = this.itemState;
        String header = null;
        String toChangeTo2 = null;
        String toChangeTo3 = null;
        // Mask 3 covers both bits: a new item state (1) or a full redraw (2). With a null item
        // state all three strings stay null and the views are bound with null.
        if ((dirtyFlags & 3) != 0) {
            if (itemState != null) {
                // read itemState.header
                final String toChangeTo = itemState.getHeader();
                // read itemState.bodyText
                toChangeTo2 = itemState.getBodyText();
                // read itemState.attentionIconADA
                toChangeTo3 = itemState.getAttentionIconADA();
                header = toChangeTo;
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // The icon's content description is set only when the build SDK level is 4 or higher;
            // both texts are set on every pass.
            if (getBuildSdkInt() >= 4) {
                this.noResultIcon.setContentDescription(toChangeTo3);
            }
            // Body text goes to bodyTextView and the header goes to noResultText, both through
            // textOrContentUnavailable.
            PharmacyBindingAdapters.textOrContentUnavailable(this.bodyTextView, toChangeTo2);
            PharmacyBindingAdapters.textOrContentUnavailable(this.noResultText, header);
        }
    }
}
