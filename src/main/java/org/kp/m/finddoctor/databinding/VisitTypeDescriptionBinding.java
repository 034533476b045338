/*
 * Holds the separator, description and type views of a visit-type description item on the
 * confirmation screen, together with its slot visit item state, and inflates
 * item_confirmation_appoinmtent_visit_type_desc. The item state is a public field with no setter
 * or getter here. Both inflate overloads end in ViewDataBinding.inflateInternal, and the shorter
 * one supplies the default binding component.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.SlotsVisitItemState;

public abstract class VisitTypeDescriptionBinding extends ViewDataBinding {

  // variables
  public SlotsVisitItemState mItemState;

  // views
  @NonNull
  public final View descriptionSeperator;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView typeText;

  /**
   * Stores the separator, description and type views in the order given and passes the rest to
   * ViewDataBinding.
   */
  public VisitTypeDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View descriptionSeperator, TextView descriptionText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionSeperator = descriptionSeperator;
    this.descriptionText = descriptionText;
    this.typeText = typeText;
  }

  @NonNull
  @Deprecated
  public static VisitTypeDescriptionBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast holds only if the layout is bound to this type or a subclass.
    return (VisitTypeDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_confirmation_appoinmtent_visit_type_desc, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static VisitTypeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
