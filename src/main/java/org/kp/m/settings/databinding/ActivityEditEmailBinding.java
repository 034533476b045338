/*
 * Abstract binding for the edit-email layout. It holds one final reference per view in that
 * layout, all assigned once in the constructor, plus the UpdateEmailAddressViewModel the layout
 * binds to. Instances come from the static inflate methods, which inflate
 * R.layout.activity_edit_email through ViewDataBinding.inflateInternal. Pushing a view model into
 * the views is left to the concrete subclass's setViewModel.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel;

public abstract class ActivityEditEmailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  /**
   * Starts null, and nothing in this class assigns it, so it holds a value only after a subclass
   * writes one.
   */
  public UpdateEmailAddressViewModel mViewModel;

  /**
   * The view arguments are stored exactly as given, and _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  public ActivityEditEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button saveButton, EditText emailInput, Guideline startGuideline,
      Guideline endGuideline, ImageView clearIcon, ConstraintLayout rootLayout, CardView cardView,
      TextView titleText, TextView labelText, TextView descriptionText, TextView hintText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.saveButton = saveButton;
    this.emailInput = emailInput;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.clearIcon = clearIcon;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.titleText = titleText;
    this.labelText = labelText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.divider = divider;
  }

  /**
   * Implemented by the concrete binding; the annotation allows a null view model.
   */
  public abstract void setViewModel(@Nullable UpdateEmailAddressViewModel viewModel);

  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so a custom binding component can only be
    // passed through the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With a null root, no parent
    // exists to supply the top view's layout params.
    return ViewDataBinding.<ActivityEditEmailBinding>inflateInternal(inflater, R.layout.activity_edit_email, root, attachToRoot, component);
  }
}
