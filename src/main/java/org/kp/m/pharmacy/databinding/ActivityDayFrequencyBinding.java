/*
 * Abstract data-binding class for the activity_day_frequency layout. It exposes the layout's
 * RecyclerView and a DayFrequencyViewModel variable, which a concrete subclass binds through
 * setViewModel. Both inflate overloads end in ViewDataBinding.inflateInternal with that layout id,
 * and the three-argument one just supplies DataBindingUtil's default component.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel;

public abstract class ActivityDayFrequencyBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * The constructor does not set it, so it stays null until a view model is supplied.
   */
  public DayFrequencyViewModel mViewModel;

  public ActivityDayFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DayFrequencyViewModel viewModel);

  @NonNull
  public static ActivityDayFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDayFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the inflated view is not attached, whatever attachToRoot says.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_day_frequency, root, attachToRoot, component);
  }
}
