/*
 * Abstract binding base for the new-inbox screen that exposes its toolbar, title, action button,
 * divider and separator views, plus the included swipe-refresh list binding. It holds slots for a
 * view model and a view state, and subclasses implement both setters. The constructor only
 * forwards the component, root and observed-field count to ViewDataBinding and keeps the views.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel;
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState;

public abstract class NewInboxMessageBinding extends ViewDataBinding {

  public NewInboxMessageViewState mViewState;

  public NewInboxMessageViewModel mViewModel;

  public final AppCompatButton actionButton;

  public final View dividerView;

  public final TextView titleText;

  public final View separatorView;

  /**
   * A nested binding for the included swipe-refresh list layout, not a plain view.
   */
  public final SwipeRefreshRecyclerBinding headerInclude;

  public final Toolbar toolbar;

  public NewInboxMessageBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final AppCompatButton actionButton,
        final View dividerView, final TextView titleText, final View separatorView,
        final SwipeRefreshRecyclerBinding headerInclude, final Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.separatorView = separatorView;
    this.headerInclude = headerInclude;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable NewInboxMessageViewModel viewModel);

  public abstract void setViewState(@Nullable NewInboxMessageViewState viewState);
}
