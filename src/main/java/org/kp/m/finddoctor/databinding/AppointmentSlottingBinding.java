/*
 * Declares the abstract data-binding holder for an appointment slotting page. A subclass resolves
 * the header image, back arrow, title, action button, divider, start and end icons, status text,
 * tab strip and view pager, and hands them to the constructor, which keeps them as final
 * references. The page state and view model are public fields with abstract setters, so the
 * binding logic for those two variables lives in whatever concrete class extends this one.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingPageViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingPageViewState;

public abstract class AppointmentSlottingBinding extends ViewDataBinding {

  /**
   * Public and not final, and nothing in this class assigns it, so its value is whatever the
   * subclass setter stores.
   */
  public AppointmentSlottingPageViewState state;

  public AppointmentSlottingPageViewModel viewModel;
  public final ImageView imageView;
  public final AppCompatImageView backImage;
  public final AppCompatTextView titleText;
  public final AppCompatButton actionButton;
  public final View divider;
  public final AppCompatImageView startIcon;
  public final AppCompatImageView endIcon;
  public final TextView statusText;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  /**
   * Passes the binding component, root view and count of observed local fields straight to
   * ViewDataBinding, then stores each view as given with no null check.
   */
  public AppointmentSlottingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatImageView backImage, AppCompatTextView titleText,
      AppCompatButton actionButton, View divider, AppCompatImageView startIcon,
      AppCompatImageView endIcon, TextView statusText, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.divider = divider;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.statusText = statusText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so each subclass decides how a new state or view model is stored and when the layout
   * is rebound.
   */
  public abstract void setState(@Nullable AppointmentSlottingPageViewState state);

  public abstract void setViewModel(@Nullable AppointmentSlottingPageViewModel viewModel);

}
