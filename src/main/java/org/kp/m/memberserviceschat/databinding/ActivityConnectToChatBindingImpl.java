/*
 * Binds the connect-to-chat screen to a ConnectViewModel. Setting the view model, a change in its
 * viewState LiveData, or a change in either included binding raises bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates the
 * views they cover. The view state gives the footer text and one boolean that shows or hides the
 * start-chat button, the warning, the risk-mitigation text and the urgent-care icon together. Both
 * included bindings share this binding's lifecycle owner, invalidation and pending checks and are
 * rebound after each pass, and a footer click calls the view model's language-help action.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;

public class ActivityConnectToChatBindingImpl extends ActivityConnectToChatBinding implements org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper.OnClickCallbackTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The ConstraintLayout at slot 2 that holds the included notification card; the base binding
     * has no field for it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The footer's click listener, with source id 1; it is the only click callback in this
     * binding.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    static {
        // There are 15 binding slots. The root at slot 0 includes the start-chat button at slot 8,
        // and the layout at slot 2 includes the notification card at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_start_chat_button"},
            new int[] {8},
            new int[] {R.layout.include_start_chat_button});
        sIncludes.setIncludes(2, 
            new String[] {"include_notification_preference"},
            new int[] {7},
            new int[] {R.layout.include_notification_preference});
        // Views found only by their id take slots 9 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_to_chat_appbar_layout, 9);
        sViewsWithIds.put(R.id.click_to_chat_title_textview, 10);
        sViewsWithIds.put(R.id.click_to_chat_toolbar, 11);
        sViewsWithIds.put(R.id.nested_scrollview, 12);
        sViewsWithIds.put(R.id.question_textview, 13);
        sViewsWithIds.put(R.id.click_to_chat_recylerview, 14);
    }

    public ActivityConnectToChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 15 slots from the inflated root with the include and id tables before the
        // main constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityConnectToChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed local fields: the viewState LiveData (0), the notification card (1)
        // and the start-chat button (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (org.kp.m.memberserviceschat.databinding.ChatButtonBinding) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (org.kp.m.memberserviceschat.databinding.CardWithClickHandlerBinding) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            );
        // Both included bindings are linked to this one, and the tags used to find the plain views
        // are cleared once each view is held in a field.
        this.setContainedBinding(this.startChatButton);
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.languageHelpFooter.setTag(null);
        this.emergencyWarningTextView.setTag(null);
        this.riskMitigationTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.notificationPreference);
        this.urgentCareIcon.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper(this, 1);
        // The first pass is a full rebind, so every block in executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-binding flag; masks 0x19, 0x10 and 0x18 all contain it, so
                // assigning it alone makes the next pass redo every block.
                mDirtyFlags = 0x10L;
        }
        // Both children are invalidated, because this binding runs their bindings at the end of
        // executeBindings.
        notificationPreference.invalidateAll();
        startChatButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding's flags are nonzero or either included binding still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notificationPreference.hasPendingBindings()) {
            return true;
        }
        if (startChatButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes the next pass read viewState again (mask 0x19) and give the model to the
            // card as its click handler (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        notificationPreference.setLifecycleOwner(lifecycleOwner);
        startChatButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are viewState, the notification card and the start-chat button; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewState>) object, fieldId);
            case 1 :
                return onNotificationPreferenceChanged((org.kp.m.memberserviceschat.databinding.CardWithClickHandlerBinding) object, fieldId);
            case 2 :
                return onStartChatButtonChanged((org.kp.m.memberserviceschat.databinding.ChatButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewState> ViewState, int fieldId) {
        // Only a whole-object change (BR._all) raises a flag, here and in the two handlers below;
        // other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNotificationPreferenceChanged(org.kp.m.memberserviceschat.databinding.CardWithClickHandlerBinding NotificationPreference, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStartChatButtonChanged(org.kp.m.memberserviceschat.databinding.ChatButtonBinding StartChatButton, int fieldId) {
        // A change in the start-chat button sets 0x4, which no block in executeBindings tests; the
        // child is still rebound at the end of every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits raised during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateGetEnglishNotes = null;
        org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel viewModel = mViewModel;
        boolean viewStateIsButtonVisible = false;
        androidx.lifecycle.LiveData<org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewState> viewViewState = null;
        org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewState viewState = null;

        // 0x19 covers viewState, viewModel and initial binding. Example: setViewModel leaves 0x8,
        // and 0x8 & 0x19 = 0x8, so the LiveData is fetched and registered again.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewViewState = viewModel.getViewState();
                }
                // Registers the LiveData, or null, as local field 0 so later values reach
                // onViewStateChanged.
                updateLiveDataRegistration(0, viewViewState);


                if (viewViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewState = viewViewState.getValue();
                }


                // A null at any step keeps the defaults: isButtonVisible false, so the four views
                // below are gone, and a null footer text.
                if (viewState != null) {
                    // read viewModel.viewState.getValue().isButtonVisible()
                    viewStateIsButtonVisible = viewState.isButtonVisible();
                    // read viewModel.viewState.getValue().getEnglishNotes()
                    viewStateGetEnglishNotes = viewState.getEnglishNotes();
                }
        }
        // One boolean shows or hides the button's root, the warning, the risk-mitigation text and
        // the icon together.
        if ((dirtyFlags & 0x19L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.startChatButton.getRoot(), viewStateIsButtonVisible);
            org.kp.app.memberserviceschat.view.ChatBindingAdapters.setLanguageHelpFooterText(this.languageHelpFooter, viewStateGetEnglishNotes);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.emergencyWarningTextView, viewStateIsButtonVisible);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.riskMitigationTextView, viewStateIsButtonVisible);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.urgentCareIcon, viewStateIsButtonVisible);
        }
        // Runs only after invalidateAll. It sets the collapsing toolbar title and the footer
        // listener, and passes setPartialBold the important-label string plus that label, ": " and
        // the emergency warning joined.
        if ((dirtyFlags & 0x10L) != 0) {

            org.kp.m.core.view.CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbar, this.titleTextView, this.appBarLayout);
            this.languageHelpFooter.setOnClickListener(mCallback3);
            org.kp.app.memberserviceschat.view.ChatBindingAdapters.setPartialBold(this.emergencyWarningTextView, this.emergencyWarningTextView.getResources().getString(R.string.find_doctor_important), this.emergencyWarningTextView.getResources().getString(R.string.find_doctor_important) + ": " + this.emergencyWarningTextView.getResources().getString(org.kp.m.sharedfeatures.R.string.find_care_medical_emergency_warning_text));
        }
        // 0x18 covers view model and initial binding; the model, even if null, becomes the card's
        // click handler.
        if ((dirtyFlags & 0x18L) != 0) {

            this.notificationPreference.setClickHandler(viewModel);
        }
        // The children run last, after their visibility and click handler are set above.
        executeBindingsOn(notificationPreference);
        executeBindingsOn(startChatButton);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A footer click with no view model set does nothing; with only one callback id, sourceId
        // is not checked.
        if (viewModelJavaLangObjectNull) {




            viewModel.openLanguageHelp();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): notificationPreference
        flag 2 (0x4L): startChatButton
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
