/*
 * Binds a chat banner row to the view-state LiveData of a LandingScreenViewModel. One boolean in
 * that state drives the unread-message icon, the accessibility label and the subtitle.
 * setViewModel and LiveData changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes those bits, reads the current state and pushes it into the views.
 * Bit 0x1 means the observed LiveData changed, 0x2 that the view model was replaced, and 0x4 a
 * full invalidation. Any one of them recomputes the whole banner.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

@SuppressWarnings({"WeakerAccess", "deprecation"})
public class ChatBannerBinding extends LandingScreenBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no binding expression, so they are located by id. The slots they
        // get (4 and 5) fix the cast positions in the three-argument constructor, so the two must
        // change together.
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.chat_imageview, 4);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.chat_session_header_textview, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ChatBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, covering slots 0 to 5 used by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ChatBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one locally observed field: the view-state LiveData registered under id 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that marked these views for lookup, now that they are held in fields.
        this.backgroundView.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1L start value so only the full-invalidation bit remains, then schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setter or LiveData change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so a caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces a recompute, which also moves the LiveData observation to the new
            // model's view state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the slot passed to updateLiveDataRegistration; any other id is ignored
                // and returns false.
                return onViewStateChanged((androidx.lifecycle.LiveData<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<java.lang.Object> ViewState, int fieldId) {
        // Only a whole-object change marks the view state dirty; returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during binding sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewStateShowUnReadMessageIcon = false;
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Object> viewState = null;
        org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewState viewStateShowUnReadMessageIconGetValue = null;
        java.lang.String subtitleTextTextOfHandlerOfViewStateShowUnReadMessageIconUnreadMessageViewStateShowUnReadMessageIconChatSessionUnreadMessageChatSession = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getViewState()
                    viewState = viewModel.getViewState();
                }
                // Registers again on every recompute, so a new or null view model replaces the
                // previous observation; with a null LiveData nothing is observed.
                updateLiveDataRegistration(0, viewState);


                if (viewState != null) {
                    // read viewModel.getViewState().getValue()
                    viewStateShowUnReadMessageIconGetValue = (org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewState) viewState.getValue();
                }
                // With no model, no LiveData or a null value, the flag stays false.
                if (viewStateShowUnReadMessageIconGetValue != null) {
                    // read viewModel.getViewState().getValue().getShowUnReadMessageIcon()
                    viewStateShowUnReadMessageIcon = viewStateShowUnReadMessageIconGetValue.getShowUnReadMessageIcon();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewStateShowUnReadMessageIcon) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (viewModel.getViewState().getValue().getShowUnReadMessageIcon()) ? (@string/unread_message) : (@string/chat_session)
                subtitleTextTextOfHandlerOfViewStateShowUnReadMessageIconUnreadMessageViewStateShowUnReadMessageIconChatSessionUnreadMessageChatSession = ((viewStateShowUnReadMessageIcon) ? (subtitleText.getResources().getString(org.kp.m.memberchatprovider.R.string.unread_message)) : (subtitleText.getResources().getString(org.kp.m.memberchatprovider.R.string.chat_session)));
        }
        // Example: getShowUnReadMessageIcon() true passes true to both adapters and sets the
        // subtitle to the unread_message string. False, including the empty cases above, passes
        // false and uses chat_session.
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.m.pharmacy.landingscreen.view.LandingScreenBindingAdapters.adaLabelForChatBanner(this.backgroundView, viewStateShowUnReadMessageIcon);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.rightIcon, viewStateShowUnReadMessageIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextTextOfHandlerOfViewStateShowUnReadMessageIconUnreadMessageViewStateShowUnReadMessageIconChatSessionUnreadMessageChatSession);
        }
    }
}
