/*
 * Exposes the views of a dialog list item: a title text view, the root layout and a button. It
 * also holds two layout variables: the Dialogs value in mDialog and, in mClickListener, a Kotlin
 * function that takes a Dialogs and returns Unit. The inflate methods load item_dialog through the
 * data binding library. The short form passes the default component to the long form.
 */
package org.kp.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.kp.designsystem.R;
import org.kp.designsystem.dialogs.view.Dialogs;

public abstract class ItemDialogBinding extends ViewDataBinding {
  public final MaterialTextView titleTextView;

  public final ConstraintLayout rootLayout;

  public final Button button;

  /**
   * The subclass calls this with the current mDialog when the button is clicked; while it is null,
   * clicks do nothing.
   */
  public Function1<? super Dialogs, Unit> mClickListener;

  public Dialogs mDialog;

  public ItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleTextView, ConstraintLayout rootLayout, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.rootLayout = rootLayout;
    this.button = button;
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogBinding>inflateInternal(inflater, R.layout.item_dialog, root, attachToRoot, component);
  }
}
