package org.kp.m.login.databinding;

import org.kp.m.login.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.MedicalRecordItemState;

/**
 * Base binding for R.layout.item_pem_medical_record. It holds the four views and the two bound
 * variables, medicalRecordItem and viewModel.
 */
public abstract class ItemPemMedicalRecordBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView description;

  /**
   * Assigning this field directly does not schedule a rebind. Use setMedicalRecordItem, which also
   * marks the texts dirty.
   */
  public MedicalRecordItemState mMedicalRecordItem;

  public PemDashboardViewModel mViewModel;

  /**
   * View arguments must follow the field order: container, title, actionButton, description.
   */
  public ItemPemMedicalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView title, AppCompatButton actionButton,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.actionButton = actionButton;
    this.description = description;
  }

  @NonNull
  public static ItemPemMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid a compile time dependency on DataBindingComponent
   * when there are no variables.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPemMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_pem_medical_record and returns the binding typed as
    // ItemPemMedicalRecordBinding.
    return ViewDataBinding.<ItemPemMedicalRecordBinding>inflateInternal(inflater, R.layout.item_pem_medical_record, root, attachToRoot, component);
  }
}
