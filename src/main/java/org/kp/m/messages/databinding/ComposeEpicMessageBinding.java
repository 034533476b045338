/*
 * Holds the views and nested bindings of a compose-message layout: a toolbar, a divider and six
 * included sub-layout bindings, all fixed in the constructor. It also carries a view state and a
 * view model. The state is read back through getViewState, while attaching the view model is left
 * to a concrete subclass through setViewModel.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewState;

public abstract class ComposeEpicMessageBinding extends ViewDataBinding {
    /**
     * Every view field may be null, so callers test it before use; the fields are final, so the
     * same objects stay in place for the binding's whole life.
     */
    @Nullable
    public final org.kp.m.messages.databinding.ComposeEpicMessageButtonBinding contentLayout;
    @Nullable
    public final org.kp.m.messages.databinding.SubjectTitleBinding headerLayout;
    @Nullable
    public final org.kp.m.messages.databinding.EpicMessageBindingBase footerLayout;
    @Nullable
    public final org.kp.m.messages.databinding.TextPairBinding recipientsView;
    @Nullable
    public final org.kp.m.messages.databinding.ComposeEpicMessageBindingBase attachmentsView;
    @Nullable
    public final android.view.View divider;
    @Nullable
    public final org.kp.m.messages.databinding.ConfidentialViewersBinding progressView;
    @Nullable
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Last view state assigned, returned unchanged by getViewState and null until something sets
     * it.
     */
    public ComposeEpicViewState mViewState;
    public ComposeEpicViewModel mViewModel;

    public ComposeEpicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , org.kp.m.messages.databinding.ComposeEpicMessageButtonBinding contentLayout
        , org.kp.m.messages.databinding.SubjectTitleBinding headerLayout
        , org.kp.m.messages.databinding.EpicMessageBindingBase footerLayout
        , org.kp.m.messages.databinding.TextPairBinding recipientsView
        , org.kp.m.messages.databinding.ComposeEpicMessageBindingBase attachmentsView
        , android.view.View divider
        , org.kp.m.messages.databinding.ConfidentialViewersBinding progressView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The base constructor takes the root view and the count of observed fields; only after it
        // runs are the included bindings stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recipientsView = recipientsView;
        this.attachmentsView = attachmentsView;
        this.divider = divider;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

    @Nullable
    public ComposeEpicViewState getViewState() {
        return mViewState;
    }

    /**
     * Implemented by the concrete binding for this layout; a null view model is accepted.
     */
    public abstract void setViewModel(@Nullable ComposeEpicViewModel viewModel);
}
