/*
 * Exposes the views of the appointment-options bottom sheet (header, options list, cancel button,
 * root, two guidelines and the label) and a nullable isMoreClick flag that drives the label.
 * Callers inflate through either overload, then set the flag. The subclass turns it into label
 * text and a content description on the next rebind.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.appts.R;

public abstract class AppointmentOptionsBottomSheetBinding extends ViewDataBinding {
  public final View headerViewGroup;

  public final RecyclerView optionsRecyclerView;

  public final AppCompatButton cancelButton;

  public final ConstraintLayout rootLayout;

  public final Guideline endGuideline;

  public final TextView optionsLabel;

  public final Guideline startGuideline;

  /**
   * Null is treated as false when the label is bound.
   */
  public Boolean mIsMoreClick;

  public AppointmentOptionsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerViewGroup, RecyclerView optionsRecyclerView,
      AppCompatButton cancelButton, ConstraintLayout rootLayout, Guideline endGuideline,
      TextView optionsLabel, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerViewGroup = headerViewGroup;
    this.optionsRecyclerView = optionsRecyclerView;
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.endGuideline = endGuideline;
    this.optionsLabel = optionsLabel;
    this.startGuideline = startGuideline;
  }

  /**
   * Implemented by the subclass to store the flag, mark it dirty and schedule a rebind.
   */
  public abstract void setIsMoreClick(@Nullable Boolean isMoreClick);

  @NonNull
  public static AppointmentOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for the bottom-sheet layout. With attachToRoot true and a non-null root,
    // the inflated view is added to root.
    return ViewDataBinding.<AppointmentOptionsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_create_new_appointment_options_bottomsheet, root, attachToRoot, component);
  }
}
