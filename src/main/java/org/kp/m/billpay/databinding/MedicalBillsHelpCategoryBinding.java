/*
 * Abstract binding for one medical bills help category item. It exposes the root, icon and text
 * views, and holds a view model and an item state. The constructor stores the views after
 * ViewDataBinding is set up. The static inflate methods build an instance from
 * item_medical_bills_help_category, and the short form uses the default binding component.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryItemState;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewModel;

public abstract class MedicalBillsHelpCategoryBinding extends ViewDataBinding {
  /**
   * Both fields start null and are filled by the subclass's setters. The state supplies the text
   * shown, and the view model receives clicks.
   */
  public MedicalBillsHelpCategoryViewModel mViewModel;

  public MedicalBillsHelpCategoryItemState mState;

  public MedicalBillsHelpCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView categoryImageView,
      TextView categoryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.categoryImageView = categoryImageView;
    this.categoryTextView = categoryTextView;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public static MedicalBillsHelpCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedicalBillsHelpCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // view is also added to root.
    return ViewDataBinding.<MedicalBillsHelpCategoryBinding>inflateInternal(inflater, org.kp.m.billpay.R.layout.item_medical_bills_help_category, root, attachToRoot, component);
  }
}
