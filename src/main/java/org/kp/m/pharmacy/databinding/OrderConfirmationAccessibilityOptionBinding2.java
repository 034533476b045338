/*
 * Binds one AccessibilityOptionItemState onto two text views of a row, setting each view's text
 * and its spoken content description from separate getters. A setter or invalidateAll records a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, then pushes values to the views. Bit 1 marks a new item state and bit 2 a full
 * refresh, so any pending work falls under mask 3. No observable fields are registered, so the
 * setter is the only path for new data.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AccessibilityOptionItemState;

public class OrderConfirmationAccessibilityOptionBinding2 extends OrderConfirmationAccessibilityOptionBinding {

    // Views
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with the full-refresh bit alone.
     */
    public long mDirtyFlags = -1L;

    public OrderConfirmationAccessibilityOptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views come back; the id table places one of them in slot 3, while slots 0 to 2 are
        // found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public OrderConfirmationAccessibilityOptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // Binding tags are cleared once the views are captured; the slot 3 view was found by id
        // and has no such tag to clear.
        this.optionSubtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionDescriptionText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Plain assignment is enough because bit 2 alone passes every mask test that bit 1
            // would.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout does not declare that
        // variable.
        if (BR.accessibilityOptionItemState == variableId) {
            setAccessibilityOptionItemState((AccessibilityOptionItemState) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;


        synchronized (this) {
            // Swapping the flags to zero inside the lock means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String accessibilityTitle = null;
        String subtitleAccessLabel = null;
        String itemStateMoreButtonTitle = null;
        AccessibilityOptionItemState itemState = this.itemState;
        String itemStateAccessibilityTitle = null;

        if ((dirtyFlags & 3) != 0) {
            // A null item state leaves all four strings null, so both views receive null text and
            // a null description.
            if (itemState != null) {
                // read AccessibilityOptionItemState.accessibilityTitle
                itemStateAccessibilityTitle = itemState.getAccessibilityTitle();
                // read AccessibilityOptionItemState.moreButtonAccessLabel
                accessibilityTitle = itemState.getMoreButtonAccessLabel();
                // read AccessibilityOptionItemState.accessibilityTitleAccessLabel
                subtitleAccessLabel = itemState.getAccessibilityTitleAccessLabel();
                // read AccessibilityOptionItemState.moreButtonTitle
                itemStateMoreButtonTitle = itemState.getMoreButtonTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Content descriptions are applied only when the build SDK check passes; text is set
            // either way.
            if (getBuildSdkInt() >= 4) {
                // set AccessibilityOptionItemState.accessibilityTitleAccessLabel to optionSubtitleText.setContentDescription
                this.optionSubtitleText.setContentDescription(subtitleAccessLabel);
                // set AccessibilityOptionItemState.moreButtonAccessLabel to optionDescriptionText.setContentDescription
                this.optionDescriptionText.setContentDescription(accessibilityTitle);
            }
            // set AccessibilityOptionItemState.accessibilityTitle to optionSubtitleText
            TextViewBindingAdapter.setText(this.optionSubtitleText, itemStateAccessibilityTitle);
            // set AccessibilityOptionItemState.moreButtonTitle to optionDescriptionText
            TextViewBindingAdapter.setText(this.optionDescriptionText, itemStateMoreButtonTitle);
        }
    }

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the option text view's id in slot 3 for mapBindings.
        sViewsWithIds.put(R.id.content_order_confirmation_accessibility_option_textview, 3);
    }

    public void setAccessibilityOptionItemState(@Nullable AccessibilityOptionItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // OR keeps any queued full-refresh bit, so executeBindings sees 1 or 3, both inside
            // mask 3.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.accessibilityOptionItemState);
        super.requestRebind();
    }

}
