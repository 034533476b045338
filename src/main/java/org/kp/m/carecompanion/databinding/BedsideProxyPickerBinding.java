/*
 * Abstract holder for the bedside proxy picker layout's views: an app bar, a header container with
 * title and subtitle texts, a list, a collapsing toolbar layout and a toolbar. It has no inflate
 * helper. Its constructor only forwards the component, root and local field count to
 * ViewDataBinding and stores each view reference.
 */
package org.kp.m.carecompanion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class BedsideProxyPickerBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;
  public final ConstraintLayout proxyHeaderConstraintLayout;
  public final TextView proxyHeaderTextView;
  public final TextView proxySubheaderTextView;
  public final RecyclerView rvBedsideProxyList;
  public final CollapsingToolbarLayout collapsingToolbarLayout;
  public final Toolbar toolbarProxyPicker;

  /**
   * The arguments come in a fixed order that BedsideProxyPickerBindingImpl fills from its bindings
   * array, so a change to this order must be matched there.
   */
  public BedsideProxyPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout,
                                   ConstraintLayout proxyHeaderConstraintLayout, TextView proxyHeaderTextView,
                                   TextView proxySubheaderTextView, RecyclerView rvBedsideProxyList,
                                   CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbarProxyPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.proxyHeaderConstraintLayout = proxyHeaderConstraintLayout;
    this.proxyHeaderTextView = proxyHeaderTextView;
    this.proxySubheaderTextView = proxySubheaderTextView;
    this.rvBedsideProxyList = rvBedsideProxyList;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.toolbarProxyPicker = toolbarProxyPicker;
  }

}
