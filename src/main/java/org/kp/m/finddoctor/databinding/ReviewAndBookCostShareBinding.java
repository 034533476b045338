/*
 * Abstract binding for the item_review_and_book_cost_share layout, holding title, subtitle, price,
 * cost, name, detail and footer texts, an avatar and two constraint layouts. It also holds a
 * ReviewAndBookViewModel, readable through getViewModel, and an
 * EnterpriseBookingCostShareItemState. A subclass implements setViewModel and the binding, and the
 * inflate methods create it from the layout.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.presentation.view.CircleImageView;

public abstract class ReviewAndBookCostShareBinding extends ViewDataBinding {
  /**
   * Written by a subclass's setViewModel and read back by getViewModel below.
   */
  public org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel viewModel;

  /**
   * Public with no setter or getter declared in this class.
   */
  public org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingCostShareItemState itemState;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView costText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Returns the stored field as is, so the result is null until setViewModel has run or after it
   * was given null.
   */
  @Nullable
  public org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel getViewModel() {
    return this.viewModel;
  }

  /**
   * Implementations receive a nullable view model, so a null argument must be accepted.
   */
  public abstract void setViewModel(@Nullable  org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel viewModel);

  /**
   * Eleven views are assigned positionally. Several share the TextView type, so an argument in the
   * wrong position compiles and silently binds the wrong view.
   */
  public ReviewAndBookCostShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText,
      ConstraintLayout containerLayout, TextView priceLabel, TextView priceText, TextView costText,
      CircleImageView avatarImage, ConstraintLayout bottomLayout, TextView nameText,
      TextView detailText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.costText = costText;
    this.avatarImage = avatarImage;
    this.bottomLayout = bottomLayout;
    this.nameText = nameText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @NonNull
  public static ReviewAndBookCostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload below with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object; use the other inflate method instead.
   */
  @Deprecated
  @NonNull
  public static ReviewAndBookCostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for item_review_and_book_cost_share; the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<ReviewAndBookCostShareBinding>inflateInternal(inflater, R.layout.item_review_and_book_cost_share, root, attachToRoot, component);
  }
}
