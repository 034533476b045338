/*
 * Inflates the path-finding layout directly into the parent, then requires a NavigationFooterView
 * and a NavigationHeaderView beneath it. It returns a binding whose root is the parent, or throws
 * a NullPointerException naming the first id that was not found.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabevel.core.R;
import com.brabevel.core.map.views.pathfinding.NavigationFooterView;
import com.brabevel.core.map.views.pathfinding.NavigationHeaderView;

public final class PathFindingViewBinding {
  private final View rootView;

  public final NavigationFooterView navigationFooterView;

  public final NavigationHeaderView navigationHeaderView;

  private PathFindingViewBinding(View rootView,
      NavigationFooterView navigationFooterView,
      NavigationHeaderView navigationHeaderView) {
    this.rootView = rootView;
    this.navigationFooterView = navigationFooterView;
    this.navigationHeaderView = navigationHeaderView;
  }

  public View getRoot() {
    return rootView;
  }

  public static PathFindingViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejected early because the parent both receives the inflated views and becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_path_finding, parent);
    int id;
    // A failed lookup breaks to the throw below with id still set to the view being looked for;
    // the footer is checked before the header.
    missingId: {
      id = R.id.navigationFooterView;
      // The cast throws ClassCastException if the view with this id is of another type.
      NavigationFooterView navigationFooterView = ((NavigationFooterView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id));
      if (navigationFooterView == null) {
        break missingId;
      }

      id = R.id.navigationHeaderView;
      NavigationHeaderView navigationHeaderView = ((NavigationHeaderView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id));
      if (navigationHeaderView == null) {
        break missingId;
      }

      return new PathFindingViewBinding(parent, navigationFooterView, navigationHeaderView);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
