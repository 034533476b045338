/*
 * Fills a notification take-over sub-header row from one item state: two bullet texts with their
 * content descriptions, plus a detail text whose visibility and text come from the same state.
 * setItemstate ORs in 0x1 and invalidateAll sets 0x2. executeBindings rebinds all six values
 * whenever either bit is pending, because the single 0x3 mask covers both. Nothing here handles
 * clicks or observed fields.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverSubHeaderItemState;

public class NotificationItemBinding extends NotificationTakeOverSubHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // There are no included layouts and no id map, so mapBindings fills the four slots
        // requested below without an id lookup.
        sViewsWithIds = null;
    }

    public NotificationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed-field slots, which is why onFieldChange returns false
        // for every input.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[1]);
        // All bits start set, then invalidateAll narrows them to 0x2, which still passes the 0x3
        // mask on the first pass.
        mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1 bit; 0x2 passes the same single
            // mask, so nothing is skipped.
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
        if (138 == variableId) {
            setItemstate((NotificationTakeOverSubHeaderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemstate(@Nullable NotificationTakeOverSubHeaderItemState itemstate) {
        this.mItemstate = itemstate;
        synchronized (this) {
            // Worked example: after only this setter the flags are 0x1. 0x1 & 0x3 is non-zero, so
            // every view is rebound from the new state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the setters' lock, so an update that arrives during
        // binding leaves a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The content-description ints default to 0 and the TextResources to null; these are the
        // values the views receive when the item state is null.
        int itemstateSubHeaderFirstBulletPointTextAda = 0;
        int itemstateSubHeaderSecondBulletPointTextAda = 0;
        org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverSubHeaderItemState itemstate = mItemstate;
        boolean itemstateSubHeaderVisibility = false;
        org.kp.m.core.textresource.TextResource itemstateSubHeaderSecondBulletPointText = null;
        org.kp.m.core.textresource.TextResource itemstateSubHeaderText = null;
        org.kp.m.core.textresource.TextResource itemstateSubHeaderFirstBulletPointText = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // All six getters run together, so the bullet texts, their content descriptions and
            // the sub-header always come from one state object.
            if (itemstate != null) {
                // read itemstate.subHeaderSecondBulletPointText
                itemstateSubHeaderSecondBulletPointText = itemstate.getSubHeaderSecondBulletPointText();
                // read itemstate.subHeaderSecondBulletPointTextAda
                itemstateSubHeaderSecondBulletPointTextAda = itemstate.getSubHeaderSecondBulletPointTextAda();
                // read itemstate.subHeaderVisibility
                itemstateSubHeaderVisibility = itemstate.getSubHeaderVisibility();
                // read itemstate.subHeaderFirstBulletPointTextAda
                itemstateSubHeaderFirstBulletPointTextAda = itemstate.getSubHeaderFirstBulletPointTextAda();
                // read itemstate.subHeaderText
                itemstateSubHeaderText = itemstate.getSubHeaderText();
                // read itemstate.subHeaderFirstBulletPointText
                itemstateSubHeaderFirstBulletPointText = itemstate.getSubHeaderFirstBulletPointText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            org.kp.mobile.core.ViewBindingsKt.setBulletTextResource(this.titleText, itemstateSubHeaderFirstBulletPointText);
            org.kp.mobile.core.ViewBindingsKt.setContentDescriptionOrEmpty(this.titleText, itemstateSubHeaderFirstBulletPointTextAda);
            org.kp.mobile.core.ViewBindingsKt.setBulletTextResource(this.subtitleText, itemstateSubHeaderSecondBulletPointText);
            org.kp.mobile.core.ViewBindingsKt.setContentDescriptionOrEmpty(this.subtitleText, itemstateSubHeaderSecondBulletPointTextAda);
            // Visibility and text come from the same snapshot and are both applied, so the
            // sub-header text is set even when visibility is false.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.detailText, itemstateSubHeaderVisibility);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.detailText, itemstateSubHeaderText);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): itemstate
//   flag 1 (0x2L): null
// flag mapping end
