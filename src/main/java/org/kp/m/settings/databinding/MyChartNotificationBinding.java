/*
 * Binds the notification channel screen. The chart title, header note and footer text, with their
 * accessibility labels, come from the view model's view state LiveData, and two view-model
 * switches toggle the chart card and the recycler view. setViewModel raises 0x2; executeBindings
 * then re-reads getViewState() and registers it as observed field 0. Each later emission comes
 * back through onFieldChange and onViewStateChanged as flag 0x1 and a rebind. Texts refresh on any
 * of 0x1, 0x2 or 0x4, but visibility refreshes only on 0x2 or 0x4, so a new state value does not
 * re-read the two switches. A click on the layout in slot 4 calls showCommunicationPreferences on
 * the current view model.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MyChartNotificationAemResponse;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationScreenContent;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.SettingsBindingAdaptersKt;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.notifications.viewmodel.NotificationChannelViewState;
import org.kp.m.settings.notifications.viewmodel.NotificationSettingsViewModel;

public class MyChartNotificationBinding extends NotificationChannelBinding2 implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 and 8 (divider and arrow) are found by id. Slots 0 to 6 are found by their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.kp.m.settings.R.id.divider_view, 7);
        sViewsWithIds.put(org.kp.m.settings.R.id.forward_arrow_imageview, 8);
    }
    // Dirty flags: 0x1 viewModel.viewState, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final CardView mboundView3;
    public final ConstraintLayout mboundView4;
    public final View.OnClickListener mCallback7;

    public MyChartNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, one per bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MyChartNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0, the view state LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1, (View) bindings[7], (ImageView) bindings[8], (TextView) bindings[5], (RecyclerView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Wraps this handler with source id 1. There is only one click target, so the handler
        // ignores sourceId.
        mCallback7 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        NotificationSettingsViewModel viewModel = mViewModel;

        // Does nothing while no view model is set.
        if ((viewModel != null)) {

            viewModel.showCommunicationPreferences();
        }
    }

    /**
     * Only the all-fields id marks 0x1. Other ids return false and no rebind follows.
     */
    public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
        if (fieldId == SettingsBR._all) {
            synchronized(this) {
                // 0x1 falls inside the 0x7 text mask but outside the 0x6 visibility mask, so a
                // state emission redraws only the texts.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock. Flags raised while this pass runs are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null or false. A missing link anywhere in the chain viewModel,
        // viewState, value, response or content leaves the matching views with null text, and on a
        // 0x6 pass both switches read as false.
        String androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponseMyChartTitle = null;
        String androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContentHeaderNoteAccessibilityLabel = null;
        NotificationScreenContent androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContent = null;
        String androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponseMyChartHeaderAda = null;
        NotificationChannelViewState androidxLifecycleLiveDataGetValueViewModelViewState = null;
        String androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContentHeaderNoteTitle = null;
        String androidxLifecycleLiveDataGetValueAndroidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContentHeaderNoteTitleViewModelViewStateMyChartNotificationAemResponseMyChartHeader = null;
        boolean viewModelIsSmartNotificationEnabled = false;
        boolean viewModelIsMyChartNotificationEnabled = false;
        LiveData<NotificationChannelViewState> androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing = null;
        NotificationSettingsViewModel viewModel = mViewModel;
        String androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponseMyChartTitleAda = null;
        MyChartNotificationAemResponse androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponse = null;

        // 0x7 covers view state, view model and full rebind; any one of them re-reads the whole
        // chain.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing = viewModel.getViewState();
                }
                // Registers the current LiveData, or null when there is no view model, as field 0
                // in place of the earlier registration. An old view model's state then no longer
                // triggers rebinds here.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing);

                // A LiveData that holds no value yet gives null here, and every read below then
                // stays null.
                if (androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing != null) {
                    // read viewModel.viewState.getValue()
                    androidxLifecycleLiveDataGetValueViewModelViewState = androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing.getValue();
                }

                if (androidxLifecycleLiveDataGetValueViewModelViewState != null) {
                    // read viewModel.viewState.getValue().getMyChartNotificationAemResponse()
                    androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponse = androidxLifecycleLiveDataGetValueViewModelViewState.getMyChartNotificationAemResponse();
                    // read viewModel.viewState.getValue().getNotificationScreenContent()
                    androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContent = androidxLifecycleLiveDataGetValueViewModelViewState.getNotificationScreenContent();
                }

                // The title, footer and their labels come from the response object, and the header
                // note texts come from the screen content. Either object may be null on its own.
                if (androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponse != null) {
                    // read viewModel.viewState.getValue().getMyChartNotificationAemResponse().getMyChartTitle()
                    androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponseMyChartTitle = androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponse.getMyChartTitle();
                    // read viewModel.viewState.getValue().getMyChartNotificationAemResponse().getMyChartHeader()
                    androidxLifecycleLiveDataGetValueAndroidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContentHeaderNoteTitleViewModelViewStateMyChartNotificationAemResponseMyChartHeader = androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponse.getMyChartHeader();
                    // read viewModel.viewState.getValue().getMyChartNotificationAemResponse().getMyChartTitleAda()
                    androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponseMyChartTitleAda = androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponse.getMyChartTitleAda();
                    // read viewModel.viewState.getValue().getMyChartNotificationAemResponse().getMyChartHeaderAda()
                    androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponseMyChartHeaderAda = androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponse.getMyChartHeaderAda();
                }

                if (androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContent != null) {
                    // read viewModel.viewState.getValue().getNotificationScreenContent().getHeaderNoteTitle()
                    androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContentHeaderNoteTitle = androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContent.getHeaderNoteTitle();
                    // read viewModel.viewState.getValue().getNotificationScreenContent().getHeaderNoteAccessibilityLabel()
                    androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContentHeaderNoteAccessibilityLabel = androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContent.getHeaderNoteAccessibilityLabel();
                }

            // Nested inside the 0x7 block but gated on 0x6, so a pass carrying only 0x1 skips the
            // two switches. For example, an emission gives dirtyFlags 0x1, and 0x1 & 0x6 = 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSmartNotificationEnabled
                        viewModelIsSmartNotificationEnabled = viewModel.isSmartNotificationEnabled();
                        // read viewModel.isMyChartNotificationEnabled
                        viewModelIsMyChartNotificationEnabled = viewModel.isMyChartNotificationEnabled();
                    }
            }
        }
        // Uses the same gate, so on a state-only pass the false defaults are never applied and the
        // card and list keep their current visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.mboundView3, viewModelIsMyChartNotificationEnabled);
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, viewModelIsSmartNotificationEnabled);
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setOnClickListener(mCallback7);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponseMyChartTitle);
            TextViewBindingAdapter.setText(this.headerText, androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContentHeaderNoteTitle);
            // The header first gets the note title. The whole screen content object, which may be
            // null, then goes to setScreenContentOrGone for the same view.
            SettingsBindingAdaptersKt.setScreenContentOrGone(this.headerText, androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContent);
            // The footer shows the response's chart header.
            TextViewBindingAdapter.setText(this.footerText, androidxLifecycleLiveDataGetValueAndroidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContentHeaderNoteTitleViewModelViewStateMyChartNotificationAemResponseMyChartHeader);
            // Content descriptions are written only when the reported build SDK level is at least
            // 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponseMyChartTitleAda);
                this.headerText.setContentDescription(androidxLifecycleLiveDataGetValueViewModelViewStateNotificationScreenContentHeaderNoteAccessibilityLabel);
                this.footerText.setContentDescription(androidxLifecycleLiveDataGetValueViewModelViewStateMyChartNotificationAemResponseMyChartHeaderAda);
            }
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (SettingsBR.viewModel == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        // Only the viewModel id is accepted.
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }
}
