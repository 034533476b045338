/*
 * Abstract binding for the ratings-and-reviews screen. It holds a provider photo, name and
 * specialty, overall star ratings with their labels, an accordion of detailed ratings, a
 * RecyclerView of comments, a more button, a disclaimer and section dividers, with start and end
 * guidelines inside a ConstraintLayout. It declares no model variables or setters, so callers work
 * with the views only through its final fields. The inflate pair loads activity_ratings_reviews.
 */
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
 * Every field is final and set exactly once in the constructor, so a view reference cannot be
 * replaced after construction.
 */
public abstract class RatingsReviewsBinding extends ViewDataBinding {

  @NonNull
  public final TextView aboutReviewTextview;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout ratingReviewConstraintLayout;

  @NonNull
  public final CircleImageView providerPhotoImageview;

  @NonNull
  public final View reviewsSectionDivider;

  @NonNull
  public final TextView basedonRatingsLabelTextview;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final RatingsView overallRatingsStarsView;

  @NonNull
  public final TextView overAllRatingsLabel;

  @NonNull
  public final TextView reviewsDisclaimer;

  @NonNull
  public final TextView reviewsLabel;

  @NonNull
  public final TextView specialtyTextview;

  @NonNull
  public final AccordionView detailedRatingsAccordionView;

  /**
   * Parameter order differs from field order: basedonRatingsLabelTextview comes second and bottomView third.
   * Views are matched by position, and swapping two arguments of the same type, such as two
   * TextViews or the two Guidelines, still compiles but wires the wrong view.
   */
  public RatingsReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutReviewTextview, TextView basedonRatingsLabelTextview, View bottomView,
      RecyclerView commentRecyclerView, AccordionView detailedRatingsAccordionView, Guideline endGuideline,
      Button moreButton, TextView nameTextview, TextView overAllRatingsLabel,
      RatingsView overallRatingsStarsView, CircleImageView providerPhotoImageview, ConstraintLayout ratingReviewConstraintLayout,
      TextView reviewsDisclaimer, TextView reviewsLabel, View reviewsSectionDivider, TextView specialtyTextview,
      Guideline startGuideline) {
    // _localFieldCount goes unchanged to ViewDataBinding; this class declares no observable fields
    // of its own.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow field declaration order, not parameter order. When adding a view,
    // match it by name on both sides, and also place it at the right position in the parameter
    // list.
    this.aboutReviewTextview = aboutReviewTextview;
    this.bottomView = bottomView;
    this.ratingReviewConstraintLayout = ratingReviewConstraintLayout;
    this.providerPhotoImageview = providerPhotoImageview;
    this.reviewsSectionDivider = reviewsSectionDivider;
    this.basedonRatingsLabelTextview = basedonRatingsLabelTextview;
    this.nameTextview = nameTextview;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.commentRecyclerView = commentRecyclerView;
    this.moreButton = moreButton;
    this.overallRatingsStarsView = overallRatingsStarsView;
    this.overAllRatingsLabel = overAllRatingsLabel;
    this.reviewsDisclaimer = reviewsDisclaimer;
    this.reviewsLabel = reviewsLabel;
    this.specialtyTextview = specialtyTextview;
    this.detailedRatingsAccordionView = detailedRatingsAccordionView;
  }

  @NonNull
  public static RatingsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and forwards it to inflateInternal unchanged.
   */
  @Deprecated
  @NonNull
  public static RatingsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a null root, no parent
    // layout parameters apply to the inflated root view.
    return ViewDataBinding.<RatingsReviewsBinding>inflateInternal(inflater, R.layout.activity_ratings_reviews, root, attachToRoot, component);
  }
}
