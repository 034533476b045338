/*
 * Abstract data binding for the member ID card screen. It holds final references to the app bar
 * and toolbar, the title and subtitle text, a tab strip with its ViewPager2, a fragment container,
 * a retry button and an included state-layout binding. The constructor only passes the binding
 * component, root view and observed-field count to ViewDataBinding and stores each view it is
 * given. Subclasses attach a MemberIdCardViewModel through setViewModel.
 */
package org.kp.m.dmc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel;

public abstract class MemberIdCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MemberIdCardStateBinding includedLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public, mutable slot for the bound view model. It starts null, and nothing in this class
   * assigns it.
   */
  public MemberIdCardViewModel mViewModel;

  public MemberIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MemberIdCardStateBinding includedLayout, TextView title,
      ConstraintLayout container, TextView subtitle, TabLayout tabs, Button retryButton,
      ViewPager2 pager, FragmentContainerView fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.includedLayout = includedLayout;
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.retryButton = retryButton;
    this.pager = pager;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  /**
   * The parameter is nullable, so implementations must accept null to detach the view model.
   */
  public abstract void setViewModel(@Nullable MemberIdCardViewModel viewModel);
}
