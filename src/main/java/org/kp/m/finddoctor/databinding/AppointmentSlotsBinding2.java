/*
 * Holds the views of an appointment-slot section, namely an icon, two constraint layouts, a flow
 * layout of slots and a title, together with its view model and view state. How those two values
 * reach the views is left to a subclass; the constructor only passes the root and local field
 * count to ViewDataBinding and stores the views.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewState;
import org.kp.m.widget.FlowLayout;

public abstract class AppointmentSlotsBinding2 extends ViewDataBinding {

  /**
   * Written by a subclass's setViewModel; getViewModel returns it as stored.
   */
  public AppointmentSlotListViewModel mViewModel;

  /**
   * Written by a subclass's setViewState; getViewState returns it as stored.
   */
  public AppointmentSlotListViewState mViewState;

  // views
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ConstraintLayout slotFlow;
  @NonNull
  public final FlowLayout slotsLayout;
  @NonNull
  public final TextView slotsTitleText;

  public AppointmentSlotsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout rootLayout, ConstraintLayout slotFlow,
      FlowLayout slotsLayout, TextView slotsTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.slotFlow = slotFlow;
    this.slotsLayout = slotsLayout;
    this.slotsTitleText = slotsTitleText;
  }

  /**
   * Abstract, so the subclass decides whether setting the view model marks anything dirty or
   * triggers a rebind.
   */
  public abstract void setViewModel(@Nullable AppointmentSlotListViewModel ViewModel);

  @Nullable public AppointmentSlotListViewModel getViewModel() { return mViewModel; }
  public abstract void setViewState(@Nullable AppointmentSlotListViewState ViewState);

  @Nullable public AppointmentSlotListViewState getViewState() { return mViewState; }
}
