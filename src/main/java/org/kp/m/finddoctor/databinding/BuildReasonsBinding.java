/*
 * Holds the views and variables of the build-reasons screen: an included header binding, a
 * RecyclerView and a title view, plus a view state and a view model. Concrete subclasses implement
 * the two setters, while the getters just return mViewState and mViewModel as they stand.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewState;

public abstract class BuildReasonsBinding extends ViewDataBinding {

  public ScheduleAppointmentsViewState mViewState;
  public ScheduleAppointmentsViewModel mViewModel;

  public BuildReasonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CancelHeaderBinding header, RecyclerView recyclerView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * This is a binding for an included layout rather than a plain view, so its own views are
   * reached through it.
   */
  public final CancelHeaderBinding header;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleView;

  public abstract void setViewState(@Nullable ScheduleAppointmentsViewState viewState);

  /**
   * Reflects a setter's value only if the implementation assigns mViewState; otherwise it stays
   * null.
   */
  @Nullable public ScheduleAppointmentsViewState getViewState() { return mViewState; }

  public abstract void setViewModel(@Nullable ScheduleAppointmentsViewModel viewModel);

  @Nullable public ScheduleAppointmentsViewModel getViewModel() { return mViewModel; }
}
