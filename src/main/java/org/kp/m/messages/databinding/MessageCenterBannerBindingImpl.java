/*
 * Drives the expandable message center banner from a MessageCenterMailboxViewModel. setViewModel,
 * whole-object changes to the view-state LiveData and invalidateAll set bits 0x2, 0x1 and 0x4 in
 * mDirtyFlags under the object lock. executeBindings then takes the bits, re-observes the LiveData
 * as field 0, writes the heading and description, and toggles visibility. It attaches the two
 * click listeners only when 0x4 is set. Clicks arrive in _internalCallbackOnClick carrying the
 * source id each OnClickCallback was built with, and are forwarded to the current view model.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import org.kp.app.messages.BR;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewState;

public class MessageCenterBannerBindingImpl extends MessageCenterBannerBinding2 implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings has no id table to consult.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View.OnClickListener lessClickListener;
    @NonNull
    public final android.view.View.OnClickListener moreClickListener;
    public long mDirtyFlags = -1L;

    public MessageCenterBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the indices read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MessageCenterBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is the container, [4] the description, [1] the heading, [3] the less toggle
        // and [2] the more toggle; slot 0 is the root.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.bannerContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionTextView.setTag(null);
        this.headingTextView.setTag(null);
        this.lessButton.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        // listeners
        this.lessClickListener = new org.kp.m.messages.generated.callback.OnClickCallback(this, 2);
        this.moreClickListener = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        // Runs after the listeners exist, since the 0x4 pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4, the one bit that also re-attaches the click
            // listeners.
            mDirtyFlags = 0x4L;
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
        // Only the viewModel id is taken; others return false.
        if (BR.viewModel == variableId) {
            setViewModel((MessageCenterMailboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: starting from zero this gives 0x2. Since 0x2 & 0x7 is non-zero, texts and
            // visibility refresh, but 0x2 & 0x4 is zero, so the listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<MessageCenterMailboxViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<MessageCenterMailboxViewState> ViewState, int fieldId) {
        // Only the whole-object id marks 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock lets changes during binding queue a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<MessageCenterMailboxViewState> viewViewState = null;
        // Read once per pass; a later setViewModel marks new bits instead of affecting this pass.
        org.kp.m.core.viewmodel.BaseViewModel2 viewViewModel = this.viewModel;
        java.lang.String viewViewStateBannerDescription = null;
        java.lang.String viewViewStateBannerHeading = null;
        boolean viewViewStateIsMoreVisible = false;
        org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewState viewState = null;
        boolean kotlinNullMessagesAppMessagesMessagecentermailboxViewmodelMessageCenterMailboxViewStateIsLessVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewViewModel != null) {
                    viewViewState = viewViewModel.getViewState();
                }
                // Each pass points field 0 at the current view model's LiveData.
                updateLiveDataRegistration(0, viewViewState);


                viewState = (viewViewState != null) ? viewViewState.getValue() : null;


                // Without a value, both visibility flags stay false and both texts stay null.
                if (viewState != null) {
                    viewViewStateIsMoreVisible = viewState.isMoreVisible();
                    viewViewStateBannerDescription = viewState.getBannerDescription();
                    viewViewStateBannerHeading = viewState.getBannerHeading();
                    kotlinNullMessagesAppMessagesMessagecentermailboxViewmodelMessageCenterMailboxViewStateIsLessVisible = viewState.isLessVisible();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The container, description and less toggle all follow isLessVisible; only the more
            // toggle follows isMoreVisible. Example: isLessVisible true and isMoreVisible false
            // pass true to the first three visibility calls and false to the last.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.bannerContainer, kotlinNullMessagesAppMessagesMessagecentermailboxViewmodelMessageCenterMailboxViewStateIsLessVisible);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.descriptionTextView, kotlinNullMessagesAppMessagesMessagecentermailboxViewmodelMessageCenterMailboxViewStateIsLessVisible);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.descriptionTextView, viewViewStateBannerDescription);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.headingTextView, viewViewStateBannerHeading);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.lessButton, kotlinNullMessagesAppMessagesMessagecentermailboxViewmodelMessageCenterMailboxViewStateIsLessVisible);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.moreButton, viewViewStateIsMoreVisible);
        }
        // The listeners depend on nothing in the view model, so they are set only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lessButton.setOnClickListener(this.lessClickListener);
            this.moreButton.setOnClickListener(this.moreClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // Read at click time, so clicks reach whichever view model was set last.
        MessageCenterMailboxViewModel viewModel = this.viewModel;



        switch(sourceId) {
            case 1: {
                // A click with no view model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoreClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLessClicked();
                }
                break;
            }
        }
    }
}
