/*
 * Abstract binding for the item_search_doctor_profile layout, holding name, age, gender,
 * specialty, rating and review count texts, a star and a chevron icon, a Guideline and a
 * RatingsView. It also holds a DoctorSearchProfileItemState and a DoctorSearchResultViewModel as
 * public variables, with no setters declared here. The inflate methods create the binding from the
 * layout.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.presentation.view.RatingsView;

public abstract class SearchDoctorProfileBinding extends ViewDataBinding {
  /**
   * Both variables start null and are not touched in this class.
   */
  public org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchProfileItemState itemState;

  public org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel viewModel;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView ageText;

  @NonNull
  public final AppCompatTextView genderText;

  @NonNull
  public final AppCompatTextView specialtyText;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView reviewCountText;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RatingsView ratingsView;

  /**
   * Views are assigned in parameter order, so a caller must pass them in exactly this sequence.
   * For example, a swapped ratingText and reviewCountText would compile and show each value in the
   * other view.
   */
  public SearchDoctorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatTextView ageText, AppCompatTextView genderText,
      AppCompatTextView specialtyText, AppCompatImageView starIcon, AppCompatTextView ratingText,
      AppCompatTextView reviewCountText, AppCompatImageView chevronIcon, Guideline guideline,
      RatingsView ratingsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.ageText = ageText;
    this.genderText = genderText;
    this.specialtyText = specialtyText;
    this.starIcon = starIcon;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.chevronIcon = chevronIcon;
    this.guideline = guideline;
    this.ratingsView = ratingsView;
  }

  @NonNull
  public static SearchDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object; use the other inflate method instead.
   */
  @Deprecated
  @NonNull
  public static SearchDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_doctor_profile and returns its binding, attaching the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<SearchDoctorProfileBinding>inflateInternal(inflater, R.layout.item_search_doctor_profile, root, attachToRoot, component);
  }
}
