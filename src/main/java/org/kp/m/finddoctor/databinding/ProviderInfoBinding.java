/*
 * Binds the provider information card to a DoctorInfoItemState and a ProviderDetailViewModel. The
 * card holds an action button, name, specialty, address, phone, distance, gender, language,
 * rating, accepting, network, hospital and team texts, a rating image, a RatingsView and two
 * dividers. Every view is final and set once in the constructor. Instances come from inflate,
 * which resolves item_provider_info.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.DoctorInfoItemState;
import org.kp.m.finddoctor.presentation.view.RatingsView;

public abstract class ProviderInfoBinding extends ViewDataBinding {

  /**
   * Both variables start out null; the concrete binding reads the item state to fill the card's
   * views.
   */
  public ProviderDetailViewModel mViewModel;
  public DoctorInfoItemState mItemState;

  /**
   * The constructor takes the views in a fixed positional order and assigns each to the field of
   * the same name, so the argument order must match the parameter list exactly.
   */
  public ProviderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, View divider, AppCompatTextView nameText,
      AppCompatTextView specialtyText, AppCompatTextView addressText, AppCompatTextView phoneText,
      AppCompatTextView distanceText, AppCompatTextView genderText, AppCompatTextView languageText,
      AppCompatTextView ratingText, AppCompatImageView ratingImage,
      AppCompatTextView ratingCountText, AppCompatTextView acceptingText,
      AppCompatTextView networkText, RatingsView ratingsView, AppCompatTextView bookButtonText,
      AppCompatTextView hospitalText, AppCompatTextView teamText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.divider = divider;
    this.nameText = nameText;
    this.specialtyText = specialtyText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.distanceText = distanceText;
    this.genderText = genderText;
    this.languageText = languageText;
    this.ratingText = ratingText;
    this.ratingImage = ratingImage;
    this.ratingCountText = ratingCountText;
    this.acceptingText = acceptingText;
    this.networkText = networkText;
    this.ratingsView = ratingsView;
    this.bookButtonText = bookButtonText;
    this.hospitalText = hospitalText;
    this.teamText = teamText;
    this.bottomDivider = bottomDivider;
  }

  public final AppCompatButton actionButton;

  public final View divider;

  public final AppCompatTextView nameText;

  public final AppCompatTextView specialtyText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView phoneText;

  public final AppCompatTextView distanceText;

  public final AppCompatTextView genderText;

  public final AppCompatTextView languageText;

  /**
   * The rating is shown through ratingText, ratingImage, ratingCountText and the custom
   * ratingsView, which are kept as separate fields.
   */
  public final AppCompatTextView ratingText;

  public final AppCompatImageView ratingImage;

  public final AppCompatTextView ratingCountText;

  public final AppCompatTextView acceptingText;

  public final AppCompatTextView networkText;

  public final RatingsView ratingsView;

  /**
   * bookButtonText is a text view distinct from actionButton, which is the card's only button.
   */
  public final AppCompatTextView bookButtonText;

  public final AppCompatTextView hospitalText;

  public final AppCompatTextView teamText;

  /**
   * bottomDivider is a second divider apart from divider, so the top and bottom separators can be
   * reached independently.
   */
  public final View bottomDivider;

  @NonNull
  public static ProviderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, __root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProviderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    // The cast assumes the layout yields this binding type; a different binding would make Java
    // throw ClassCastException.
    return (ProviderInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_provider_info, __root, attachToRoot, __bindingComponent);
  }
}
