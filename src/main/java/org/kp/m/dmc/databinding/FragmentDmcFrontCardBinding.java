/*
 * Declares the front-of-card fragment binding. The constructor stores ten view and nested-binding
 * references handed in by a subclass. The static inflate methods create it from
 * fragment_dmc_front_card through ViewDataBinding.inflateInternal. The view model sits in a public
 * field and is applied through the abstract setViewModel; the implementing subclass marks its
 * state dirty and schedules a rebind. The error view, top details and middle plan details are
 * exposed as nested bindings, so callers reach their inner views through them.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.dmc.R;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel;

public abstract class FragmentDmcFrontCardBinding extends ViewDataBinding {

  /**
   * Last model passed to setViewModel; it is null until the first call, and both binding and click
   * handling read it.
   */
  public DmcFrontCardViewModel viewModel;

  /**
   * Receives the views in the order the subclass casts them out of its bindings array;
   * _localFieldCount tells the base class how many observable slots to track.
   */
  public FragmentDmcFrontCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView footerRecycler
      , ConstraintLayout contentContainer
      , ImageView kpLogo
      , ConstraintLayout frontCardLayout
      , TextView sleeveText
      , MemberIdCardStateBinding errorView
      , AppCompatImageView landscapeExitButton
      , FrontDetailsTopBinding frontCardTop
      , PlanDetailsBaseBinding frontCardMiddle
      , NestedScrollView scrollView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerRecycler = footerRecycler;
    this.contentContainer = contentContainer;
    this.kpLogo = kpLogo;
    this.frontCardLayout = frontCardLayout;
    this.sleeveText = sleeveText;
    this.errorView = errorView;
    this.landscapeExitButton = landscapeExitButton;
    this.frontCardTop = frontCardTop;
    this.frontCardMiddle = frontCardMiddle;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentDmcFrontCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmcFrontCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is passed through as given, so a null component means none is used for this
    // inflation.
    return ViewDataBinding.<FragmentDmcFrontCardBinding>inflateInternal(inflater, R.layout.fragment_dmc_front_card, root, attachToRoot, component);
  }

  /**
   * The shown implementation sets a dirty bit and requests a rebind; with a null model the values
   * derived from it fall back to null or false on the next pass.
   */
  public abstract void setViewModel(
      @Nullable DmcFrontCardViewModel viewModel);

  @NonNull
  public final RecyclerView footerRecycler;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView kpLogo;

  @NonNull
  public final ConstraintLayout frontCardLayout;

  @NonNull
  public final TextView sleeveText;

  /**
   * A binding for an included layout rather than a plain view; its own root view is reached
   * through getRoot().
   */
  @NonNull
  public final MemberIdCardStateBinding errorView;

  @NonNull
  public final AppCompatImageView landscapeExitButton;

  @NonNull
  public final FrontDetailsTopBinding frontCardTop;

  @NonNull
  public final PlanDetailsBaseBinding frontCardMiddle;

  @NonNull
  public final NestedScrollView scrollView;
}
