/*
 * Declares the typed view references and the item-state field for the
 * item_confirmation_office_visit layout, and provides static inflate methods that build it through
 * ViewDataBinding.inflateInternal. The constructor only stores the views it is given; the instance
 * inflateInternal returns is a subclass that passes in the views from the inflated layout.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.OfficeVisitItemState;

public abstract class ItemConfirmationOfficeVisitBinding extends ViewDataBinding {
  @NonNull
  @SuppressWarnings("unused")
  public final ImageView arrowImage;

  @NonNull
  @SuppressWarnings("unused")
  public final FrameLayout container;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView detailText;

  @NonNull
  @SuppressWarnings("unused")
  public final View divider;

  @NonNull
  @SuppressWarnings("unused")
  public final FragmentContainerView fragmentContainer;

  @NonNull
  @SuppressWarnings("unused")
  public final ImageView iconImage;

  /**
   * Holds the OfficeVisitItemState for this row; it is not final and this class declares no setter
   * for it.
   */
  public OfficeVisitItemState mItemState;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView subtitleText;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations, and arrowImage and iconImage
   * are both ImageView, so a caller that swaps them compiles but binds the wrong views.
   */
  public ItemConfirmationOfficeVisitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowImage, TextView detailText, ImageView iconImage,
      TextView subtitleText, View divider, TextView titleText, FrameLayout container,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.titleText = titleText;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ItemConfirmationOfficeVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component; with attachToParent true the root is
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmationOfficeVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_confirmation_office_visit and casts the result to this type; this overload
    // takes an explicit component and is marked deprecated.
    return ViewDataBinding.<ItemConfirmationOfficeVisitBinding>inflateInternal(inflater, R.layout.item_confirmation_office_visit, parent, attachToParent, component);
  }
}
