/*
 * Binds the new-inbox screen: a toolbar, a title text, a compose/contact button, two
 * visibility-switched views and an included pull-to-refresh layout. Data comes from two sources,
 * the directly set viewState variable and the view state LiveData inside viewModel, each with its
 * own dirty bit. executeBindings recomputes only the groups whose bits changed. The included
 * binding is kept in step: it is invalidated, checked for pending work, given the lifecycle owner
 * and the view model, and executed within this binding's pass. Button clicks go through one
 * callback to the view model's onComposeButtonClick.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;

public class NewInboxMessageBindingImpl extends NewInboxMessageBinding implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    public final View.OnClickListener clickListener;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Seven binding slots; slot 6 is the include_pull_to_refresh_layout include, placed under
        // the root at index 0.
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"include_pull_to_refresh_layout"},
                new int[]{6}, new int[]{R.layout.include_pull_to_refresh_layout});
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // Slots 4 and 5 are found by view id.
        VIEW_ID_MAP.put(R.id.error_layout_new_inbox_message_include, 4);
        VIEW_ID_MAP.put(R.id.load_more_layout, 5);
    }

    public NewInboxMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public NewInboxMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the view model's LiveData and slot 1 the included
        // pull-to-refresh binding.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (View) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (View) bindings[5]
                , (org.kp.m.messages.databinding.SwipeRefreshRecyclerBinding) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the include as contained, so its rebind requests go through this binding.
        setContainedBinding(this.headerInclude);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The only callback, source id 1, is routed to _internalCallbackOnClick.
        this.clickListener = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit; every mask in executeBindings includes it, so a full
            // bind recomputes everything.
            dirtyFlags = 0x10L;
        }
        // The include is invalidated too, since it keeps its own dirty bits.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false.
        if (BR.viewState == variableId) {
            setViewState((org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            // 0x4 feeds the group for the title, the button text and the toolbar title (mask
            // 0x14).
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 feeds the LiveData group (mask 0x19) and the include's view model (mask 0x18).
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes LiveData with the same lifecycle owner as this binding.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData and slot 1 the included binding; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState>) object, fieldId);
            case 1:
                return onPullToRefreshChanged((org.kp.m.messages.databinding.SwipeRefreshRecyclerBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState> ViewState, int fieldId) {
        // Sets 0x1 so that the empty-list and load-more visibilities are recomputed from the new
        // LiveData value.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPullToRefreshChanged(org.kp.m.messages.databinding.SwipeRefreshRecyclerBinding PullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass wait for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState viewState = this.mViewState;
        boolean emptyListVisible = false;
        org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel viewModel = this.mViewModel;
        boolean contactCustomerserviceVisible = false;
        org.kp.m.core.textresource.TextResource titleText = null;
        java.lang.String messageMode = null;
        org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState viewStateGetValue = null;
        android.content.res.Resources actionButtonResources = null;
        boolean showMyChartContentGet = false;
        boolean loadMoreGet = false;

        // Example: after setViewState, 0x14 & 0x4 is non-zero. A true content flag gives the
        // contact_customer_service button text and hides titleText; a false flag gives
        // compose_message and shows it. A null viewState leaves the flag false and the title
        // resource null.
        if ((dirtyFlags & 0x14L) != 0) {



            if (viewState != null) {
                // read viewState.showMyChartContent
                showMyChartContentGet = viewState.getShowMyChartContent();
                // read viewState.titleText
                titleText = viewState.getTitleText();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (showMyChartContentGet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if (showMyChartContentGet) {
                // read actionButton.getResources().getString(R.string.contact_customer_service)
                actionButtonResources = actionButton.getResources();
                messageMode = actionButtonResources.getString(R.string.contact_customer_service);
            } else {
                // read actionButton.getResources().getString(R.string.compose_message)
                actionButtonResources = actionButton.getResources();
                messageMode = actionButtonResources.getString(R.string.compose_message);
            }
            // read !(showMyChartContent)
            contactCustomerserviceVisible = !showMyChartContentGet;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.LiveData<?> viewModelViewState = null;
            if (viewModel != null) {
                // read viewModel.getViewState()
                viewModelViewState = viewModel.getViewState();
            }
            // Re-registers slot 0 to whatever LiveData the current view model has, dropping the
            // old observer; null clears it.
            updateLiveDataRegistration(0, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.getViewState().getValue()
                viewStateGetValue = (org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState) viewModelViewState.getValue();
            }


            // These values come from the LiveData value, not from the viewState variable; with no
            // value, both views are hidden.
            if (viewStateGetValue != null) {
                // read viewState.isEmptyList()
                emptyListVisible = viewStateGetValue.isEmptyList();
                // read viewState.isLoadMore()
                loadMoreGet = viewStateGetValue.isLoadMore();
            }
        }
        // Runs only on a full bind: it sets the listener and a content description built by
        // formatting regular_heading_access_label with the text_inbox string.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(java.lang.String.format(this.titleText.getResources().getString(R.string.regular_heading_access_label), this.titleText.getResources().getString(R.string.text_inbox)));
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, messageMode);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.titleText, contactCustomerserviceVisible);
            // Passes the TextResource from viewState, which is null when viewState is null.
            org.kp.m.messages.newInboxMessageFlow.view.ToolbarBindingAdapters.titleTextResource(this.toolbar, titleText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.dividerView, emptyListVisible);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.separatorView, loadMoreGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The include receives the same view model and binds it in its own pass.
            this.headerInclude.setViewModel(viewModel);
        }
        // Runs the include's pending bindings inside this pass, after its view model has been set.
        executeBindingsOn(headerInclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel viewModel = this.mViewModel;


        // Clicks with no view model set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onComposeButtonClick();
        }
    }
}
