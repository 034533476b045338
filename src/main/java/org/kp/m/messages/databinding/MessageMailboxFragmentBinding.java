/*
 * Holds the views of the mailbox fragment layout and the bindings of its included sub-layouts as
 * final fields fixed at construction. A concrete subclass supplies setViewState and setViewModel,
 * which attach a MessageCenterMailboxViewState and a MessageCenterMailboxViewModel. The static
 * inflate methods build the binding from R.layout.fragment_message_mailbox, and the three-argument
 * form uses the app-wide default binding component.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewState;

public abstract class MessageMailboxFragmentBinding extends ViewDataBinding {
    /**
     * Every view field is nullable, so code using this binding should check each one before use.
     */
    @Nullable
    public final android.widget.FrameLayout mailboxContainer;
    @Nullable
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * A ConstraintLayout Barrier is a layout helper positioned against other views and draws
     * nothing itself.
     */
    @Nullable
    public final androidx.constraintlayout.widget.Barrier barrier;
    @Nullable
    public final androidx.appcompat.widget.AppCompatButton retryButton;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout emptyStateLayout;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView mailboxList;
    /**
     * Included sub-layouts are exposed as their own binding objects, so their views are reached
     * through these fields, for example searchLayout.titleText.
     */
    @Nullable
    public final org.kp.m.messages.databinding.MailboxItemBindingBase headerLayout;
    @Nullable
    public final android.widget.TextView titleText;
    @Nullable
    public final org.kp.m.messages.databinding.MessageCenterFooterBinding filterLayout;
    @Nullable
    public final org.kp.m.messages.databinding.MailboxSearchBinding searchLayout;
    @Nullable
    public final org.kp.m.messages.databinding.MailboxProxyCardBinding footerLayout;
    @Nullable
    public final org.kp.m.messages.databinding.MessageMovedStatusBinding emptyView;
    @Nullable
    public final org.kp.m.messages.databinding.MessageCenterBannerBaseBinding errorLayout;
    @Nullable
    public final org.kp.m.messages.databinding.MessageCenterMailboxItemBinding loadingView;
    @Nullable
    public final org.kp.m.messages.databinding.MessageCenterBannerBinding2 snackbarView;
    @Nullable
    public final android.widget.TextView subtitleText;
    @Nullable
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Both stay null until the concrete setters or a direct assignment fill them.
     */
    public MessageCenterMailboxViewState mMailboxViewState;
    public MessageCenterMailboxViewModel mMailboxViewModel;

    public MessageMailboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout mailboxContainer
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.appcompat.widget.AppCompatButton retryButton
        , androidx.constraintlayout.widget.ConstraintLayout emptyStateLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView mailboxList
        , org.kp.m.messages.databinding.MailboxItemBindingBase headerLayout
        , android.widget.TextView titleText
        , org.kp.m.messages.databinding.MessageCenterFooterBinding filterLayout
        , org.kp.m.messages.databinding.MailboxSearchBinding searchLayout
        , org.kp.m.messages.databinding.MailboxProxyCardBinding footerLayout
        , org.kp.m.messages.databinding.MessageMovedStatusBinding emptyView
        , org.kp.m.messages.databinding.MessageCenterBannerBaseBinding errorLayout
        , org.kp.m.messages.databinding.MessageCenterMailboxItemBinding loadingView
        , org.kp.m.messages.databinding.MessageCenterBannerBinding2 snackbarView
        , android.widget.TextView subtitleText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // Arguments map one to one onto the fields of the same name, so a subclass must pass views
        // in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.mailboxContainer = mailboxContainer;
        this.appBar = appBar;
        this.barrier = barrier;
        this.retryButton = retryButton;
        this.emptyStateLayout = emptyStateLayout;
        this.contentLayout = contentLayout;
        this.mailboxList = mailboxList;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.filterLayout = filterLayout;
        this.searchLayout = searchLayout;
        this.footerLayout = footerLayout;
        this.emptyView = emptyView;
        this.errorLayout = errorLayout;
        this.loadingView = loadingView;
        this.snackbarView = snackbarView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so the layout's concrete binding decides how a new state is applied; null is
     * allowed.
     */
    public abstract void setViewState(@Nullable MessageCenterMailboxViewState viewState);

    /**
     * Same contract as setViewState, applied to the view model.
     */
    public abstract void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel);

                    @NonNull
                    public static MessageMailboxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                    // Uses the default binding component, which is null unless one was registered
                    // app-wide.
                    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
                    }
                    /**
                     * Deprecated in favor of the three-argument form; the component is passed
                     * straight through to inflateInternal.
                     */
                    @Deprecated
                    @NonNull
                    public static MessageMailboxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                        // The cast expects the fragment_message_mailbox layout's binding;
                        // attachToRoot decides whether the inflated view is added to root.
                        return (MessageMailboxFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_mailbox, root, attachToRoot, component);
                    }
                    }
