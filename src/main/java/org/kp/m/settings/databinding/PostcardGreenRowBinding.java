/*
 * Binds a postcard card row: an icon, a title and a subtitle whose texts and accessibility
 * descriptions all come from one PostcardPreferenceItemState. Setting the item state sets a dirty
 * bit and schedules a rebind. executeBindings then reads five strings from the state and writes
 * them to three views. The layout has no id-only views, so the id map is null and the four views
 * come from mapBindings slots 0 to 3.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class PostcardGreenRowBinding extends ItemPostcardChannelCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public PostcardGreenRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PostcardGreenRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card and also the root view. The two text views are passed as slot 3 and
        // then slot 2, in the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the initial pass. With it, mask 0x3 in executeBindings fires even
                // before any item state is set, writing nulls to the views.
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
        if (org.kp.m.settings.SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0x1 marks the item state as changed; requestRebind then schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.itemState);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read once into a local, so all five reads use the same object even if
        // setItemState runs during the pass.
        org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState itemState = this.mItemState;
        java.lang.String smartNotificationPostcardGreenImageContentDescriptionAndroidStringItemStateGreenImageAda = null;
        java.lang.String smartNotificationPostcardMyGoGreenCardItemStateGreenTitleAda = null;
        java.lang.String smartNotificationPostcardTitleGreenRowItemStateGreenContentAda = null;
        java.lang.String smartNotificationPostcardGreenRowTextItemStateGreenTitle = null;
        java.lang.String smartNotificationPostcardGreenRowItemStateGreenContent = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item state all five strings stay null, so the views get null text and
            // null content descriptions.
            if (itemState != null) {
                // read itemState.greenImageAda
                smartNotificationPostcardGreenImageContentDescriptionAndroidStringItemStateGreenImageAda = itemState.getGreenImageAda();
                // read itemState.greenTitleAda
                smartNotificationPostcardMyGoGreenCardItemStateGreenTitleAda = itemState.getGreenTitleAda();
                // read itemState.greenContentAda
                smartNotificationPostcardTitleGreenRowItemStateGreenContentAda = itemState.getGreenContentAda();
                // read itemState.greenTitle
                smartNotificationPostcardGreenRowTextItemStateGreenTitle = itemState.getGreenTitle();
                // read itemState.greenContent
                smartNotificationPostcardGreenRowItemStateGreenContent = itemState.getGreenContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Content descriptions are applied only when getBuildSdkInt() is at least 4; the texts
            // are set on every build.
            if (getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(smartNotificationPostcardGreenImageContentDescriptionAndroidStringItemStateGreenImageAda);
                this.subtitleTextView.setContentDescription(smartNotificationPostcardMyGoGreenCardItemStateGreenTitleAda);
                this.titleTextView.setContentDescription(smartNotificationPostcardTitleGreenRowItemStateGreenContentAda);
            }
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, avoiding a needless relayout.
            TextViewBindingAdapter.setText(this.subtitleTextView, smartNotificationPostcardGreenRowTextItemStateGreenTitle);
            TextViewBindingAdapter.setText(this.titleTextView, smartNotificationPostcardGreenRowItemStateGreenContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
