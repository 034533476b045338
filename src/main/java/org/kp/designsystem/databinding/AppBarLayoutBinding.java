/*
 * Holds direct references to three views of an app bar layout: an AppBarLayout, a FrameLayout and
 * a Toolbar. A subclass supplies them once at construction, so callers can reach them without view
 * lookups.
 */
package org.kp.designsystem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarLayoutBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  public AppBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout frameLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }
}
