/*
 * Abstract binding for the doctor-detail fragment: an app bar with a title, a close button and a
 * share button above a RecyclerView of details, all inside a CoordinatorLayout. A
 * ProviderDetailsViewState and a DoctorDetailViewModel are attached through the abstract
 * setItemState and setViewModel. The inflate pair loads fragment_doctor_detail.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.DoctorDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailsViewState;

public abstract class DoctorDetailFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView doctorDetailList;

  /**
   * Callers can read these fields; writing them directly skips the setters and so schedules no
   * view update.
   */
  public ProviderDetailsViewState itemState;

  public DoctorDetailViewModel viewModel;

  /**
   * Declared after the model fields but received fourth in the constructor, right after
   * closeButton; both are AppCompatImageView, so swapping those two arguments compiles but
   * exchanges the buttons.
   */
  @NonNull
  public final AppCompatImageView shareButton;

  public DoctorDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatTextView titleText, AppCompatImageView closeButton,
      AppCompatImageView shareButton, CoordinatorLayout rootLayout, RecyclerView doctorDetailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.rootLayout = rootLayout;
    this.doctorDetailList = doctorDetailList;
  }

  public abstract void setItemState(@Nullable ProviderDetailsViewState itemState);

  public abstract void setViewModel(@Nullable DoctorDetailViewModel viewModel);

  @NonNull
  public static DoctorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoctorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID decides which XML is inflated; because this class is abstract, the object
    // returned is a subclass instance.
    return ViewDataBinding.<DoctorDetailFragmentBinding>inflateInternal(inflater, R.layout.fragment_doctor_detail, root, attachToRoot, component);
  }
}
