/*
 * Binds the "other clinician" error item to a HowCanWeHelpYouOtherClinicianErrorItemState and a
 * HowCanWeHelpYouViewModel. The item shows a title, a divider, a message, a link text and a
 * ConstraintLayout Group. Concrete subclasses implement setViewModel, and inflate resolves
 * item_how_can_we_help_you_other_clinician_error_view and casts the result to this type.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouOtherClinicianErrorItemState;

public abstract class OtherClinicianErrorViewBinding extends ViewDataBinding {

  /**
   * Only the view model has an abstract setter here, so the item state is assigned directly
   * through this field.
   */
  public HowCanWeHelpYouOtherClinicianErrorItemState mItemState;
  public HowCanWeHelpYouViewModel mViewModel;

  public OtherClinicianErrorViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, View divider, AppCompatTextView messageText,
      TextView linkText, Group errorGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.messageText = messageText;
    this.linkText = linkText;
    this.errorGroup = errorGroup;
  }

  public final AppCompatTextView titleText;

  public final View divider;

  public final AppCompatTextView messageText;

  /**
   * A plain TextView, unlike the AppCompat title and message views.
   */
  public final TextView linkText;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all of its referenced
   * views at once, so the error views can be shown or hidden together through it.
   */
  public final Group errorGroup;

  public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

  /**
   * Returns the field as it stands, so it reflects setViewModel only if the implementation assigns
   * mViewModel.
   */
  @Nullable public HowCanWeHelpYouViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static OtherClinicianErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot) {
    return inflate(inflater, __root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherClinicianErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    // The cast assumes the layout yields this binding type; a different binding would make Java
    // throw ClassCastException.
    return (OtherClinicianErrorViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_how_can_we_help_you_other_clinician_error_view, __root, attachToRoot, __bindingComponent);
  }
}
