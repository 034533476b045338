/*
 * Binds a reminder-frequency header row. A HeaderItemState supplies the label and the
 * selected-days text, each with an accessibility description. The ReminderFrequencyViewModel's
 * viewState LiveData supplies one description, used for both the row and its delete button.
 * executeBindings registers the current viewState as observed field 0, and when that LiveData
 * emits, onFieldChange sets bit 0x1 so the next pass rereads it. The other bits are 0x2 for the
 * item state, 0x4 for the view model and 0x8 for a full invalidation, which is also when click
 * listeners are attached. A tap on the row or on the delete button arrives through ClickCallback
 * ids 1 and 2 and opens the day-frequency screen.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReminderFrequencyBindingImpl extends ReminderFrequencyItemBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // divider_bottom_view has no binding expression, so it is found by id into slot 4, which
        // goes to the superclass as its first view.
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.divider_bottom_view, 4);
    }
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 0x8;
     * every access is under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public ReminderFrequencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, indices 0 to 4, matching the indices the next constructor
        // casts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ReminderFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; it gives the single local field id 0 that
        // updateLiveDataRegistration and onFieldChange use. Slots: 4 bottom divider, 0 root
        // layout, 2 title text, 1 delete button, 3 value text.
        super(bindingComponent, root, 1, (android.view.View) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.deleteButton.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        this.mCallback2 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);
        // Without this first bind the texts stay at layout defaults and the click listeners, set
        // only under bit 0x8, never attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside all three masks used in executeBindings (0xa, 0xd, 0x8), so
                // a full pass follows.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matching uses the lowercase ids itemstate and viewmodel, which are separate constants
        // from the camel-case ids other bindings accept.
        if (org.kp.m.pharmacy.BR.itemstate == variableId) {
            setItemstate((org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState) variable);
        }
        else if (org.kp.m.pharmacy.BR.viewmodel == variableId) {
            setViewmodel((org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemstate(@Nullable org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState Itemstate) {
        this.itemState = Itemstate;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xa mask, so only the title and value texts and their
            // descriptions are reapplied.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemstate);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask, so the new view model's viewState is looked up
            // and registered again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the viewState LiveData registered in executeBindings; the cast is
                // unchecked.
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.pharmacy.reminderfrequency.viewmodel.SetReminderFrequencyViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.pharmacy.reminderfrequency.viewmodel.SetReminderFrequencyViewState> ViewState, int fieldId) {
        // A LiveData emission is reported as BR._all; returning true signals that this binding
        // needs a rebind, while any other field id is ignored.
        if (fieldId == org.kp.m.pharmacy.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemstateRepeatOnLabelADA = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemstateSelectedDaysString = null;
        org.kp.m.pharmacy.data.model.aem.EditReminderFrequencyScreen viewmodelViewStateGetValueContent = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemstateRepeatOnLabel = null;
        org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState Itemstate = this.itemState;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemstateSelectedDaysContentDescription = null;
        org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel viewmodel = this.viewModel;
        androidx.lifecycle.LiveData<org.kp.m.pharmacy.reminderfrequency.viewmodel.SetReminderFrequencyViewState> viewmodelViewState = null;
        org.kp.m.pharmacy.reminderfrequency.viewmodel.SetReminderFrequencyViewState viewmodelViewStateGetValue = null;
        java.lang.String viewmodelViewStateGetValueContentRepeatOnRightImageADA = null;

        // 0xa is item-state bit 0x2 plus full bit 0x8. With flags 0x2, 0x2 & 0xa = 0x2 and the
        // block runs; after a LiveData emission alone, 0x1 & 0xa = 0 and it is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                if (Itemstate != null) {
                    // read itemstate.repeatOnLabelADA
                    androidxDatabindingViewDataBindingSafeUnboxItemstateRepeatOnLabelADA = Itemstate.getRepeatOnLabelADA();
                    // read itemstate.selectedDaysString
                    androidxDatabindingViewDataBindingSafeUnboxItemstateSelectedDaysString = Itemstate.getSelectedDaysString();
                    // read itemstate.repeatOnLabel
                    androidxDatabindingViewDataBindingSafeUnboxItemstateRepeatOnLabel = Itemstate.getRepeatOnLabel();
                    // read itemstate.selectedDaysContentDescription
                    androidxDatabindingViewDataBindingSafeUnboxItemstateSelectedDaysContentDescription = Itemstate.getSelectedDaysContentDescription();
                }

        }
        // 0xd is view-state bit 0x1, view-model bit 0x4 and full bit 0x8. An emission sets 0x1,
        // and 0x1 & 0xd = 0x1, so the value is reread without touching the item-state texts.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.viewState
                    viewmodelViewState = viewmodel.getViewState();
                }
                // Runs even when the view model or its viewState is null, so a replaced or removed
                // view model's old LiveData is no longer observed; id 0 ties to case 0 in
                // onFieldChange.
                updateLiveDataRegistration(0, viewmodelViewState);


                if (viewmodelViewState != null) {
                    // read viewmodel.viewState.getValue()
                    viewmodelViewStateGetValue = viewmodelViewState.getValue();
                }

                if ((dirtyFlags & 0xdL) != 0) {

                        // A null value or null content leaves the description null, and both the
                        // row and the delete button then get a null content description.
                        if (viewmodelViewStateGetValue != null) {
                            // read viewmodel.viewState.getValue().getContent()
                            viewmodelViewStateGetValueContent = viewmodelViewStateGetValue.getContent();
                        }


                        if (viewmodelViewStateGetValueContent != null) {
                            // read viewmodel.viewState.getValue().getContent().getRepeatOnRightImageADA()
                            viewmodelViewStateGetValueContentRepeatOnRightImageADA = viewmodelViewStateGetValueContent.getRepeatOnRightImageADA();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on full invalidation; the callbacks read the view model at tap time, so a
            // later setViewmodel needs no new listeners.
            this.rootLayout.setOnClickListener(mCallback1);
            this.deleteButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 4
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                // The same view-state description goes on both the row and the delete button.
                this.rootLayout.setContentDescription(viewmodelViewStateGetValueContentRepeatOnRightImageADA);
                this.deleteButton.setContentDescription(viewmodelViewStateGetValueContentRepeatOnRightImageADA);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The title shows repeatOnLabel and the value view shows selectedDaysString, each
            // paired below with its own description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxItemstateRepeatOnLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, androidxDatabindingViewDataBindingSafeUnboxItemstateSelectedDaysString);
            // api target 4
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxItemstateRepeatOnLabelADA);
                this.valueText.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxItemstateSelectedDaysContentDescription);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodel = false;
        // viewmodel
        org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel viewmodel = this.viewModel;



        // Both the row (1) and the delete button (2) call openDayFrequencyTypeScreen; with no view
        // model set, the tap is ignored, and the item state plays no part.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                androidxDatabindingViewDataBindingSafeUnboxViewmodel = (viewmodel) != (null);
                // viewmodel != null
                if (androidxDatabindingViewDataBindingSafeUnboxViewmodel) {



                    viewmodel.openDayFrequencyTypeScreen();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                androidxDatabindingViewDataBindingSafeUnboxViewmodel = (viewmodel) != (null);
                // viewmodel != null
                if (androidxDatabindingViewDataBindingSafeUnboxViewmodel) {



                    viewmodel.openDayFrequencyTypeScreen();
                }
                break;
            }
        }
    }
}
