/*
 * Binds the screen from two sources. The explicit viewState variable sets the compose button text,
 * the header visibility and the toolbar title. The LiveData from viewModel.getViewState() shows or
 * hides the load-more layout and the empty view. The view model is also passed to the included
 * pull-to-refresh binding, whose invalidation, pending state and lifecycle owner follow this
 * binding's. The dirty bits are 0x1 for a LiveData change, 0x2 for an included-binding change, 0x4
 * for setViewState, 0x8 for setViewModel and 0x10 for invalidateAll.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.newInboxMessageFlow.view.ToolbarBindingAdapters;
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel;
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewState;

/**
 * Databinding implementation class for [SendMessageBindingBase]
 */
public class SendMessageBindingImpl extends SendMessageBindingBase implements OnClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. The included layout sits inside the root view (slot 0)
        // and its binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[] {"include_send_pull_to_refresh_layout"}
                , new int[] {6}
                , new int[] {R.layout.include_send_pull_to_refresh_layout});
        // These two views have ids but no expressions, so they are found by id: emptyView goes to
        // slot 4 and loadMoreLayout to slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msgs_fragment_messages_sent_include, 4);
        sViewsWithIds.put(R.id.load_more_layout, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public SendMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SendMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: 0 for the view model's view-state LiveData and 1 for
        // the included binding. Slots 1, 2 and 3 are the toolbar, the header text and the compose
        // button.
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (View) bindings[4]
                , (NewSendMessageFlowBinding) bindings[6]
                , (Toolbar) bindings[1]
        );
        this.composeButton.setTag(null);
        this.headerText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This makes this binding the container of the included one, whose changes arrive through
        // onFieldChange case 1.
        setContainedBinding(this.includedPullToRefresh);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone replaces the all-ones start value. The child is invalidated too, so
            // both bind on the first pass.
            mDirtyFlags = 0x10L;
        }
        this.includedPullToRefresh.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, because this binding
        // runs it through executeBindingsOn.
        if (includedPullToRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included binding uses the same owner as this
        // one.
        includedPullToRefresh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewState is checked before viewModel, and an id matching neither returns false.
        if (BR.viewState == variableId) {
            setViewState((NewSendMessageViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((NewSendMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewSendMessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x8 is in masks 0x19 and 0x18, so a new view model re-reads its LiveData and is
        // passed to the included binding. It also enters the outer 0x1c check, but not the inner
        // 0x14 block.
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable NewSendMessageViewState viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            // Bit 0x4 is in masks 0x1c and 0x14, so only the button text, the header visibility
            // and the toolbar title are re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((androidx.lifecycle.LiveData<NewSendMessageViewState>) object, fieldId);
            case 1:
                return onIncludedBindingChanged((NewSendMessageFlowBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<NewSendMessageViewState> ViewModelViewState
            , int fieldId) {
        // Only a whole-object change of the LiveData marks bit 0x1. Other field ids are not
        // handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIncludedBindingChanged(NewSendMessageFlowBinding IncludedBinding
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 matches none of the masks in executeBindings. A change in the included
                // binding therefore only leads to the executeBindingsOn call at the end of the
                // pass.
                mDirtyFlags |= 0x2L;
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
            // The flags are snapshotted and cleared under the lock, so changes made during binding
            // set bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<NewSendMessageViewState> viewModelViewState = null;
        boolean viewStateShowMyChartContent = false;
        String composeButtonAndroidStringComposeButtonTextBindingValue = null;
        boolean viewStateIsEmptyViewVisible = false;
        NewSendMessageViewState viewStateFromViewModelIfViewModelNullViewModelViewStateGetValue = null;
        boolean viewStateShowMyChartContentViewStateTitleText = false;
        boolean viewStateLoadMore = false;
        NewSendMessageViewState viewState = mViewState;
        NewSendMessageViewModel viewModel = mViewModel;
        TextResource viewStateTitleText = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The outer mask 0x1c covers view state, view model or invalidate, but the work inside
        // runs only for 0x14, which is view state or invalidate.
        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                // With a null viewState the flag stays false and the title stays null. The button
                // then gets the compose_message string, the header is passed true (visible) and
                // the toolbar gets a null title. With the flag true, the button gets
                // contact_customer_service and the header is passed false.
                if (viewState != null) {
                    // read viewState.showMyChartContent
                    viewStateShowMyChartContent = viewState.getShowMyChartContent();
                    // read viewState.titleText
                    viewStateTitleText = viewState.getTitleText();
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (viewStateShowMyChartContent) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewState.showMyChartContent ? R.string.contact_customer_service : R.string.compose_message
                    composeButtonAndroidStringComposeButtonTextBindingValue = ((viewStateShowMyChartContent) ? (composeButton.getResources().getString(R.string.contact_customer_service)) : (composeButton.getResources().getString(R.string.compose_message)));


                    // read !(viewState.showMyChartContent)
                    viewStateShowMyChartContentViewStateTitleText = !(viewStateShowMyChartContent);
            }
        }

        // The view model is null-checked once here, and the result guards the LiveData read below.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Mask 0x19 covers a LiveData change, a new view model or an invalidate.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModelJavaLangObjectNull) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
            }

            // Registration in slot 0 routes later LiveData changes to onFieldChange case 0, and it
            // is updated with null when there is no view model.
            updateLiveDataRegistration(0, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewStateFromViewModelIfViewModelNullViewModelViewStateGetValue = viewModelViewState.getValue();
            }
            // With no view model, no LiveData or no value, both flags stay false, and false is
            // what setVisibleOrGone receives for the load-more layout and the empty view.
            if (viewStateFromViewModelIfViewModelNullViewModelViewStateGetValue != null) {
                // read viewState.isEmptyViewVisible()
                viewStateIsEmptyViewVisible = viewStateFromViewModelIfViewModelNullViewModelViewStateGetValue.isEmptyViewVisible();

                // read viewState.isLoadMore()
                viewStateLoadMore = viewStateFromViewModelIfViewModelNullViewModelViewStateGetValue.isLoadMore();
            }
        }
        // This runs only on the invalidate pass, since the click listener and the header's content
        // description depend on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.composeButton.setOnClickListener(mCallback1);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The regular_heading_access_label string is used as a format with the text_Sent
                // string as its argument.
                this.headerText.setContentDescription(String.format(this.headerText.getResources().getString(R.string.regular_heading_access_label), this.headerText.getResources().getString(R.string.text_Sent)));
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.composeButton, composeButtonAndroidStringComposeButtonTextBindingValue);
            ViewBindingsKt.setVisibleOrGone(this.headerText, viewStateShowMyChartContentViewStateTitleText);
            ToolbarBindingAdapters.titleTextResource(this.toolbar, viewStateTitleText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.loadMoreLayout, viewStateLoadMore);
            ViewBindingsKt.setVisibleOrGone(this.emptyView, viewStateIsEmptyViewVisible);
        }
        // Mask 0x18 covers a new view model or an invalidate. The included binding gets the same
        // view model, including null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedPullToRefresh.setViewModel(viewModel);
        }
        // This is called on every pass, whatever bits were set, so the included binding flushes
        // its own pending changes here.
        executeBindingsOn(includedPullToRefresh);
    }

    /**
     * This is the click handler behind mCallback1. It reads mViewModel once into a local and calls
     * onComposeButtonClick only when that is non-null, so clicks before a view model is set are
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg0) {
        // localize variables for thread safety
        NewSendMessageViewModel callbackArg0Local = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (callbackArg0Local) != (null);
        if (viewModelJavaLangObjectNull) {


            callbackArg0Local.onComposeButtonClick();
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
