/*
 * Binds a push-notification settings card to a view model whose view state lives in a LiveData.
 * executeBindings follows the chain from view model to LiveData to current value to content item
 * state. It re-registers the LiveData observer on each pass and copies texts, accessibility labels
 * and visibility flags into the views. A new LiveData value comes back through onFieldChange and
 * onViewStateChanged, which set a dirty bit so the next pass re-reads the chain. Two click sources
 * are wired to the value and action texts, and both call the same view model method.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.R;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class PushNotificationItemBinding2 extends PushNotificationItemBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider has an id entry. Slots 0 to 9 are filled by mapBindings without one.
        sViewsWithIds.put(R.id.item_divider_view, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Group statusGroup;
    // listeners
    public final View.OnClickListener settingsClickListener;
    public final View.OnClickListener settingsLinkClickListener;

    /**
     * Bit 0x1 is a new LiveData value, 0x2 a new viewModel and 0x4 full invalidation. The initial
     * -1 sets them all.
     */
    public long mDirtyFlags = -1L;

    public PushNotificationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public PushNotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and slot 0 holds the view state LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (ImageView) bindings[7], (ImageView) bindings[3]
                , (TextView) bindings[4], (TextView) bindings[5]
                , (TextView) bindings[8], (View) bindings[10]
                , (TextView) bindings[9]);
        this.iconImage.setTag(null);
        this.statusIcon.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.statusGroup = (Group) bindings[6];
        this.statusGroup.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        settingsClickListener = new ViewClickListener(this, 1);
        // The two listeners carry source ids 1 and 2 so _internalCallbackOnClick can tell them
        // apart. In the switch, both lead to the same call.
        settingsLinkClickListener = new ViewClickListener(this, 2);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings. Any other id
                // returns false and causes no rebind.
                return onViewStateChanged((LiveData<org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewState> ViewState, int fieldId) {
        // A new LiveData value is reported with the _all id. Only that id marks the state dirty;
        // any other id returns false.
        if (fieldId == org.kp.m.settings.SettingsBR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String uiContentItemStateAttentionIconAccessibilityLabel = null;
        org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel viewModel = this.viewModel;
        Boolean viewStateErrorLayoutVisible = null;
        String uiContentItemStateSettingsLinkText = null;
        String uiContentItemStateSettingsLinkAccessibilityLabel = null;
        org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewState viewStateValue = null;
        String uiContentItemStateSettingsDescriptionAccessibilityLabel = null;
        LiveData<org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewState> viewState = null;
        String uiContentItemStateSettingsDescription = null;
        boolean viewStateErrorLayoutVisibleNot = false;
        org.kp.m.settings.pushnotification.viewmodel.itemstate.PushNotificationItemState uiContentItemState = null;
        boolean viewStateCCPEnabled = false;
        boolean viewStateCCPEnabledNot = false;

        // 0x7 covers all three bits, so any change re-reads the whole chain from the view model
        // down.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewState = viewModel.getViewState();
                }
            // Registers slot 0 on every pass, so the observer follows the LiveData of the current
            // view model. With no view model, null is passed.
            updateLiveDataRegistration(0, viewState);

                if (viewState != null) {
                    // read viewModel.viewState.getValue()
                    viewStateValue = viewState.getValue();
                }

                // When the LiveData holds no value, all texts stay null and both flags stay false.
                if (viewStateValue != null) {
                    // read viewModel.viewState.getValue().getContentItemState()
                    uiContentItemState = viewStateValue.getContentItemState();
                    // read viewModel.viewState.getValue().isErrorLayoutVisible()
                    viewStateErrorLayoutVisible = viewStateValue.isErrorLayoutVisible();
                    // read viewModel.viewState.getValue().isCCPEnabled()
                    viewStateCCPEnabled = viewStateValue.isCCPEnabled();
                }

                if (uiContentItemState != null) {
                    uiContentItemStateAttentionIconAccessibilityLabel = uiContentItemState.getAttentionIconAccessibilityLabel();
                    uiContentItemStateSettingsLinkAccessibilityLabel = uiContentItemState.getSettingsLinkAccessibilityLabel();
                    uiContentItemStateSettingsLinkText = uiContentItemState.getSettingsLinkText();
                    uiContentItemStateSettingsDescriptionAccessibilityLabel = uiContentItemState.getSettingsDescriptionAccessibilityLabel();
                    uiContentItemStateSettingsDescription = uiContentItemState.getSettingsDescription();
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewState.getValue().isErrorLayoutVisible())
                viewStateErrorLayoutVisibleNot = !ViewDataBinding.safeUnbox(viewStateErrorLayoutVisible);
                // The card view and the status group are driven in opposite directions. With CCP
                // enabled, the card is shown and the status group is hidden, and the reverse holds
                // when it is disabled.
                viewStateCCPEnabledNot = !viewStateCCPEnabled;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(uiContentItemStateAttentionIconAccessibilityLabel);
                this.statusIcon.setContentDescription(uiContentItemStateAttentionIconAccessibilityLabel);
                this.titleText.setContentDescription(uiContentItemStateSettingsDescriptionAccessibilityLabel);
                this.valueText.setContentDescription(uiContentItemStateSettingsLinkAccessibilityLabel);
                this.subtitleText.setContentDescription(uiContentItemStateSettingsDescriptionAccessibilityLabel);
                this.actionText.setContentDescription(uiContentItemStateSettingsLinkAccessibilityLabel);
            }
            TextViewBindingAdapter.setText(this.titleText, uiContentItemStateSettingsDescription);
            TextViewBindingAdapter.setText(this.valueText, uiContentItemStateSettingsLinkText);
            TextViewBindingAdapter.setText(this.subtitleText, uiContentItemStateSettingsDescription);
            // Both the root and the content layout are gone while the error layout flag is true,
            // and visible otherwise.
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, viewStateErrorLayoutVisibleNot);
            ViewBindingsKt.setVisibleOrGone(this.cardView, viewStateCCPEnabled);
            ViewBindingsKt.setVisibleOrGone(this.contentLayout, viewStateErrorLayoutVisibleNot);
            ViewBindingsKt.setVisibleOrGone(this.statusGroup, viewStateCCPEnabledNot);
            TextViewBindingAdapter.setText(this.actionText, uiContentItemStateSettingsLinkText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners read viewModel at click time, so they are attached only on full
            // invalidation (0x4).
            this.valueText.setOnClickListener(settingsClickListener);
            this.actionText.setOnClickListener(settingsLinkClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel viewModel = this.viewModel;

        // Source 2 (action text) and source 1 (value text) both call onSettingsClicked. Either
        // does nothing while viewModel is null.
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.onSettingsClicked();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.onSettingsClicked();
                }
                break;
            }
        }
    }
}
