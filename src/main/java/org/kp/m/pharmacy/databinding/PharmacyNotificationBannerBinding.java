/*
 * Fills a notification banner from a PharmacySelectDaysOfSupplyItemState. The title, subtitle and
 * two button labels go through PharmacyBindingAdapters into text views and buttons, and an access
 * label goes onto the root layout. setItemState sets bit 0x1 and requests a rebind, invalidateAll
 * sets 0x2, and executeBindings writes all five values whenever either bit is pending. No click
 * listeners are attached here.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

@SuppressWarnings("all")
public class PharmacyNotificationBannerBinding extends ItemPharmacyBlueBannerRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // stateful
    public long mDirtyFlags = -1L;

    public PharmacyNotificationBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four children, all found by binding tag because sViewsWithIds
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PharmacyNotificationBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // The array index follows the layout, while the argument order follows the base
        // constructor, so indexes 4, 2, 1 and 3 are passed in that order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with 0x2, forcing the first pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.itemState is accepted; any other id returns false, and a value of another type
        // throws on the cast.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.viewmodel.itemstate.PharmacySelectDaysOfSupplyItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.viewmodel.itemstate.PharmacySelectDaysOfSupplyItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // The OR keeps a pending full-refresh bit; setItemState right after construction
            // leaves 0x3, which one pass handles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the item state need another
        // setItemState call to show.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter running during this pass sets a fresh bit
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemState.turnOnPharmacyNotificationButtonTitle
        java.lang.String itemStateTurnOnPharmacyNotificationButtonTitle = null;
        // itemState.title
        java.lang.String itemStateTitle = null;
        org.kp.m.pharmacy.viewmodel.itemstate.PharmacySelectDaysOfSupplyItemState ItemState = this.itemState;
        // itemState.subTitle
        java.lang.String itemStateSubTitle = null;
        // itemState.noThanksButtonTitle
        java.lang.String itemStateNoThanksButtonTitle = null;
        // itemState.bannerAccessLabel
        java.lang.String itemStateBannerAccessLabel = null;

        // 0x3 is a new item state (0x1) or a full refresh (0x2); either one rewrites all five
        // values.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item state every string stays null and is still passed to the adapters
            // below.
            if (ItemState != null) {
                // read itemState.turnOnPharmacyNotificationButtonTitle
                itemStateTurnOnPharmacyNotificationButtonTitle = ItemState.getTurnOnPharmacyNotificationButtonTitle();
                // read itemState.title
                itemStateTitle = ItemState.getTitle();
                // read itemState.subTitle
                itemStateSubTitle = ItemState.getSubTitle();
                // read itemState.noThanksButtonTitle
                itemStateNoThanksButtonTitle = ItemState.getNoThanksButtonTitle();
                // read itemState.bannerAccessLabel
                itemStateBannerAccessLabel = ItemState.getBannerAccessLabel();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The banner's access label goes onto the root layout, not onto a text view.
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.mboundView0, itemStateBannerAccessLabel);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.primaryButton, itemStateNoThanksButtonTitle);
            // The subtitle string drives titleText's visibility, and this call comes before its
            // text is set.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.titleText, itemStateSubTitle);
            // titleText receives subTitle and messageText receives title.
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, itemStateSubTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.messageText, itemStateTitle);
            // The secondary button gets the turn-on label, and the primary button gets the
            // no-thanks label.
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.secondaryButton, itemStateTurnOnPharmacyNotificationButtonTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
