/*
 * Binds the click-to-chat screen layout to a ClickToChatViewModel and pushes the view state's
 * footer text and settings-banner visibility into the views. Setting the view model, or a change
 * in its viewState LiveData, raises bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the object's lock and updates only the views they cover.
 * The included notification-preference card gets the same lifecycle owner, invalidation and
 * pending checks, and is rebound at the end of every pass. Clicks on the footer and on the
 * risk-mitigation text reach the view model through one callback method, told apart by source id.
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

/**
 * Implements OnClickCallbackTarget so both click wrappers made in the constructor call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class ActivityClickToChatBindingImpl extends ActivityClickToChatBinding implements org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper.OnClickCallbackTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The ConstraintLayout at slot 2 that holds the included card; the base binding has no field
     * for it, so it is kept here.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Click listener for the risk-mitigation text, source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Click listener for the language-help footer, source id 2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    static {
        // There are 13 binding slots in all; the layout at slot 2 includes
        // include_notification_preference, whose binding takes slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"include_notification_preference"},
            new int[] {6},
            new int[] {R.layout.include_notification_preference});
        // Views found only by their id take slots 7 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_to_chat_appbar_layout, 7);
        sViewsWithIds.put(R.id.click_to_chat_title_textview, 8);
        sViewsWithIds.put(R.id.click_to_chat_toolbar, 9);
        sViewsWithIds.put(R.id.urgent_care_icon_imageview, 10);
        sViewsWithIds.put(R.id.click_to_chat_header_textview, 11);
        sViewsWithIds.put(R.id.click_to_chat_recylerview, 12);
    }

    /**
     * Resolves all 13 slots from the inflated root using the include and id tables, then passes
     * the array to the main constructor.
     */
    public ActivityClickToChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityClickToChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the viewState LiveData and slot 1
        // is the included card, matching the cases in onFieldChange. Each cast depends on the
        // array position set by the layout and the static tables.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (org.kp.m.memberserviceschat.databinding.CardWithClickHandlerBinding) bindings[6]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, now that each one is held in
        // a field.
        this.collapsingToolbarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.languageHelpFooter.setTag(null);
        this.emergencyWarningTextView.setTag(null);
        this.riskMitigationTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView0.setTag(null);
        setContainedBinding(this.notificationPreference);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper(this, 1);
        mCallback2 = new org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper(this, 2);
        // Starts with a full rebind, so the first pass gives every view its first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the initial-binding flag, and masks 0xd and 0xc
                // both contain it, so the next pass runs every block anyway.
                mDirtyFlags = 0x8L;
        }
        // The child card is invalidated too, because its bindings run from this object's
        // executeBindings.
        notificationPreference.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding's own flags are nonzero or the included card still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notificationPreference.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // it does not apply to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass read viewState again (mask 0xd) and pass the model to the
            // card as its click handler (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        notificationPreference.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 follow the constructor's count of two; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewState>) object, fieldId);
            case 1 :
                return onNotificationPreferenceChanged((org.kp.m.memberserviceschat.databinding.CardWithClickHandlerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewState> ViewState, int fieldId) {
        // Only a whole-object change (BR._all) marks viewState dirty; any other field id is
        // ignored.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes made during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clickToChatFooterGetClickToChatFooter = null;
        org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel viewModel = mViewModel;
        boolean viewStateShowSettingBanner = false;
        androidx.lifecycle.LiveData<org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewState> viewViewState = null;
        org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewState viewState = null;

        // 0xd covers viewState, viewModel and initial binding; any of them means the LiveData may
        // be a new object or hold a new value. Example: after setViewModel the flags are 0x4, and
        // 0x4 & 0xd is nonzero.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewViewState = viewModel.getViewState();
                }
                // Registers the current LiveData, or null, as local field 0, so a later value
                // reaches onViewStateChanged; this also runs when the view model is null.
                updateLiveDataRegistration(0, viewViewState);


                if (viewViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewState = viewViewState.getValue();
                }


                // If the view model, the LiveData or its value is null, the defaults stay: banner
                // false, so the card is gone, and a null footer text.
                if (viewState != null) {
                    // read viewModel.viewState.getValue().getShowSettingBanner()
                    viewStateShowSettingBanner = viewState.getShowSettingBanner();
                    // read viewModel.viewState.getValue().getClickToChatFooter()
                    clickToChatFooterGetClickToChatFooter = viewState.getClickToChatFooter();
                }
        }
        // Runs only after invalidateAll. It sets up the toolbar title and both click listeners,
        // and passes setPartialBold the important-label string plus the full text, which joins
        // that label, ": " and the emergency warning.
        if ((dirtyFlags & 0x8L) != 0) {

            org.kp.m.core.view.CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbarLayout, this.chatStatusTextView, this.appBarLayout);
            this.languageHelpFooter.setOnClickListener(mCallback2);
            org.kp.app.memberserviceschat.view.ChatBindingAdapters.setPartialBold(this.emergencyWarningTextView, this.emergencyWarningTextView.getResources().getString(R.string.find_doctor_important), this.emergencyWarningTextView.getResources().getString(R.string.find_doctor_important) + ": " + this.emergencyWarningTextView.getResources().getString(org.kp.m.sharedfeatures.R.string.find_care_medical_emergency_warning_text));
            this.riskMitigationTextView.setOnClickListener(mCallback1);
        }
        // Footer text and card visibility are written whenever viewState was read again.
        if ((dirtyFlags & 0xdL) != 0) {

            org.kp.app.memberserviceschat.view.ChatBindingAdapters.setLanguageHelpFooterText(this.languageHelpFooter, clickToChatFooterGetClickToChatFooter);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.notificationPreference.getRoot(), viewStateShowSettingBanner);
        }
        // 0xc covers viewModel and initial binding; the view model becomes the card's click
        // handler, and a null model is passed on as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            this.notificationPreference.setClickHandler(viewModel);
        }
        // Runs the card's own pending bindings last, after its visibility and handler are set.
        executeBindingsOn(notificationPreference);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {




            // Source ids match the wrappers built in the constructor: 2 is the language-help
            // footer and 1 is the risk-mitigation text; other ids do nothing.
            switch(sourceId) {
                case 2: {
                    viewModel.openLanguageHelp();
                    break;
                }
                case 1: {
                    viewModel.onRiskMitigationClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): notificationPreference
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
