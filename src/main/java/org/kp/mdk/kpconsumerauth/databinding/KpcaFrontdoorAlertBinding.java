/*
 * Wraps an inflated alert layout whose root is a ConstraintLayout and holds typed references to
 * its chevron, image, message, title and text-container children. Callers either inflate the
 * layout with one of the two inflate methods or hand an already inflated view to bind. Both paths
 * end in bind, which looks up each child by id, stops at the first absent one, and only then
 * builds the holder through the private constructor.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFrontdoorAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertChevron;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final LinearLayout alertTextContainer;

  @NonNull
  public final TextView alertTitle;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind casts the root itself rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout kpcaFrontdoorAlert;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private KpcaFrontdoorAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertChevron, @NonNull ImageView alertImage, @NonNull TextView alertMessage,
      @NonNull LinearLayout alertTextContainer, @NonNull TextView alertTitle,
      @NonNull ConstraintLayout kpcaFrontdoorAlert) {
    this.rootView = rootView;
    this.alertChevron = alertChevron;
    this.alertImage = alertImage;
    this.alertMessage = alertMessage;
    this.alertTextContainer = alertTextContainer;
    this.alertTitle = alertTitle;
    this.kpcaFrontdoorAlert = kpcaFrontdoorAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFrontdoorAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFrontdoorAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; addView then attaches
    // the view, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_frontdoor_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFrontdoorAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching. With alert_image absent, the alert_chevron lookup
    // passes, id becomes R.id.alert_image, and the break leaves it there.
    missingId: {
      id = R.id.alert_chevron;
      ImageView alertChevron = ViewBindings.findChildViewById(rootView, id);
      if (alertChevron == null) {
        break missingId;
      }

      id = R.id.alert_image;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_text_container;
      LinearLayout alertTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertTextContainer == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // five children were found.
      ConstraintLayout kpcaFrontdoorAlert = (ConstraintLayout) rootView;

      return new KpcaFrontdoorAlertBinding((ConstraintLayout) rootView, alertChevron, alertImage,
          alertMessage, alertTextContainer, alertTitle, kpcaFrontdoorAlert);
    }
    // getResourceName gives a package:id/name string, so the message ends in a readable id such as
    // id/alert_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
