/*
 * Holds the views of a profile setup needs screen: a toolbar, a scroll view, title, subtitle and
 * footer texts, a progress bar, a view pager, a barrier and a group. It also holds
 * includedItemBinding, the binding of an included item layout, and a GmwProfileSetUpViewModel
 * variable. A subclass supplies every view through the constructor and implements setGmwViewModel.
 */
package org.kp.m.gmw.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.kp.m.gmw.viewmodel.GmwProfileSetUpViewModel;

public abstract class GmwNeedsBinding extends ViewDataBinding {
  public final Barrier barrier;
  public final Group group;
  /**
   * This is a child binding object, not a plain view. Its views and its own
   * GmwProfileSetUpViewModel variable are reached through it.
   */
  public final GmwNeedsItemBinding includedItemBinding;
  public final TextView footerTextView;
  public final ProgressBar progressBar;
  public final NestedScrollView scrollView;
  public final TextView subtitleTextView;
  public final TextView titleTextView;
  public final Toolbar toolbar;
  public final ViewPager2 viewPager;
  /**
   * This field is public and mutable. Writing it directly changes the value without requesting a
   * rebind, so updates should go through setGmwViewModel.
   */
  public GmwProfileSetUpViewModel mViewModel;

  /**
   * The parameters follow a different order from the field declarations. Callers must pass them in
   * exactly this order, since several share the type TextView.
   */
  public GmwNeedsBinding(Object _bindingComponent, View _root, int _localFieldCount, Group group,
      Barrier barrier, NestedScrollView scrollView, TextView titleTextView,
      TextView subtitleTextView, ProgressBar progressBar, TextView footerTextView, Toolbar toolbar,
      ViewPager2 viewPager, GmwNeedsItemBinding includedItemBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.barrier = barrier;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.progressBar = progressBar;
    this.footerTextView = footerTextView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.includedItemBinding = includedItemBinding;
  }

  public abstract void setGmwViewModel(@Nullable GmwProfileSetUpViewModel gmwViewModel);
}
