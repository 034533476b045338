/*
 * Binds a layout consisting of a single TextView that serves as both the root and spinnerItemText;
 * bind checks only for null and casts, with no child lookups.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaSecretQuestionPickerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerItemText;

  private KpcaSecretQuestionPickerItemBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerItemText) {
    this.rootView = rootView;
    this.spinnerItemText = spinnerItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaSecretQuestionPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaSecretQuestionPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_secret_question_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaSecretQuestionPickerItemBinding bind(@NonNull View rootView) {
    // This explicit check is needed because @NonNull is not enforced at run time; it throws before
    // the cast could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; otherwise both fields hold the
    // same object.
    TextView spinnerItemText = (TextView) rootView;

    return new KpcaSecretQuestionPickerItemBinding((TextView) rootView, spinnerItemText);
  }
}
