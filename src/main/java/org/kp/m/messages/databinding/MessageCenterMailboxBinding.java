/*
 * Binds the message-center mailbox screen to a MessageCenterMailboxViewModel. A 19-slot view
 * lookup yields the containers, list, title texts, toolbar and eight included sub-bindings.
 * executeBindings then sets their visibility, the title text, the includes' view models and two
 * click listeners. Pending work is kept as bits in mDirtyFlags: setViewModel sets 0x400,
 * invalidateAll 0x800, the view state LiveData 0x10 and the includes the other low bits. One pass
 * consumes them after taking and clearing them under the lock. Most visibility comes from one
 * MessageCenterMailboxViewState read from the model's LiveData; isMyChartEnabled also chooses the
 * title string, and clicks return through _internalCallbackOnClick to the model.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewState;

public class MessageCenterMailboxBinding extends MessageMailboxFragmentBinding implements OnClickCallback.ClickHandler {

    /**
     * Lists the eight layouts included under slot 1; mapBindings reads it.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids that carry no binding expressions: app bar layout, toolbar and barrier, at slots 16
     * to 18.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1 (proxy action); executeBindings attaches it to footerLayout's root.
     */
    @Nullable
    public final View.OnClickListener mCallback11;
    /**
     * Source id 2 (compose action); executeBindings attaches it to retryButton.
     */
    @Nullable
    public final View.OnClickListener mCallback10;
    /**
     * Title text at slot 2; executeBindings switches its string with isMyChartEnabled.
     */
    @NonNull
    public final TextView mboundView2;
    // Bit set of pending changes; reset by invalidateAll() in the constructor
    public long mDirtyFlags = -1L;

    static {
        // 19 slots: 0 and 1 are the two constraint layouts, 2 to 7 plain views, 8 to 15 the
        // includes in the listed order, and 16 to 18 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
                new String[]{"include_dual_choice_banner_new", "include_three_tier_banner", "include_mailbox_faster_ways_to_get_care", "include_mailbox_proxy_list", "include_messages_header", "include_my_chart_banner", "include_member_services_header", "include_my_chart_message_your_doctor"},
                new int[]{8, 9, 10, 11, 12, 13, 14, 15},
                new int[]{R.layout.include_dual_choice_banner_new, R.layout.include_three_tier_banner, R.layout.include_mailbox_faster_ways_to_get_care, R.layout.include_mailbox_proxy_list, R.layout.include_messages_header, R.layout.include_my_chart_banner, R.layout.include_member_services_header, R.layout.include_my_chart_message_your_doctor});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.barrier, 18);
    }

    public MessageCenterMailboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public MessageCenterMailboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, matching onFieldChange cases 0 to 8;
        // arguments are cast from fixed slots, so slot numbers here and in the static block must
        // agree.
        super(bindingComponent, root, 9, (FrameLayout) bindings[3], (AppBarLayout) bindings[16], (Barrier) bindings[18], (AppCompatButton) bindings[7], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (RecyclerView) bindings[6], (MailboxItemBindingBase) bindings[14], (TextView) bindings[4], (MessageCenterFooterBinding) bindings[15], (MailboxSearchBinding) bindings[12], (MailboxProxyCardBinding) bindings[11], (MessageMovedStatusBinding) bindings[13], (MessageCenterBannerBaseBinding) bindings[8], (MessageCenterMailboxItemBinding) bindings[10], (MessageCenterBannerBinding2) bindings[9], (TextView) bindings[5], (Toolbar) bindings[17]);

        // Clears the marker tags that mapBindings used to locate these views.
        this.mailboxContainer.setTag(null);
        this.retryButton.setTag(null);
        this.emptyStateLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mailboxList.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.headerLayout);
        this.titleText.setTag(null);
        setContainedBinding(this.filterLayout);
        setContainedBinding(this.searchLayout);
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.emptyView);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.loadingView);
        setContainedBinding(this.snackbarView);
        this.subtitleText.setTag(null);

        setRootTag(root);

        // The integer is the source id that _internalCallbackOnClick switches on: 1 proxy, 2
        // compose.
        this.mCallback11 = new OnClickCallback(this, 1);
        this.mCallback10 = new OnClickCallback(this, 2);

        // Comes after every field above is assigned, because it touches all includes and sets the
        // first-pass bit 0x800.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the pending bits in one locked step, so a change that arrives during
        // binding is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData viewState = null;
        MessageCenterMailboxViewState viewStateViewState = null;
        boolean viewStateIsMyChartEnabled = false;
        java.lang.String jboundViewActivityMessageCenterViewModelGetTitleTextMyChartAppInfoForGetStringMessages = null;
        boolean viewStateMsgProxyList = false;
        boolean viewStateMailboxRecyclerView = false;
        boolean viewStateIsDualChoiceBannerEnabled = false;
        java.lang.String activityMessageCenterViewModelGetTitleText = null;
        boolean viewStateAccessDeniedView = false;
        boolean viewStateComposeButton = false;
        boolean viewStateIsThreeTierBannerEnabled = false;
        boolean viewStateMemberServiceDescription = false;
        boolean viewStateIsFasterWaysToGetCareEnabled = false;
        boolean viewStateMessageCenterHeader = false;
        MessageCenterMailboxViewModel viewModel = this.mMailboxViewModel;

        // 0xc10 is full refresh 0x800 plus new view model 0x400 plus LiveData change 0x10; any of
        // them re-reads the whole state.
        if ((dirtyFlags & 0xc10L) != 0) {

            if (viewModel != null) {
                viewState = viewModel.getViewState();
            }
            // Registered as local field 4, so emissions reach onFieldChange case 4 and set 0x10; a
            // null LiveData drops any earlier registration.
            updateLiveDataRegistration(4, viewState);


            if (viewState != null) {
                viewStateViewState = (MessageCenterMailboxViewState) viewState.getValue();
            }


            // Without a model or a current value, all ten flags below stay false.
            if (viewStateViewState != null) {
                viewStateIsMyChartEnabled = viewStateViewState.isMyChartEnabled();
                viewStateMsgProxyList = viewStateViewState.getMsgProxyList();
                viewStateMailboxRecyclerView = viewStateViewState.getMailboxRecyclerView();
                viewStateIsDualChoiceBannerEnabled = viewStateViewState.isDualChoiceBannerEnabled();
                viewStateComposeButton = viewStateViewState.getComposeButton();
                viewStateIsThreeTierBannerEnabled = viewStateViewState.isThreeTierBannerEnabled();
                viewStateMemberServiceDescription = viewStateViewState.getMemberServiceDescription();
                viewStateIsFasterWaysToGetCareEnabled = viewStateViewState.isFasterWaysToGetCareEnabled();
                viewStateAccessDeniedView = viewStateViewState.getAccessDeniedView();
                viewStateMessageCenterHeader = viewStateViewState.getMessageCenterHeader();
            }
            // Records the chosen branch in the local snapshot only; mDirtyFlags is not changed.
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewStateIsMyChartEnabled) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // Worked case: isMyChartEnabled true picks customer_service_messages; false, which
            // includes the no-state case, picks navigation_panel_label_messages.
            jboundViewActivityMessageCenterViewModelGetTitleTextMyChartAppInfoForGetStringMessages = this.mboundView2.getResources().getString(viewStateIsMyChartEnabled ? R.string.customer_service_messages : R.string.navigation_panel_label_messages);
            activityMessageCenterViewModelGetTitleText = jboundViewActivityMessageCenterViewModelGetTitleTextMyChartAppInfoForGetStringMessages;
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Each view takes one state flag. isMyChartEnabled alone drives the header, filter,
            // search and empty-view includes, so toggling it switches all four together.
            ViewBindingsKt.setVisibleOrGone(this.mailboxContainer, viewStateAccessDeniedView);
            ViewBindingsKt.setVisibleOrGone(this.retryButton, viewStateComposeButton);
            ViewBindingsKt.setVisibleOrGone(this.mailboxList, viewStateMailboxRecyclerView);
            TextViewBindingAdapter.setText(this.mboundView2, activityMessageCenterViewModelGetTitleText);
            ViewBindingsKt.setVisibleOrGone(this.headerLayout.getRoot(), viewStateIsMyChartEnabled);
            ViewBindingsKt.setVisibleOrGone(this.titleText, viewStateMessageCenterHeader);
            ViewBindingsKt.setVisibleOrGone(this.filterLayout.getRoot(), viewStateIsMyChartEnabled);
            ViewBindingsKt.setVisibleOrGone(this.searchLayout.getRoot(), viewStateIsMyChartEnabled);
            ViewBindingsKt.setVisibleOrGone(this.footerLayout.getRoot(), viewStateMsgProxyList);
            ViewBindingsKt.setVisibleOrGone(this.emptyView.getRoot(), viewStateIsMyChartEnabled);
            ViewBindingsKt.setVisibleOrGone(this.errorLayout.getRoot(), viewStateIsDualChoiceBannerEnabled);
            ViewBindingsKt.setVisibleOrGone(this.loadingView.getRoot(), viewStateIsFasterWaysToGetCareEnabled);
            ViewBindingsKt.setVisibleOrGone(this.snackbarView.getRoot(), viewStateIsThreeTierBannerEnabled);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, viewStateMemberServiceDescription);
        }
        // Runs only after a full invalidation, since the listeners and the heading's accessibility
        // description do not depend on state.
        if ((dirtyFlags & 0x800L) != 0) {

            this.retryButton.setOnClickListener(this.mCallback10);
            this.footerLayout.getRoot().setOnClickListener(this.mCallback11);
            // Version guard on the build SDK level; the description fills the
            // regular_heading_access_label format with the message_center string.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(String.format(this.titleText.getResources().getString(R.string.regular_heading_access_label), this.titleText.getResources().getString(R.string.message_center)));
            }
        }
        // A new model or a full refresh (0xc00) hands the model, possibly null, to seven includes;
        // searchLayout is not given one.
        if ((dirtyFlags & 0xc00L) != 0) {


            this.headerLayout.setViewModel(viewModel);
            this.filterLayout.setViewModel(viewModel);
            this.footerLayout.setViewModel(viewModel);
            this.emptyView.setViewModel(viewModel);
            this.errorLayout.setViewModel(viewModel);
            this.loadingView.setViewModel(viewModel);
            this.snackbarView.setViewModel(viewModel);
        }

        // All eight includes are flushed on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(errorLayout);
        ViewDataBinding.executeBindingsOn(snackbarView);
        ViewDataBinding.executeBindingsOn(loadingView);
        ViewDataBinding.executeBindingsOn(footerLayout);
        ViewDataBinding.executeBindingsOn(searchLayout);
        ViewDataBinding.executeBindingsOn(emptyView);
        ViewDataBinding.executeBindingsOn(headerLayout);
        ViewDataBinding.executeBindingsOn(filterLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x800 alone; 0xc10 and 0xc00 both contain it, so
            // the next pass redoes everything.
            this.mDirtyFlags = 0x800L;
        }
        this.errorLayout.invalidateAll();
        this.snackbarView.invalidateAll();
        this.loadingView.invalidateAll();
        this.footerLayout.invalidateAll();
        this.searchLayout.invalidateAll();
        this.emptyView.invalidateAll();
        this.headerLayout.invalidateAll();
        this.filterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's bits under the lock, then each include in the same order used
            // above; the first one with pending work answers true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (snackbarView.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (filterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (BindingVariables.viewState == variableId) {
            setViewState((MessageCenterMailboxViewState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((MessageCenterMailboxViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable MessageCenterMailboxViewState ViewState) {
        // Only stores the state: no bit is set, and executeBindings takes the state from the view
        // model's LiveData rather than from this field.
        this.mMailboxViewState = ViewState;
    }

    @Override
    public void setViewModel(@Nullable MessageCenterMailboxViewModel ViewModel) {
        this.mMailboxViewModel = ViewModel;

        synchronized (this) {
            // 0x400 falls inside both 0xc10 and 0xc00, so a new model causes a state re-read and
            // reaches the includes.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Includes get the same owner, so the LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.snackbarView.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
        this.footerLayout.setLifecycleOwner(lifecycleOwner);
        this.searchLayout.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.filterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow registration order: 4 is the view state LiveData and the others are the
        // eight includes. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeProxyState((MessageCenterMailboxItemBinding) object, fieldId);
            case 1:
                return onChangeHeaderState((MailboxItemBindingBase) object, fieldId);
            case 2:
                return onChangeComposeState((MessageCenterBannerBaseBinding) object, fieldId);
            case 3:
                return onChangeBannerVisibility((MailboxSearchBinding) object, fieldId);
            case 4:
                return onChangeViewStateData((LiveData) object, fieldId);
            case 5:
                return onChangeAccessState((MessageCenterBannerBinding2) object, fieldId);
            case 6:
                return onChangeBannerState((MessageCenterFooterBinding) object, fieldId);
            case 7:
                return onChangeFooterState((MessageMovedStatusBinding) object, fieldId);
            case 8:
                return onChangeListState((MailboxProxyCardBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeProxyState(MessageCenterMailboxItemBinding ProxyState, int fieldId) {
        // Only a whole-object change (BindingVariables.all) marks a bit, here 0x1; the other
        // handlers use 0x2 up to 0x100 in local-id order. Returning true requests a rebind.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeaderState(MailboxItemBindingBase HeaderState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeComposeState(MessageCenterBannerBaseBinding ComposeState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBannerVisibility(MailboxSearchBinding BannerVisibility, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewStateData(LiveData ViewStateData, int fieldId) {
        // 0x10 is the bit that executeBindings tests, through 0xc10, to re-read the view state and
        // refresh visibility and title.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAccessState(MessageCenterBannerBinding2 AccessState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBannerState(MessageCenterFooterBinding BannerState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFooterState(MessageMovedStatusBinding FooterState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeListState(MailboxProxyCardBinding ListState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // The model is read at click time, so a later setViewModel is honoured; with no model set,
        // the click is dropped.
        switch (sourceId) {
            case 1: {
                MessageCenterMailboxViewModel proxyViewModel = this.mMailboxViewModel;
                if (proxyViewModel != null) {
                    proxyViewModel.onProxyClicked();
                }
                break;
            }
            case 2: {
                MessageCenterMailboxViewModel composeViewModel = this.mMailboxViewModel;
                if (composeViewModel != null) {
                    composeViewModel.onComposeButtonClicked();
                }
                break;
            }
        }
    }


}
