package org.kp.m.gmw.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.gmw.viewmodel.GMWPCDViewState;
import org.kp.m.gmw.viewmodel.GmwHubViewModel;

/**
 * Holds the views of a doctor confirmation screen: an app bar with a title and toolbar, a scroll
 * view with a header, a doctor item row (image, title, subtitle, arrow, separator) and confirm and
 * choose-different-doctor buttons. It also holds two variables, a GMWPCDViewState that supplies
 * the doctor data and a GmwHubViewModel that receives clicks. Subclasses implement both setters.
 */
public abstract class GmwPcdBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;
  public final TextView appbarTitleTextView;
  public final AppCompatButton chooseDifferentDoctorButton;
  public final AppCompatButton confirmButton;
  public final ImageView doctorImageView;
  /**
   * This is the doctor data shown in the item row. It is read when binding runs and again when the
   * row is clicked.
   */
  public GMWPCDViewState mGmwPcdViewState;
  /**
   * This is the target of the three click actions. It is read at click time, not at bind time.
   */
  public GmwHubViewModel mViewModel;
  public final NestedScrollView nestedScrollView;
  public final ConstraintLayout pcpItemLayout;
  public final ImageButton rightArrowButton;
  public final View separatorView;
  public final TextView subtitleTextView;
  public final TextView titleTextView;
  public final TextView headerTextView;
  public final Toolbar toolbar;

  /**
   * The views must be passed in this positional order, which differs from the field declarations.
   * Several parameters share the types TextView or AppCompatButton, so a misplaced one would
   * compile and bind the wrong view.
   */
  public GmwPcdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView appbarTitleTextView, ConstraintLayout pcpItemLayout,
      Toolbar toolbar, TextView titleTextView, ImageView doctorImageView,
      ImageButton rightArrowButton, View separatorView, TextView subtitleTextView,
      AppCompatButton confirmButton, AppCompatButton chooseDifferentDoctorButton,
      NestedScrollView nestedScrollView, TextView headerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appbarTitleTextView = appbarTitleTextView;
    this.pcpItemLayout = pcpItemLayout;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
    this.doctorImageView = doctorImageView;
    this.rightArrowButton = rightArrowButton;
    this.separatorView = separatorView;
    this.subtitleTextView = subtitleTextView;
    this.confirmButton = confirmButton;
    this.chooseDifferentDoctorButton = chooseDifferentDoctorButton;
    this.nestedScrollView = nestedScrollView;
    this.headerTextView = headerTextView;
  }

  /**
   * This should be set along with setGmwViewModel, because a row click needs both values before it
   * reaches the model.
   */
  public abstract void setGmwPcdViewState(@Nullable GMWPCDViewState gmwPcdViewState);

  public abstract void setGmwViewModel(@Nullable GmwHubViewModel gmwViewModel);
}
