/*
 * Binds the app-flow list screen and exposes only its RecyclerView. There are no variables, so
 * subclasses only map views.
 */
package org.kp.m.devtools.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppFlowListBinding extends ViewDataBinding {
  public final RecyclerView appFlowRecyclerView;

  public AppFlowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appFlowRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appFlowRecyclerView = appFlowRecyclerView;
  }
}
