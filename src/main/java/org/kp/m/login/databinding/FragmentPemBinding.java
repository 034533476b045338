/*
 * Abstract base for the PEM fragment layout binding. It keeps the sign-out button, the list and
 * the toolbar as final fields. It holds the current dashboard view model in mPemViewModel, which
 * the subclass sets through setPemViewModel and reads on each sign-out click.
 */
package org.kp.m.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;

public abstract class FragmentPemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton signOutButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * May be null, in which case the subclass ignores clicks.
   */
  public PemDashboardViewModel mPemViewModel;

  public FragmentPemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton signOutButton, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signOutButton = signOutButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setPemViewModel(@Nullable PemDashboardViewModel pemViewModel);
}
