/*
 * Inflates the map fragment layout without attaching it, checks that the MapView child exists, and
 * wraps both in a binding whose root is the CoordinatorLayout.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mapbox.mapboxsdk.maps.MapView;
import com.brabevel.core.R;

public final class FragmentMapBinding {
  private final CoordinatorLayout rootView;

  public final MapView pointrMapView;

  /**
   * Returns the same object as getRoot, typed as CoordinatorLayout.
   */
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  public static FragmentMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters, so the caller must add the
    // root to a container itself.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    int id = R.id.pointrMapView;
    MapView pointrMapView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (pointrMapView == null) {
      // The message carries the full resource name of the missing id.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentMapBinding((CoordinatorLayout) root, pointrMapView);
  }

  private FragmentMapBinding(CoordinatorLayout rootView, MapView pointrMapView) {
    this.rootView = rootView;
    this.pointrMapView = pointrMapView;
  }

  public View getRoot() {
    return rootView;
  }
}
