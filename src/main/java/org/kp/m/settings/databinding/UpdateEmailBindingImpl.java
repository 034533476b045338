/*
 * Binds the update-email screen to an UpdateEmailViewModel: it observes the model's view-state
 * LiveData and copies the current state's character count, email address, validity, submit flag
 * and AEM-supplied texts onto the views. Dirty bit 0x1 marks a view-state change, 0x2 a new view
 * model and 0x4 a full invalidation, and any of them makes executeBindings reread the whole state.
 * Each bind re-registers the LiveData at local field 0, so later state changes arrive through
 * onFieldChange and schedule another bind. Clicking submit sends the address held in the current
 * state value to the model's updateProfile.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBindingAdaptersKt;
import org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewModel;
import org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewState;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class UpdateEmailBindingImpl extends ActivityUpdateEmailNotificationBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the layout container is found by id, in slot 8 of 9; the other views are located by
        // their binding tags.
        viewIdMap.put(R.id.layout_email, 8);
    }

    /**
     * Source id 1 is the only id, so _internalCallbackOnClick does not switch on it.
     */
    public final View.OnClickListener clickCallback;
    public long dirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UpdateEmailBindingImpl(@Nullable DataBindingComponent bindComponent, @NonNull View root) {
        this(bindComponent, root, ViewDataBinding.mapBindings(bindComponent, root, 9, sIncludes, viewIdMap));
    }

    public UpdateEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed slot: the view-state LiveData, registered as
        // field 0 in executeBindings.
        super(bindingComponent, root, 1,
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (org.kp.m.widget.KPEditText) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.RelativeLayout) bindings[8],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1],
                (android.widget.Button) bindings[7]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.emailEditText.setTag(null);
        this.errorView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.helperView.setTag(null);
        this.infoView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (SettingsBR.viewModel == variableId) {
            setViewModel((UpdateEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UpdateEmailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls inside executeBindings' 0x7 mask, so a new view model makes the next
            // bind fetch its view state and move the LiveData registration to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<UpdateEmailViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<UpdateEmailViewState> ViewState, int fieldId) {
        // Only a whole-object change, SettingsBR._all, sets bit 0x1. Returning true tells
        // ViewDataBinding to schedule a rebind, while other field ids are ignored.
        if (fieldId == SettingsBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so changes that arrive during this pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelViewStateEmailCharacterCount = null;
        org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewModel viewModel = this.viewModel;
        java.lang.String uPDATE_EMAIL_BUTTON_TEXT = null;
        int viewModelViewStateErrorViewColor = 0;
        androidx.lifecycle.LiveData<org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewState> viewModelViewState = null;
        org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.UpdateEmailAemResponse viewModelViewStateUpdateEmailAemResponse = null;
        java.lang.String eMAIL_ADDRESS_TITLE_ADA = null;
        int viewModelViewStateSubtitleViewColor = 0;
        org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewState viewModelViewStateValue = null;
        java.lang.String sCREEN_SUB_TITLE_ADA = null;
        java.lang.String eMAIL_DISCLAIMER_TEXT = null;
        java.lang.String eMAIL_DISCLAIMER_TEXT_ADA = null;
        java.lang.String eMAIL_ADDRESS_TITLE = null;
        java.lang.String sCREEN_SUB_TITLE = null;
        java.lang.String headerAda = null;
        java.lang.String viewModelViewStateEmailAddress = null;
        java.lang.String uPDATE_EMAIL_BUTTON_TEXT_ADA = null;
        java.lang.String toBeSetHeader = null;
        boolean viewModelViewStateSubmitEnabled = false;
        boolean viewModelViewStateValidEmailAddress = false;

        // Any of the three bits rereads everything, since each field below depends on the current
        // view model and its state value.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // Called even when the LiveData is null, so a null or replaced view model drops the
            // old observation instead of keeping it alive; a non-null LiveData is observed from
            // slot 0.
            updateLiveDataRegistration(0, viewModelViewState);

            if (viewModelViewState != null) {
                // read viewModel.viewState.value
                viewModelViewStateValue = viewModelViewState.getValue();
            }

            // getValue may be null before the LiveData's first value. In that case every string
            // stays null, validity and submit stay false, and the colours below resolve to the
            // risk colour.
            if (viewModelViewStateValue != null) {
                viewModelViewStateEmailCharacterCount = viewModelViewStateValue.getEmailCharacterCount();
                viewModelViewStateUpdateEmailAemResponse = viewModelViewStateValue.getUpdateEmailAemResponse();
                viewModelViewStateValidEmailAddress = viewModelViewStateValue.isValidEmailAddress();
                viewModelViewStateEmailAddress = viewModelViewStateValue.getEmailAddress();
                viewModelViewStateSubmitEnabled = viewModelViewStateValue.isSubmitEnabled();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelViewStateValidEmailAddress) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Without an AEM response all labels, the header and the content descriptions stay
            // null, even when the state itself is present.
            if (viewModelViewStateUpdateEmailAemResponse != null) {
                eMAIL_DISCLAIMER_TEXT_ADA = viewModelViewStateUpdateEmailAemResponse.getEmailDisclaimerTextAda();
                sCREEN_SUB_TITLE = viewModelViewStateUpdateEmailAemResponse.getScreenSubTitle();
                uPDATE_EMAIL_BUTTON_TEXT = viewModelViewStateUpdateEmailAemResponse.getUpdateEmailButtonText();
                eMAIL_ADDRESS_TITLE_ADA = viewModelViewStateUpdateEmailAemResponse.getEmailAddressTitleAda();
                sCREEN_SUB_TITLE_ADA = viewModelViewStateUpdateEmailAemResponse.getScreenSubTitleAda();
                eMAIL_ADDRESS_TITLE = viewModelViewStateUpdateEmailAemResponse.getEmailAddressTitle();
                eMAIL_DISCLAIMER_TEXT = viewModelViewStateUpdateEmailAemResponse.getEmailDisclaimerText();
                toBeSetHeader = viewModelViewStateUpdateEmailAemResponse.getHeader();
                headerAda = viewModelViewStateUpdateEmailAemResponse.getHeaderAda();
                uPDATE_EMAIL_BUTTON_TEXT_ADA = viewModelViewStateUpdateEmailAemResponse.getUpdateEmailButtonTextAda();
            }
            // both texts turn to the risk colour while the address is invalid
            viewModelViewStateSubtitleViewColor = getColorFromResource(this.subtitleView,
                    viewModelViewStateValidEmailAddress ? org.kp.mobile.core.R.color.text_dolphin : R.color.RED_RISK_MITIGATION);
            viewModelViewStateErrorViewColor = getColorFromResource(this.errorView,
                    viewModelViewStateValidEmailAddress ? org.kp.mobile.core.R.color.text_dolphin : R.color.RED_RISK_MITIGATION);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The text views receive the state values in one pass; a null passed through
            // TextViewBindingAdapter.setText clears that view's text.
            TextViewBindingAdapter.setText(this.titleView, viewModelViewStateEmailCharacterCount);
            SettingsBindingAdaptersKt.getCharacterCountAda(this.titleView, viewModelViewStateEmailCharacterCount);
            TextViewBindingAdapter.setText(this.subtitleView, eMAIL_DISCLAIMER_TEXT);
            this.subtitleView.setTextColor(viewModelViewStateSubtitleViewColor);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so a state that already holds the typed address does not reset the cursor.
            TextViewBindingAdapter.setText(this.emailEditText, viewModelViewStateEmailAddress);
            TextViewBindingAdapter.setText(this.errorView, eMAIL_ADDRESS_TITLE);
            this.errorView.setTextColor(viewModelViewStateErrorViewColor);
            TextViewBindingAdapter.setText(this.helperView, toBeSetHeader);
            TextViewBindingAdapter.setText(this.infoView, sCREEN_SUB_TITLE);
            // The submit button's enabled state comes only from the state's submit flag, so it is
            // disabled whenever the state value is missing.
            this.submitButton.setEnabled(viewModelViewStateSubmitEnabled);
            TextViewBindingAdapter.setText(this.submitButton, uPDATE_EMAIL_BUTTON_TEXT);
            // Content descriptions are applied only when getBuildSdkInt() is at least 4; each
            // view's accessibility text comes from the matching ADA field of the AEM response.
            if (getBuildSdkInt() >= 4) {
                this.subtitleView.setContentDescription(eMAIL_DISCLAIMER_TEXT_ADA);
                this.errorView.setContentDescription(eMAIL_ADDRESS_TITLE_ADA);
                this.helperView.setContentDescription(headerAda);
                this.infoView.setContentDescription(sCREEN_SUB_TITLE_ADA);
                this.submitButton.setContentDescription(uPDATE_EMAIL_BUTTON_TEXT_ADA);
            }
        }
        // The click listener is attached only on a full invalidation and reused afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(clickCallback);
        }
    }

    /**
     * Sends nothing unless the view model, its view-state LiveData and that LiveData's current
     * value are all non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.viewState
        androidx.lifecycle.LiveData<org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewState> viewModelViewState = null;
        // viewModel.viewState != null
        boolean viewModelViewStateJavaLangObjectNull = false;
        // viewModel.viewState.value
        org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewState viewModelViewStateValue = null;
        // viewModel.viewState.value != null
        boolean viewModelViewStateValueJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelViewState = viewModel.getViewState();
            viewModelViewStateJavaLangObjectNull = (viewModelViewState) != (null);
            if (viewModelViewStateJavaLangObjectNull) {

                viewModelViewStateValue = viewModelViewState.getValue();
                viewModelViewStateValueJavaLangObjectNull = (viewModelViewStateValue) != (null);
                if (viewModelViewStateValueJavaLangObjectNull) {

                    // The address comes from the view state's current value, not from the edit
                    // text, so it is whatever the view model last put into the state.
                    viewModel.updateProfile(viewModelViewStateValue.getEmailAddress());
                }
            }
        }
    }

}
