package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.InstructionReminderItemState;

/**
 * Binding for the reminder instruction row: a title and a description.
 */
public abstract class StateInstructionReminderBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView descriptionText;

  /**
   * Starts null until setItemState is called.
   */
  public InstructionReminderItemState itemState;

  public StateInstructionReminderBinding(
      Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText,
      AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Null is accepted.
   */
  public abstract void setItemState(@Nullable InstructionReminderItemState itemState);


  @NonNull
  public static StateInstructionReminderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use <code>DataBindingUtil#getDefaultComponent()</code>
   * from the binding library to get the default component. e.g. <code>
   * MyLayoutBinding.inflate(layoutInflater, parent, attachToParent,
   * DataBindingUtil.getDefaultComponent())
   * </code>
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param root An optional view whose LayoutParams should be used by the
   *                StateInstructionReminderBinding as its LayoutParams if attachToParent is true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated StateInstructionReminderBinding.
   */
  @Deprecated
  @NonNull
  public static StateInstructionReminderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies LayoutParams and the caller adds the view.
    return ViewDataBinding.<StateInstructionReminderBinding>inflateInternal(inflater, R.layout.item_state_instruction_reminder_view, root, attachToRoot, bindingComponent);
  }
}
