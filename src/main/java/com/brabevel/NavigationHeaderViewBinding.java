/*
 * Inflates the navigation header layout straight into the given parent, then finds each required
 * child under that parent and returns a binding that holds them. The views under animHelper and
 * mainView are wrapped in nested DirectionBinding objects. Lookups run in a fixed order and stop
 * at the first missing view, which raises a NullPointerException naming that id. The parent itself
 * serves as the root.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.brabevel.core.R;

public final class NavigationHeaderViewBinding {
  private final View rootView;

  /**
   * Nested binding built from the view found under R.id.animHelper; mainView is built the same
   * way.
   */
  public final DirectionBinding animHelper;

  public final DirectionBinding mainView;

  public final FrameLayout routeHeaderDirectionsContainer;

  public final CardView routeHeaderFlagImg;

  public final ImageView routeHeaderImgAnimation;

  public final ImageView routeHeaderImgAnimation2;

  public final ImageView routeHeaderImgAnimation3;

  /**
   * Declared as a plain View, so only the view's presence matters, not its class.
   */
  public final View routeHeaderProgressBar;

  public final View routeHeaderProgressBarBackground;

  public final CardView routeHeaderProgressImg;

  public final ImageView routeHeaderProgressImgView;

  private NavigationHeaderViewBinding(View rootView, DirectionBinding animHelper,
      DirectionBinding mainView, FrameLayout routeHeaderDirectionsContainer,
      CardView routeHeaderFlagImg, ImageView routeHeaderImgAnimation,
      ImageView routeHeaderImgAnimation2, ImageView routeHeaderImgAnimation3,
      View routeHeaderProgressBar, View routeHeaderProgressBarBackground,
      CardView routeHeaderProgressImg, ImageView routeHeaderProgressImgView) {
    this.rootView = rootView;
    this.animHelper = animHelper;
    this.mainView = mainView;
    this.routeHeaderDirectionsContainer = routeHeaderDirectionsContainer;
    this.routeHeaderFlagImg = routeHeaderFlagImg;
    this.routeHeaderImgAnimation = routeHeaderImgAnimation;
    this.routeHeaderImgAnimation2 = routeHeaderImgAnimation2;
    this.routeHeaderImgAnimation3 = routeHeaderImgAnimation3;
    this.routeHeaderProgressBar = routeHeaderProgressBar;
    this.routeHeaderProgressBarBackground = routeHeaderProgressBarBackground;
    this.routeHeaderProgressImg = routeHeaderProgressImg;
    this.routeHeaderProgressImgView = routeHeaderProgressImgView;
  }

  /**
   * Returns the parent passed to inflate, since the layout's views were added directly to it.
   */
  public View getRoot() {
    return rootView;
  }

  public static NavigationHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because it receives the inflated views and becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the views to it; the return value
    // is not needed because every lookup goes through parent.
    inflater.inflate(R.layout.view_navigation_header, parent);
    int id;
    // Each lookup stores its id before searching, and a failed check leaves this block for the
    // throw below, so id names the view that was missing; if routeHeaderImgAnimation2 is absent,
    // for example, the block exits with id set to R.id.routeHeaderImgAnimation2.
    missingId: {
      id = R.id.animHelper;
      // findChildViewById searches beneath the whole parent, so a matching id anywhere under it is
      // accepted, not only among the views just inflated.
      View animHelper = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      // A null here skips the nested blocks and falls through to the same throw that the break
      // statements reach.
      if (animHelper != null) {
        DirectionBinding binding_animHelper = DirectionBinding.bind(animHelper);
        id = R.id.mainView;
        View mainView = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
        if (mainView != null) {
          DirectionBinding binding_mainView = DirectionBinding.bind(mainView);
          id = R.id.routeHeaderDirectionsContainer;
          // The cast throws ClassCastException if the view with this id is not a FrameLayout; the
          // lookups that rely on generic inference fail the same way at assignment.
          FrameLayout routeHeaderDirectionsContainer = ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(parent, id));
          if (routeHeaderDirectionsContainer == null) {
            break missingId;
          }

          id = R.id.routeHeaderFlagImg;
          CardView routeHeaderFlagImg = ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id));
          if (routeHeaderFlagImg == null) {
            break missingId;
          }

          // This view must be present for inflate to succeed.
          id = R.id.routeHeaderFlagImgView;
          ImageView routeHeaderFlagImgView = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
          if (routeHeaderFlagImgView == null) {
            break missingId;
          }

          id = R.id.routeHeaderImgAnimation;
          ImageView routeHeaderImgAnimation = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
          if (routeHeaderImgAnimation == null) {
            break missingId;
          }

          id = R.id.routeHeaderImgAnimation2;
          ImageView routeHeaderImgAnimation2 = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
          if (routeHeaderImgAnimation2 == null) {
            break missingId;
          }

          id = R.id.routeHeaderImgAnimation3;
          ImageView routeHeaderImgAnimation3 = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
          if (routeHeaderImgAnimation3 == null) {
            break missingId;
          }

          id = R.id.routeHeaderProgressBar;
          View routeHeaderProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
          if (routeHeaderProgressBar == null) {
            break missingId;
          }

          id = R.id.routeHeaderProgressBarBackground;
          View routeHeaderProgressBarBackground = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
          if (routeHeaderProgressBarBackground == null) {
            break missingId;
          }

          id = R.id.routeHeaderProgressImg;
          CardView routeHeaderProgressImg = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
          if (routeHeaderProgressImg == null) {
            break missingId;
          }

          id = R.id.routeHeaderProgressImgView;
          ImageView routeHeaderProgressImgView = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
          if (routeHeaderProgressImgView == null) {
            break missingId;
          }

          // Reached only after all twelve lookups succeed; parent becomes the root view.
          return new NavigationHeaderViewBinding(parent, binding_animHelper, binding_mainView,
              routeHeaderDirectionsContainer, routeHeaderFlagImg, routeHeaderImgAnimation,
              routeHeaderImgAnimation2, routeHeaderImgAnimation3, routeHeaderProgressBar,
              routeHeaderProgressBarBackground, routeHeaderProgressImg, routeHeaderProgressImgView);
        }
      }
    }
    // getResourceName gives the full name in package:id/entry form, so the message identifies the
    // view.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
