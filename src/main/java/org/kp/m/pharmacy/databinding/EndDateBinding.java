/*
 * Wraps the end-date row of the reminder frequency screen: a container, calendar and clear icons,
 * the end-date text, a divider, and two further views looked up by id. An end-date item state and
 * the reminder frequency view model come in through setItemstate and setViewmodel, which a
 * concrete subclass implements. inflate builds the row from the frequency end-date layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.EndDateItemState;

public abstract class EndDateBinding extends ViewDataBinding {
    /**
     * The caller does not pass this field or dateText in. The constructor looks both up on _root,
     * so each refers to whatever view carries that id beneath the root when the binding is built.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout endDateConstraintLayout;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView calendarIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatTextView endDateText;

  /**
   * The setters below are named setItemstate and setViewmodel, with lower-case s and m, unlike
   * these fields. Callers must use the setters' exact spelling.
   */
  public EndDateItemState itemState;

  public ReminderFrequencyViewModel viewModel;

  public EndDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView calendarIcon, ConstraintLayout container,
      AppCompatImageView clearIcon, AppCompatTextView endDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById searches _root itself and every view beneath it. It runs once, here, so views
    // added later are not picked up.
    this.endDateConstraintLayout = _root.findViewById(org.kp.m.pharmacy.R.id.end_date_constraint_layout);
    this.dateText = _root.findViewById(org.kp.m.pharmacy.R.id.date_text);
    this.divider = divider;
    this.calendarIcon = calendarIcon;
    this.container = container;
    this.clearIcon = clearIcon;
    this.endDateText = endDateText;
  }

  /**
   * Accepts null.
   */
  public abstract void setItemstate(@Nullable EndDateItemState itemstate);

  /**
   * Accepts null, as setItemstate does.
   */
  public abstract void setViewmodel(@Nullable ReminderFrequencyViewModel viewmodel);

  @NonNull
  public static EndDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal casts the layout's binding to this class. If attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<EndDateBinding>inflateInternal(inflater, R.layout.item_frequency_end_date, root, attachToRoot, bindingComponent);
  }
}
