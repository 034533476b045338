/*
 * Binds a PreferencesUpdateProfileItemState to an update-profile card layout of eight mapped views
 * and forwards the card's footer clicks to a PreferencesViewModel. The two setters store their
 * variable, OR a bit into mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits under the instance lock, reads every item-state getter once, and pushes text,
 * visibility and content descriptions to the views. Bit 0x1 marks the view model, 0x2 the item
 * state and 0x4 a full invalidation. The click path reads the current view model only when a click
 * arrives.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.viewmodel.PreferencesViewModel;
import org.kp.m.settings.viewmodel.itemstate.PreferencesUpdateProfileItemState;

public class CcpNotificationBinding extends SmartNotificationsUpdateProfileBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by id to their slot in the
     * mapped-views array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the phone number card view in slot 7, which the constructor passes to the parent as
        // its CardView.
        sViewsWithIds.put(R.id.phone_number_cardview, 7);
    }

    /**
     * A single listener whose source id 1 routes clicks back into _internalCallbackOnClick.
     */
    public final View.OnClickListener onClickListener;
    public final ConstraintLayout constraintLayout;
    /**
     * Pending-rebind bits, guarded by synchronized (this): 0x1 view model set, 0x2 item state set,
     * 0x4 full invalidation.
     */
    public long mDirtyFlags;

    public CcpNotificationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View v) {
        // mapBindings walks the view tree into an 8-slot array, indexes 0 to 7, which the
        // three-argument constructor unpacks by position.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 8, sIncludes, sViewsWithIds));
    }

    public CcpNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bi) {
        // Slot positions decide which view lands in which parent field, for example slot 1 becomes
        // the footer text and slot 0, the root layout, is kept here.
        super(bindingComponent, root, 0
                , (ImageView) bi[5]
                , (TextView) bi[6]
                , (TextView) bi[3]
                , (TextView) bi[2]
                , (CardView) bi[7]
                , (TextView) bi[1]
                , (TextView) bi[4]
        );
        // Overwritten almost at once: invalidateAll at the end of the constructor sets the flags
        // to 0x4.
        mDirtyFlags = -1;
        // Clearing the tags removes the binding markers mapBindings read from the layout, so the
        // views carry no stale tag objects.
        iconView.setTag(null);
        titleText.setTag(null);
        constraintLayout = (ConstraintLayout) bi[0];
        constraintLayout.setTag(null);
        subtitleText.setTag(null);
        descriptionText.setTag(null);
        actionText.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ViewClickListener(this, 1);
        // Sets bit 0x4 and schedules the first executeBindings, which also attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot-and-clear runs under the lock so a setter running at the same time either
        // lands in this pass or sets bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once into a local so every getter below sees the same object even if setItemState
        // runs midway.
        PreferencesUpdateProfileItemState itemState = this.itemState;

        String viewModelButtonText = null;
        String viewModelValueAda = null;
        String viewModelButtonTextAda = null;
        String viewModelTitleAda = null;
        String viewModelErrorMessage = null;
        String viewModelSectionTitle = null;
        String viewModelTitle = null;
        String viewModelSectionTitleAda = null;
        String viewModelValue = null;
        String viewModelErrorMessageAda = null;
        boolean viewModelErrorVisibility = false;
        boolean notViewModelErrorVisibility = false;
        boolean itemStateNotNull = false;


        // 0x6 covers the item-state bit and the full-invalidation bit; with only 0x1 pending, for
        // example after setCcpNotificationViewModel alone, 0x1 & 0x6 is 0 and no view changes.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item state all strings stay null and errorVisibility stays false, so the
            // negation below becomes true.
            itemStateNotNull = (itemState) != (null);
            if (itemStateNotNull) {


                // read itemState.getButtonText()
                viewModelButtonText = itemState.getButtonText();
                // read itemState.getValueAda()
                viewModelValueAda = itemState.getValueAda();
                // read itemState.getButtonTextAda()
                viewModelButtonTextAda = itemState.getButtonTextAda();
                // read itemState.getTitleAda()
                viewModelTitleAda = itemState.getTitleAda();
                // read itemState.getErrorMessage()
                viewModelErrorMessage = itemState.getErrorMessage();
                // read itemState.getSectionTitle()
                viewModelSectionTitle = itemState.getSectionTitle();
                // read itemState.getErrorMessageAda()
                viewModelErrorMessageAda = itemState.getErrorMessageAda();
                // read itemState.getTitle()
                viewModelTitle = itemState.getTitle();
                // read itemState.getSectionTitleAda()
                viewModelSectionTitleAda = itemState.getSectionTitleAda();
                // read itemState.getValue()
                viewModelValue = itemState.getValue();
                // read itemState.getErrorVisibility()
                viewModelErrorVisibility = itemState.getErrorVisibility();
            }

            // read !itemState.getErrorVisibility()
            notViewModelErrorVisibility = !viewModelErrorVisibility;
        }
        // Error visibility true shows the icon and the error message in titleText and hides
        // descriptionText; false does the reverse, and null item state yields the false case with
        // empty texts.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.iconView, viewModelErrorVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelErrorMessage);
            ViewBindingsKt.setVisibleOrGone(this.titleText, viewModelErrorVisibility);

            TextViewBindingAdapter.setText(this.subtitleText, viewModelValue);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelTitle);
            // Uses the negated flag, so descriptionText is visible exactly when the error views
            // are gone.
            ViewBindingsKt.setVisibleOrGone(this.descriptionText, notViewModelErrorVisibility);
            TextViewBindingAdapter.setText(this.actionText, viewModelSectionTitle);
            TextViewBindingAdapter.setText(this.footerText, viewModelButtonText);
            // setContentDescription exists from API level 4, so the accessibility text is applied
            // only on build SDK 4 or newer.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(viewModelErrorMessageAda);
                this.subtitleText.setContentDescription(viewModelValueAda);
                this.descriptionText.setContentDescription(viewModelTitleAda);
                this.actionText.setContentDescription(viewModelSectionTitleAda);
                this.footerText.setContentDescription(viewModelButtonTextAda);
            }
        }
        // Only a full invalidation reattaches the listener; for example setItemState leaves flags
        // at 0x2, and 0x2 & 0x4 is 0, so the listener set at construction stays in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.footerText.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any 0x1 or 0x2 bits already pending; 0x4 alone
            // still passes the 0x6 test, so all texts are rebound anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatch on the generated BR id; a variable this layout does not declare returns false
        // so the caller can report it.
        if (SettingsBR.ccpNotificationViewModel == variableId) {
            setCcpNotificationViewModel((PreferencesViewModel) variable);
        } else if (SettingsBR.itemState == variableId) {
            setItemState((PreferencesUpdateProfileItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a count of 0), so field changes
        // never trigger a rebind.
        return false;
    }

    @Override
    public void setCcpNotificationViewModel(@Nullable PreferencesViewModel CcpNotificationViewModel) {
        this.ccpNotificationViewModel = CcpNotificationViewModel;
        synchronized (this) {
            // Sets only bit 0x1, which executeBindings does not test, so this setter changes no
            // view content; clicks still see the new model because the callback reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.ccpNotificationViewModel);
        // notifyPropertyChanged informs observers of this binding; requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setItemState(@Nullable PreferencesUpdateProfileItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites all texts, visibilities
            // and descriptions.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // ccpNotificationViewModel
        PreferencesViewModel ccpNotificationViewModel = this.ccpNotificationViewModel;
        // ccpNotificationViewModel != null
        boolean ccpNotificationViewModelJavaLangObjectNull = false;
        // ccpNotificationViewModel.onUpdateButtonClick()


        ccpNotificationViewModelJavaLangObjectNull = (ccpNotificationViewModel) != (null);
        // A click before any view model is set is ignored rather than failing.
        if (ccpNotificationViewModelJavaLangObjectNull) {

            ccpNotificationViewModel.onUpdateButtonClick();
        }
    }
}
