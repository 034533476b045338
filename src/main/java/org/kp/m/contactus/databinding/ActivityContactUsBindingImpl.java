/*
 * Binds activity_contact_us to ContactUsViewModel. mapBindings locates the views, and a dirty-flag
 * bitmask records what changed, so executeBindings rereads the view-state LiveData and updates the
 * chat section's icon, texts, visibility and accessibility label. Setting the view model, or a
 * LiveData change, sets a flag and requests a rebind. Each rebind registers the LiveData again as
 * observable slot 0, so its changes mark flag 0x1. A click on contactUsView goes through
 * mCallback1 to _internalCallbackOnClick, which calls onChatWithMemberServicesClick only when the
 * model, the state and the chat section are all present.
 */
package org.kp.m.contactus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.contactus.R;
import org.kp.mobile.core.ViewBindingsKt;

/**
 * Implements InternalClickHandler so that CallbackClickListener can route clicks back here by
 * source id.
 */
public class ActivityContactUsBindingImpl extends ActivityContactUsBinding implements org.kp.m.contactus.generated.callback.CallbackClickListener.InternalClickHandler {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions, mapped to their slots 8 to 14 in the
        // bindings array; tagged views fill slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cont_SpRegion, 8);
        sViewsWithIds.put(R.id.chat_with_member_services_top_divider, 9);
        sViewsWithIds.put(R.id.chat_with_member_services_filler, 10);
        sViewsWithIds.put(R.id.chat_with_member_services_bottom_divider, 11);
        sViewsWithIds.put(R.id.chat_with_member_service_chevron_imageview, 12);
        sViewsWithIds.put(R.id.chat_with_member_services_end_divider, 13);
        sViewsWithIds.put(R.id.category_parent, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Group chatServicesGroup;
    /**
     * One listener with source id 1, created in the constructor and attached to contactUsView when
     * the 0x4 flag is processed.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.widget.ScrollView scrollView;

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count: 8 tagged views plus 7 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the view-state LiveData. Each cast must match the base
        // constructor's parameter order; for example, bindings[12] is the chevron and bindings[2]
        // is the chat image.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[11], (android.view.View) bindings[13], (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9], (android.widget.TextView) bindings[6], (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (android.view.View) bindings[7]);
        // The tags only served to locate views during mapBindings, so they are cleared once each
        // view is stored.
        this.chatImage.setTag(null);
        this.headerTextView.setTag(null);
        this.indicator.setTag(null);
        this.timingTextView.setTag(null);
        this.unreadMessageTextView.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.chatServicesGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        this.chatServicesGroup.setTag(null);
        this.contactUsView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.contactus.generated.callback.CallbackClickListener(this, 1);
        // Sets the 0x4 flag so that the first executeBindings reads all data and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x4. Because executeBindings tests 0x7, this
                // still causes a full reread as well as reattaching the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel (282) is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (org.kp.m.contactus.BR.viewModel == variableId) {
            setViewModel((org.kp.m.contactus.info.viewmodel.ContactUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.contactus.info.viewmodel.ContactUsViewModel ViewModel) {
        // Flag 0x2 marks a model change. executeBindings treats it like any bit in 0x7 and rereads
        // the whole state chain.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners observing this binding's viewModel property before the rebind is
        // requested.
        notifyPropertyChanged(org.kp.m.contactus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the viewState LiveData registered in executeBindings; no other ids are
        // tracked, so they return false.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.contactus.info.viewmodel.ContactUsViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.contactus.info.viewmodel.ContactUsViewState> ViewState, int fieldId) {
        // A LiveData change arrives as BR._all. It sets flag 0x1 and returns true, which asks the
        // base class to rebind.
        if (fieldId == org.kp.m.contactus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // new flags for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewStateChatSectionHeader = null;
        org.kp.m.contactus.info.viewmodel.ContactUsViewState viewModelViewStateValue = null;
        java.lang.String viewModelViewStateChatSectionUnreadMessagesAccessLabel = null;
        androidx.lifecycle.LiveData<org.kp.m.contactus.info.viewmodel.ContactUsViewState> viewModelViewState = null;
        org.kp.m.contactus.info.repository.remote.responsemodel.ChatSection viewModelViewStateChatSection = null;
        boolean viewModelViewStateShowChatWithMemberServices = false;
        java.lang.String viewModelViewStateChatSectionUnreadMessages = null;
        boolean viewModelViewStateShowMemberServiceUnReadMessageIcon = false;
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = mViewModel;
        java.lang.String viewModelViewStateChatSectionSubHeader = null;
        boolean viewModelViewStateShowChatIcon = false;
        java.lang.String viewModelViewStateChatSectionHeaderAccessLabel = null;

        // 0x7 covers viewState (0x1), viewModel (0x2) and full invalidation (0x4); any one of them
        // rereads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Registering slot 0 on every pass moves the observer to the current LiveData, or
                // drops it when the model or its state is null.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateValue = viewModelViewState.getValue();
                }


                // When there is no value, every boolean stays false, so the icon, indicator and
                // chat group get false and the texts get null.
                if (viewModelViewStateValue != null) {
                    // read viewModel.viewState.getValue().getChatSection()
                    viewModelViewStateChatSection = viewModelViewStateValue.getChatSection();
                    // read viewModel.viewState.getValue().getShowChatWithMemberServices()
                    viewModelViewStateShowChatWithMemberServices = viewModelViewStateValue.getShowChatWithMemberServices();
                    // read viewModel.viewState.getValue().getShowMemberServiceUnReadMessageIcon()
                    viewModelViewStateShowMemberServiceUnReadMessageIcon = viewModelViewStateValue.getShowMemberServiceUnReadMessageIcon();
                    // read viewModel.viewState.getValue().getShowChatIcon()
                    viewModelViewStateShowChatIcon = viewModelViewStateValue.getShowChatIcon();
                }
                // Chooses which access label to read. 0x10 selects the unread-messages label when
                // the indicator shows, and 0x8 selects the header label otherwise. For example, if
                // showMemberServiceUnReadMessageIcon is true, only getUnreadMessagesAccessLabel is
                // called.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelViewStateShowMemberServiceUnReadMessageIcon) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                if (viewModelViewStateChatSection != null) {
                    // read viewModel.viewState.getValue().getChatSection().getHeader()
                    viewModelViewStateChatSectionHeader = viewModelViewStateChatSection.getHeader();
                    // read viewModel.viewState.getValue().getChatSection().getUnreadMessages()
                    viewModelViewStateChatSectionUnreadMessages = viewModelViewStateChatSection.getUnreadMessages();
                    // read viewModel.viewState.getValue().getChatSection().getSubHeader()
                    viewModelViewStateChatSectionSubHeader = viewModelViewStateChatSection.getSubHeader();
                }
        }

        // 0x10 is only set in the block above, so this read happens only when the indicator is
        // shown; the chat section can still be null here, hence the check.
        if ((dirtyFlags & 0x10L) != 0) {

                    // read viewModel.viewState.getValue().getChatSection().getUnreadMessagesAccessLabel()
                    viewModelViewStateChatSectionUnreadMessagesAccessLabel = ((viewModelViewStateChatSection) != (null)) ? (viewModelViewStateChatSection.getUnreadMessagesAccessLabel()) : (null);
        }
         // read viewModel.viewState.getValue().getChatSection().getHeaderAccessLabel()
        if ((dirtyFlags & 0x8L) != 0) {
            // The same applies to 0x8: the header access label is read only when the indicator is
            // hidden, and it is null when there is no chat section.
            viewModelViewStateChatSectionHeaderAccessLabel = ((viewModelViewStateChatSection) != (null)) ? (viewModelViewStateChatSection.getHeaderAccessLabel()) : (null);
        }
        java.lang.String viewModelViewStateChatSectionUnreadMessagesAccessLabelInt0 = null;
        if ((dirtyFlags & 0x7L) != 0) {

            // The content description follows the indicator: the unread label when it is shown,
            // the header label otherwise.
            viewModelViewStateChatSectionUnreadMessagesAccessLabelInt0 = (viewModelViewStateShowMemberServiceUnReadMessageIcon) ? (viewModelViewStateChatSectionUnreadMessagesAccessLabel) : (viewModelViewStateChatSectionHeaderAccessLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.chatImage, viewModelViewStateShowChatIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, viewModelViewStateChatSectionHeader);
            ViewBindingsKt.setVisibleOrGone(this.indicator, viewModelViewStateShowMemberServiceUnReadMessageIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timingTextView, viewModelViewStateChatSectionSubHeader);
            // The unread-messages text goes through setClickEventOnText rather than setText, with
            // both null handler arguments and both boolean options false.
            ViewBindingsKt.setClickEventOnText(this.unreadMessageTextView, viewModelViewStateChatSectionUnreadMessages, null, null, false, false);
            ViewBindingsKt.setVisibleOrGone(this.chatServicesGroup, viewModelViewStateShowChatWithMemberServices);
            // setContentDescription exists from API level 4, hence the build SDK check.
            if (getBuildSdkInt() >= 4) {
                this.contactUsView.setContentDescription(viewModelViewStateChatSectionUnreadMessagesAccessLabelInt0);
            }
        }
        // Only the full-invalidation flag attaches the listener, so this happens on the first pass
        // and after invalidateAll, but not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contactUsView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.contactus.info.viewmodel.ContactUsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onChatWithMemberServicesClick(viewModel.viewState.getValue().getChatSection().getHeader())
        java.lang.String viewModelViewStateChatSectionHeader = null;
        // viewModel.viewState
        androidx.lifecycle.LiveData<org.kp.m.contactus.info.viewmodel.ContactUsViewState> viewModelViewState = null;
        // viewModel.viewState.getValue().getChatSection()
        org.kp.m.contactus.info.repository.remote.responsemodel.ChatSection viewModelViewStateChatSection = null;
        // viewModel.viewState.getValue()
        org.kp.m.contactus.info.viewmodel.ContactUsViewState viewModelViewStateValue = null;
        // viewModel.viewState != null
        boolean viewModelViewStateJavaLangObjectNull = false;
        // viewModel.viewState.getValue() != null
        boolean viewModelViewStateValueJavaLangObjectNull = false;
        // viewModel.viewState.getValue().getChatSection() != null
        boolean viewModelViewStateChatSectionJavaLangObjectNull = false;



        // Every link in the chain is null-checked; if any link is missing, the click is silently
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelViewState = viewModel.getViewState();

            viewModelViewStateJavaLangObjectNull = (viewModelViewState) != (null);
            if (viewModelViewStateJavaLangObjectNull) {


                viewModelViewStateValue = viewModelViewState.getValue();

                viewModelViewStateValueJavaLangObjectNull = (viewModelViewStateValue) != (null);
                if (viewModelViewStateValueJavaLangObjectNull) {


                    viewModelViewStateChatSection = viewModelViewStateValue.getChatSection();

                    viewModelViewStateChatSectionJavaLangObjectNull = (viewModelViewStateChatSection) != (null);
                    if (viewModelViewStateChatSectionJavaLangObjectNull) {


                        viewModelViewStateChatSectionHeader = viewModelViewStateChatSection.getHeader();

                        // Passes the header as it is at click time, which can differ from the text
                        // last bound to headerTextView.
                        viewModel.onChatWithMemberServicesClick(viewModelViewStateChatSectionHeader);
                    }
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.viewState.getValue().getShowMemberServiceUnReadMessageIcon() ? ... : viewModel.viewState.getValue().getChatSection().getHeaderAccessLabel()
        flag 4 (0x10L): viewModel.viewState.getValue().getShowMemberServiceUnReadMessageIcon() ? viewModel.viewState.getValue().getChatSection().getUnreadMessagesAccessLabel() : ...
    flag mapping end*/
}
