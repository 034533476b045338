/*
 * Holds the RecyclerView and Toolbar of a screen laid out as a toolbar over a list. Both views are
 * final and set once at construction.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerViewBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public ToolbarRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
