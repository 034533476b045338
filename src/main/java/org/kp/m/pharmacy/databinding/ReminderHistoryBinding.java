/*
 * Abstract data-binding class holding one AppCompatTextView and a RemindersToTakeHistoryViewModel
 * variable set through an abstract setter. It declares no inflate method, so instances are built
 * by a concrete subclass.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel;

public abstract class ReminderHistoryBinding extends ViewDataBinding {
  public final AppCompatTextView reminderHistoryTextView;

  /**
   * Null until a view model is assigned.
   */
  public RemindersToTakeHistoryViewModel mViewModel;

  public ReminderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView reminderHistoryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reminderHistoryTextView = reminderHistoryTextView;
  }

  public abstract void setViewModel(@Nullable RemindersToTakeHistoryViewModel viewModel);
}
