/*
 * Holds typed references to the progress bar and text view of the appointment loading-refresh row,
 * plus a view-model slot, and inflates that layout through the data-binding library. Both inflate
 * overloads end in inflateInternal, which builds the concrete binding for the layout id.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;

public abstract class AppointmentLoadingRefreshBinding extends ViewDataBinding {
  public final ProgressBar loadingProgressBar;

  public final TextView loadingTextView;

  /**
   * Set through setViewModel or setVariable in the subclass.
   */
  public AppointmentListViewModel mViewModel;

  public AppointmentLoadingRefreshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingProgressBar, TextView loadingTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressBar = loadingProgressBar;
    this.loadingTextView = loadingTextView;
  }

  @NonNull
  public static AppointmentLoadingRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentLoadingRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root. The
    // binding is returned either way.
    return ViewDataBinding.<AppointmentLoadingRefreshBinding>inflateInternal(inflater, R.layout.item_appointment_loading_refresh, root, attachToRoot, component);
  }
}
