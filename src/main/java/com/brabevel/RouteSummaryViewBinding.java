/*
 * Inflates the route summary layout, adds its root to the parent, then looks up thirteen required
 * children inside that root in a fixed order. Eight of them are kept in public fields, and the
 * inflated ConstraintLayout serves as the binding's root. The first missing id aborts with a
 * NullPointerException that names it.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.core.R;

public final class RouteSummaryViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeRouteSummaryImageView;

  public final TextView destinationTitleTv;

  public final TextView routeDestinationNameTextView;

  public final RecyclerView routeDetailsRecyclerView;

  public final TextView routeSummaryDurationTv;

  public final ConstraintLayout routeSummaryHeader;

  /**
   * Typed as a plain View, so only the view's presence is checked, not its class.
   */
  public final View routeSummaryPeekHeightView;

  public final CardView startNavigationButton;

  private RouteSummaryViewBinding(ConstraintLayout rootView,
      ImageView closeRouteSummaryImageView, TextView destinationTitleTv,
      TextView routeDestinationNameTextView,
      RecyclerView routeDetailsRecyclerView, TextView routeSummaryDurationTv,
      ConstraintLayout routeSummaryHeader, View routeSummaryPeekHeightView,
      CardView startNavigationButton) {
    this.rootView = rootView;
    this.closeRouteSummaryImageView = closeRouteSummaryImageView;
    this.destinationTitleTv = destinationTitleTv;
    this.routeDestinationNameTextView = routeDestinationNameTextView;
    this.routeDetailsRecyclerView = routeDetailsRecyclerView;
    this.routeSummaryDurationTv = routeSummaryDurationTv;
    this.routeSummaryHeader = routeSummaryHeader;
    this.routeSummaryPeekHeightView = routeSummaryPeekHeightView;
    this.startNavigationButton = startNavigationButton;
  }

  /**
   * Returns the inflated ConstraintLayout, not the parent it was added to.
   */
  public View getRoot() {
    return rootView;
  }

  public static RouteSummaryViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters, and the call returns the
    // layout's own root rather than parent; addView on the next line then attaches it.
    View root = inflater.inflate(R.layout.view_route_summary, parent, false);
    // The root is attached before any lookup runs, so it stays in the parent even when a later
    // check throws.
    parent.addView(root);
    int id;
    // A failed check breaks out of this block to the throw, with id still holding the id just
    // looked for; a layout without R.id.shadow, for example, exits there with id equal to
    // R.id.shadow.
    missingId: {
      id = R.id.closeRouteSummaryImageView;
      // Lookups search only beneath the inflated root, so views elsewhere in parent cannot satisfy
      // them.
      ImageView closeRouteSummaryImageView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (closeRouteSummaryImageView == null) {
        break missingId;
      }

      id = R.id.destinationTitleTv;
      TextView destinationTitleTv = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (destinationTitleTv == null) {
        break missingId;
      }

      id = R.id.routeDestinationNameTextView;
      TextView routeDestinationNameTextView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (routeDestinationNameTextView == null) {
        break missingId;
      }

      id = R.id.routeDetailsRecyclerView;
      RecyclerView routeDetailsRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (routeDetailsRecyclerView == null) {
        break missingId;
      }

      // This lookup and the others that have no matching field, such as shadow and
      // viewNotchRouteSummary, still make inflate fail when the view is absent.
      id = R.id.routeSourceLabelTextView;
      TextView routeSourceLabelTextView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (routeSourceLabelTextView == null) {
        break missingId;
      }

      id = R.id.routeSourceValueTextView;
      TextView routeSourceValueTextView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (routeSourceValueTextView == null) {
        break missingId;
      }

      id = R.id.routeStepDetailsLabelTextView;
      TextView routeStepDetailsLabelTextView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (routeStepDetailsLabelTextView == null) {
        break missingId;
      }

      id = R.id.routeSummaryDurationTv;
      TextView routeSummaryDurationTv = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (routeSummaryDurationTv == null) {
        break missingId;
      }

      id = R.id.routeSummaryHeader;
      ConstraintLayout routeSummaryHeader = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (routeSummaryHeader == null) {
        break missingId;
      }

      id = R.id.routeSummaryPeekHeightView;
      View routeSummaryPeekHeightView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (routeSummaryPeekHeightView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.startNavigationButton;
      CardView startNavigationButton = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (startNavigationButton == null) {
        break missingId;
      }

      id = R.id.viewNotchRouteSummary;
      View viewNotchRouteSummary = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewNotchRouteSummary == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is of another type.
      return new RouteSummaryViewBinding((ConstraintLayout) root, closeRouteSummaryImageView,
          destinationTitleTv, routeDestinationNameTextView, routeDetailsRecyclerView,
          routeSummaryDurationTv, routeSummaryHeader, routeSummaryPeekHeightView,
          startNavigationButton);
    }
    // Names the missing view by its full resource name, in package:id/entry form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
