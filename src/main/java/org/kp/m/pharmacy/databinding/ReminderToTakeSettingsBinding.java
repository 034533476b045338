/*
 * Binds a ReminderMethodViewModel to a settings row made of an icon, a title text and a detail
 * text inside a constraint layout. The view model's viewState LiveData is observed as local field
 * 0. Each pass reads the state's ReminderMethodContentModel for the texts and accessibility
 * strings, and hides the whole row when device-level notifications are reported enabled. A tap on
 * the detail text calls onSettingsClicked on the view model present at that moment. Dirty bits are
 * 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for a full invalidate.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodContentModel;
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel;
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewState;

public class ReminderToTakeSettingsBinding extends RemindersToTakeItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener onClickListener;

    public ReminderToTakeSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the icon, 2 the title text and 3 the detail text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public ReminderToTakeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the viewState LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickCallback(this, 1);
        // Runs after the listener exists, because the 0x4 pass it schedules attaches that listener
        // to the detail text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone falls inside both the 0x7 value mask and the 0x4 listener mask.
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
        if (BR.viewModel == variableId) {
            setViewModel((ReminderMethodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReminderMethodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass reads the new view model's
            // viewState and replaces the LiveData registered in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewState((LiveData<ReminderMethodViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewState(LiveData<ReminderMethodViewState> viewModelViewState, int fieldId) {
        // A LiveData value change arrives with BR._all and marks bit 0x1; returning true asks for
        // a rebind. Other field ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateIsDeviceLevelNotificationEnabledViewUtilGONEViewVISIBLE = false;
        java.lang.String stateReminderMethodContentModelSettingsTitle = null;
        java.lang.String stateReminderMethodContentModelSettingsTitleADA = null;
        ReminderMethodContentModel stateReminderMethodContentModel = null;
        java.lang.String stateReminderMethodContentModelAttentionAda = null;
        java.lang.String stateReminderMethodContentModelSettingsButtonTitle = null;
        java.lang.String stateReminderMethodContentModelSettingsButtonTitleAda = null;
        boolean stateIsDeviceLevelNotificationEnabled = false;
        LiveData<ReminderMethodViewState> viewModelViewState = null;
        ReminderMethodViewState viewModelViewStateValue = null;
        ReminderMethodViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // The current LiveData, or null when there is no view model, replaces what slot 0
            // observed before. LiveData is observed only once a lifecycle owner is set on this
            // binding.
            updateLiveDataRegistration(0, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateValue = viewModelViewState.getValue();
            }


            // Before a value is posted, the content model stays null and the notification flag
            // stays false.
            if (viewModelViewStateValue != null) {
                // read viewModel.viewState.value.reminderMethodContentModel
                stateReminderMethodContentModel = viewModelViewStateValue.getReminderMethodContentModel();
                // read viewModel.viewState.value.isDeviceLevelNotificationEnabled
                stateIsDeviceLevelNotificationEnabled = viewModelViewStateValue.isDeviceLevelNotificationEnabled();
            }


            // A null content model leaves every text and accessibility string null.
            if (stateReminderMethodContentModel != null) {
                // read viewModel.viewState.value.reminderMethodContentModel.settingsTitle
                stateReminderMethodContentModelSettingsTitle = stateReminderMethodContentModel.getSettingsTitle();
                // read viewModel.viewState.value.reminderMethodContentModel.settingsButtonTitle
                stateReminderMethodContentModelSettingsButtonTitle = stateReminderMethodContentModel.getSettingsButtonTitle();
                // read viewModel.viewState.value.reminderMethodContentModel.attentionAda
                stateReminderMethodContentModelAttentionAda = stateReminderMethodContentModel.getAttentionAda();
                // read viewModel.viewState.value.reminderMethodContentModel.settingsTitleADA
                stateReminderMethodContentModelSettingsTitleADA = stateReminderMethodContentModel.getSettingsTitleADA();
                // read viewModel.viewState.value.reminderMethodContentModel.settingsButtonTitleAda
                stateReminderMethodContentModelSettingsButtonTitleAda = stateReminderMethodContentModel.getSettingsButtonTitleAda();
            }
        }


        if ((dirtyFlags & 0x7L) != 0) {
            // With no state the flag stays false, so the row stays visible.
            stateIsDeviceLevelNotificationEnabledViewUtilGONEViewVISIBLE = stateIsDeviceLevelNotificationEnabled;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // Accessibility text is set directly: icon from attentionAda, titleText from
                // settingsTitleADA and detailText from settingsButtonTitleAda.
                this.icon.setContentDescription(stateReminderMethodContentModelAttentionAda);
                this.titleText.setContentDescription(stateReminderMethodContentModelSettingsTitleADA);
                this.detailText.setContentDescription(stateReminderMethodContentModelSettingsButtonTitleAda);
            }
            // TextViewBindingAdapter.setText skips the call when the new text equals what is
            // already shown.
            TextViewBindingAdapter.setText(this.titleText, stateReminderMethodContentModelSettingsTitle);
            // Inverted flag on the row's root: isDeviceLevelNotificationEnabled true makes the
            // whole row gone, false makes it visible.
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, stateIsDeviceLevelNotificationEnabledViewUtilGONEViewVISIBLE == false);
            TextViewBindingAdapter.setText(this.detailText, stateReminderMethodContentModelSettingsButtonTitle);
        }
        // The listener object never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.detailText.setOnClickListener(onClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ReminderMethodViewModel viewModel = this.mViewModel;


        // A tap before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSettingsClicked();
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
