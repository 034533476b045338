package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.finddoctor.presentation.view.RatingsView;
import org.kp.m.widget.accordion.AccordionView;

/**
 * Holds view references for activity_ratings_reviews and declares no bound variables.
 */
public abstract class RatingsReviewsBinding extends ViewDataBinding {

  @NonNull
  public final TextView averageRatingText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView doctorImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final Button writeReviewButton;

  @NonNull
  public final RatingsView ratingsView;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView ratingLabelText;

  @NonNull
  public final AccordionView accordion;

  /**
   * Parameter order differs from field order: emptyStateText comes second and bottomDivider third.
   * Views are matched by position, and swapping two arguments of the same type, such as two
   * TextViews or the two Guidelines, still compiles but wires the wrong view.
   */
  public RatingsReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averageRatingText, TextView emptyStateText, View bottomDivider,
      RecyclerView reviewsList, AccordionView accordion, Guideline startGuideline,
      Button writeReviewButton, TextView errorText, TextView reviewCountText,
      RatingsView ratingsView, CircleImageView doctorImage, ConstraintLayout contentLayout,
      TextView titleText, TextView subtitleText, View divider, TextView ratingLabelText,
      Guideline endGuideline) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.averageRatingText = averageRatingText;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.doctorImage = doctorImage;
    this.divider = divider;
    this.emptyStateText = emptyStateText;
    this.errorText = errorText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.reviewsList = reviewsList;
    this.writeReviewButton = writeReviewButton;
    this.ratingsView = ratingsView;
    this.reviewCountText = reviewCountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ratingLabelText = ratingLabelText;
    this.accordion = accordion;
  }

  @NonNull
  public static RatingsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot has the usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout inflated must be activity_ratings_reviews, or the cast of the resulting binding
    // would not match.
    return ViewDataBinding.<RatingsReviewsBinding>inflateInternal(inflater, R.layout.activity_ratings_reviews, root, attachToRoot, component);
  }
}
