/*
 * Abstract binding for the item_book_soonest_available_care_options layout, holding its title,
 * icon and subtitle views plus a HowCanWeHelpYouViewModel and an item state. A subclass supplies
 * setViewModel and the binding logic. The inflate methods build an instance from the layout
 * through ViewDataBinding.inflateInternal.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;

public abstract class BookSoonestAvailableCareOptionsBinding extends ViewDataBinding {
  /**
   * Public and left null until a subclass's setViewModel stores a value. No setter for itemState
   * is declared in this class.
   */
  public org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel;

  public org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouBookSoonestItemState itemState;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  public abstract void setViewModel(@Nullable  org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel);

  /**
   * Stores views that the subclass has already located. The local field count passes to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  public BookSoonestAvailableCareOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, ImageView iconImage,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static BookSoonestAvailableCareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object; use the other inflate method instead.
   */
  @Deprecated
  @NonNull
  public static BookSoonestAvailableCareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null.
    return ViewDataBinding.<BookSoonestAvailableCareOptionsBinding>inflateInternal(inflater, R.layout.item_book_soonest_available_care_options, root, attachToRoot, component);
  }
}
