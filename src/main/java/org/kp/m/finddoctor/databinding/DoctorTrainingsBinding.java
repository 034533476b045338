/*
 * Holds the five text views of a doctor trainings item plus its item state and view model, and
 * inflates item_doctor_trainings. The constructor stores the views and passes the root and local
 * field count to ViewDataBinding. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * and the shorter one supplies the default binding component.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.TrainingsItemState;

public abstract class DoctorTrainingsBinding extends ViewDataBinding {

  // variables
  public TrainingsItemState mItemState;
  /**
   * Both variables are public fields with no setter or getter in this class.
   */
  public ProviderDetailViewModel mViewModel;

  // views
  @NonNull
  public final AppCompatTextView primaryText;
  @NonNull
  public final AppCompatTextView quaternaryText;
  @NonNull
  public final AppCompatTextView quinaryText;
  @NonNull
  public final AppCompatTextView secondaryText;
  @NonNull
  public final AppCompatTextView tertiaryText;

  /**
   * Views arrive in primary-to-quinary order, which differs from the field declarations; all five
   * share one type, so a misordered call still compiles and fills the wrong fields.
   */
  public DoctorTrainingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryText, AppCompatTextView secondaryText,
      AppCompatTextView tertiaryText, AppCompatTextView quaternaryText,
      AppCompatTextView quinaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.quinaryText = quinaryText;
  }

  @NonNull
  @Deprecated
  public static DoctorTrainingsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast holds only if the layout is bound to this type or a subclass.
    return (DoctorTrainingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_doctor_trainings, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DoctorTrainingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
