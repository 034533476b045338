/*
 * Abstract binding for the three-tier choice card item: it stores eight views supplied by the
 * subclass, the list view model and the item state, and inflates item_three_tier_choice. In the
 * subclass only titleText and threeTierChoiceDescription receive values; the other view fields are
 * simply held here.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ThreeTierChoiceItemState;

public abstract class ItemThreeTierChoiceBinding extends ViewDataBinding {
  /**
   * The subclass's setViewModel stores it without a rebind; getViewModel returns it.
   */
  public AppointmentListViewModel viewModel;

  /**
   * Its dual-choice message model supplies the title and description strings.
   */
  public ThreeTierChoiceItemState threeTierChoiceItem;

  /**
   * Typed as a plain View, so any view type in that slot of the layout fits.
   */
  public final View clickableArea;

  public final ImageView downOrUpArrowImage;

  public final CardView cardView;

  public final ConstraintLayout rootContainer;

  public final TextView textLink;

  public final TextView threeTierChoiceDescription;

  public final TextView titleText;

  public final AppCompatImageView threeTierChoiceImage;

  public ItemThreeTierChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickableArea, ImageView downOrUpArrowImage, CardView cardView,
      ConstraintLayout rootContainer, TextView textLink, TextView threeTierChoiceDescription, TextView titleText,
      AppCompatImageView threeTierChoiceImage) {
    // The subclass passes 0, so no LiveData or observable field is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableArea = clickableArea;
    this.downOrUpArrowImage = downOrUpArrowImage;
    this.cardView = cardView;
    this.rootContainer = rootContainer;
    this.textLink = textLink;
    this.threeTierChoiceDescription = threeTierChoiceDescription;
    this.titleText = titleText;
    this.threeTierChoiceImage = threeTierChoiceImage;
  }

  @Nullable
  public AppointmentListViewModel getViewModel() {
    // May be null until the view model variable has been set.
    return viewModel;
  }

  @NonNull
  public static ItemThreeTierChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThreeTierChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout resource yields a subclass of this type.
    return (ItemThreeTierChoiceBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_three_tier_choice, root, attachToRoot, component);
  }
}
