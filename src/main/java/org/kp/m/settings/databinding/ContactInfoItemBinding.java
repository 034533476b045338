/*
 * Binds one phone-number row of the contact info list to a PhoneNumberItemState and a
 * ContactInfoViewModel. Each setter stores its variable, sets a dirty bit under the object lock
 * and asks for a rebind. executeBindings later takes and clears the bits, and only an item-state
 * change or a full rebind pushes visibility, text, content description and background to the
 * views. The view model is used only by the two click callbacks, which read the current item state
 * and view model when the click happens and forward to it.
 */
package org.kp.m.settings.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.R;

public class ContactInfoItemBinding extends PhoneNumberItemBinding implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of seven views that are looked up by id to slots 11 to 17 of the array
     * mapBindings fills; slots 0 to 10 hold the views cast in the second constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.non_primary_barrier, 11);
        sViewsWithIds.put(R.id.start_guideline, 12);
        sViewsWithIds.put(R.id.end_guideline, 13);
        sViewsWithIds.put(R.id.padding_guideline, 14);
        sViewsWithIds.put(R.id.padding_end_guideline, 15);
        sViewsWithIds.put(R.id.barrierEdit, 16);
        sViewsWithIds.put(R.id.emptyBarrier, 17);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    // Dirty flags: 0x1 itemState, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ContactInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for an 18-slot array, so the highest index used below, 17, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ContactInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the superclass constructor; a local field
        // count of 0 means nothing is observed, matching onFieldChange returning false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[16]
                , (android.widget.Space) bindings[9]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.Barrier) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (android.widget.Space) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.widget.Space) bindings[1]
        );
        // Clears the tags mapBindings used to find each bound view, so the views carry no binding
        // tag afterwards.
        this.bottomSpacer.setTag(null);
        this.topDivider.setTag(null);
        this.label.setTag(null);
        this.bottomDivider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.endSpacer.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.errorText.setTag(null);
        this.topSpacer.setTag(null);
        this.valueText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.m.settings.generated.callback.ViewClickListener(this, 2);
        // Source ids 2 and 1 are the keys _internalCallbackOnClick switches on; executeBindings
        // attaches mCallback1 to label and mCallback2 to topSpacer.
        mCallback1 = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches the listeners and fills every view
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits, which loses nothing: with 0x4 set, both the 0x5
            // and the 0x4 checks in executeBindings pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings takes and zeroes the bits.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare; a value of the wrong class for a
        // known id fails with ClassCastException in the cast.
        boolean variableSet = true;
        if (org.kp.m.settings.SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.contactinfo.viewmodel.itemstate.PhoneNumberItemState) variable);
        } else if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel) variable);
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
    public void setItemState(@Nullable org.kp.m.settings.contactinfo.viewmodel.itemstate.PhoneNumberItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // Example: with no pending bits this leaves 0x1; in executeBindings 0x1 & 0x5 is
            // nonzero, so every view is refreshed, while 0x1 & 0x4 is zero, so the listeners are
            // not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.itemState);
        // requestRebind schedules the pass rather than running it, so several setter calls in a
        // row are handled by one pass over the ORed bits.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is tested nowhere in executeBindings, so a view-model change alone updates
            // no view; the callbacks read this.viewModel at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the bits under the lock, so a setter running during this pass leaves
        // its bit for the next pass instead of having it cleared here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses a single item state even if setItemState
        // runs meanwhile.
        org.kp.m.settings.contactinfo.viewmodel.itemstate.PhoneNumberItemState itemState = this.itemState;
        boolean itemStateEnableSlideUp = false;
        Drawable bottomDividerDrawableLabelBgEdit = null;
        String itemStatePhoneNumberContentDesc = null;
        String valueTextValue = null;
        boolean itemStateShowDividerLine = false;
        boolean itemStateShowSubtitle = false;
        boolean itemStateShowSubtitleNotItemStateShowSubtitle = false;
        boolean itemStateNonEditableNotItemStateNonEditable = false;
        if ((dirtyFlags & 0x5L) != 0) {
            boolean itemStateNonEditable = false;
            int itemStatePhoneNumberBackground = 0;
            // With a null item state every flag stays false, so label, bottomSpacer and endSpacer
            // are shown and topDivider, actionText, errorText, valueText and topSpacer are gone.
            if (itemState != null) {
                valueTextValue = itemState.getPhoneNumber();
                itemStatePhoneNumberContentDesc = itemState.getPhoneNumberContentDesc();
                itemStateNonEditable = itemState.isInReorderMode();
                itemStatePhoneNumberBackground = itemState.getPhoneNumberBackground();
                itemStateShowSubtitle = itemState.isPrimaryNumber();
                itemStateShowDividerLine = itemState.getShowDividerLine();
                itemStateEnableSlideUp = itemState.isSlideUp();
            }
            // label shows only outside reorder mode: isInReorderMode true gives false here and
            // hides it.
            itemStateNonEditableNotItemStateNonEditable = !itemStateNonEditable;
            // The item state supplies the background as a drawable resource id
            bottomDividerDrawableLabelBgEdit = ContextCompat.getDrawable(getRoot().getContext(), itemStatePhoneNumberBackground);
            // bottomSpacer and endSpacer use this negation, so they show exactly when actionText,
            // errorText and valueText are hidden, and the other way round.
            itemStateShowSubtitleNotItemStateShowSubtitle = !itemStateShowSubtitle;
        }
        // Only a full rebind sets listeners; the callback objects are final and read their state
        // at click time, so they need no re-setting.
        if ((dirtyFlags & 0x4L) != 0) {
            this.label.setOnClickListener(mCallback1);
            this.topSpacer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.bottomSpacer, itemStateShowSubtitleNotItemStateShowSubtitle);
            ViewBindingsKt.setVisibleOrGone(this.topDivider, itemStateShowDividerLine);
            ViewBindingsKt.setVisibleOrGone(this.label, itemStateNonEditableNotItemStateNonEditable);
            // bottomDivider gets the drawable loaded above rather than a visibility toggle.
            ViewBindingAdapter.setBackground(this.bottomDivider, bottomDividerDrawableLabelBgEdit);
            ViewBindingsKt.setVisibleOrGone(this.endSpacer, itemStateShowSubtitleNotItemStateShowSubtitle);
            // subtitleText receives the phone number and, below, its content description.
            TextViewBindingAdapter.setText(this.subtitleText, valueTextValue);
            ViewBindingsKt.setVisibleOrGone(this.actionText, itemStateShowSubtitle);
            ViewBindingsKt.setVisibleOrGone(this.errorText, itemStateShowSubtitle);
            // topSpacer is visible only when isSlideUp is true, and it carries the slide-up click
            // listener.
            ViewBindingsKt.setVisibleOrGone(this.topSpacer, itemStateEnableSlideUp);
            ViewBindingsKt.setVisibleOrGone(this.valueText, itemStateShowSubtitle);
            // The content description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(itemStatePhoneNumberContentDesc);
            }
        }
    }

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Dispatches on the source id given to each ViewClickListener in the constructor; any
        // other id does nothing.
        switch (sourceId) {
            case 2: {
                org.kp.m.settings.contactinfo.viewmodel.itemstate.PhoneNumberItemState itemState = this.itemState;
                org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel viewModel = this.viewModel;
                // A click before a view model is set is dropped; the item state is forwarded even
                // when null.
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    (viewModel).onClickOfSlideUp(itemState);
                }
                break;
            }
            // Label click: passes the current item state to onEditButtonClicked.
            case 1: {
                org.kp.m.settings.contactinfo.viewmodel.itemstate.PhoneNumberItemState itemState = this.itemState;
                org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    (viewModel).onEditButtonClicked(itemState);
                }
                break;
            }
        }
    }
}
