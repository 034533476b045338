/*
 * Abstract binding for a screen with a compose button, header text, load-more layout, empty view,
 * toolbar and a nested NewSendMessageFlowBinding for the included pull-to-refresh layout. It
 * carries two variables. The view state can be set directly through setViewState, while the view
 * model supplies its own view-state LiveData. The subclass binds from both sources and implements
 * the two abstract setters.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel;
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewState;

/**
 * Base class for Android data binding.
 */
public abstract class SendMessageBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton composeButton;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final View loadMoreLayout;
    @NonNull
    public final View emptyView;
    /**
     * This is the included layout's own binding. The enclosing binding passes it the view model
     * and runs its pending bindings.
     */
    @NonNull
    public final NewSendMessageFlowBinding includedPullToRefresh;
    @NonNull
    public final Toolbar toolbar;
    // variables
    public NewSendMessageViewState mViewState;
    public NewSendMessageViewModel mViewModel;

    public SendMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton composeButton
            , TextView headerText
            , View loadMoreLayout
            , View emptyView
            , NewSendMessageFlowBinding includedPullToRefresh
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeButton = composeButton;
        this.headerText = headerText;
        this.loadMoreLayout = loadMoreLayout;
        this.emptyView = emptyView;
        this.includedPullToRefresh = includedPullToRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setViewState(@Nullable NewSendMessageViewState viewState);

    public abstract void setViewModel(@Nullable NewSendMessageViewModel viewModel);
}
