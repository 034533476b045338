package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationDescriptionItemState;

/**
 * Binding for the "no result found" row: an icon, a title and a description.
 */
public abstract class NoResultFoundBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView descriptionText;

  public MedicationDescriptionItemState itemState;
  /**
   * A raw Kotlin Function0, so the callback takes no arguments and its result type is not fixed
   * here.
   */
  public Function0 clickListener;

  public NoResultFoundBinding(
      Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon,
      AppCompatTextView titleText, AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Null is accepted for both setters.
   */
  public abstract void setItemState(@Nullable MedicationDescriptionItemState itemState);

  public abstract void setClickListener(@Nullable Function0 clickListener);


  @NonNull
  public static NoResultFoundBinding inflate(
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
   *                NoResultFoundBinding as its LayoutParams if attachToParent is true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated NoResultFoundBinding.
   */
  @Deprecated
  @NonNull
  public static NoResultFoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root is used only to build LayoutParams and the caller adds the
    // view.
    return ViewDataBinding.<NoResultFoundBinding>inflateInternal(inflater, R.layout.item_no_result_found, root, attachToRoot, bindingComponent);
  }
}
