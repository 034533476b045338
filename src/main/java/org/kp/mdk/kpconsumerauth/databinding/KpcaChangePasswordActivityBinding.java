/*
 * Binds the change-password screen, whose ConstraintLayout root is also exposed as
 * changePasswordFragmentContainer. bind performs no id lookups; it only checks the root for null
 * and casts it, so both fields end up holding the same object.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaChangePasswordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout changePasswordFragmentContainer;

  private KpcaChangePasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changePasswordFragmentContainer) {
    this.rootView = rootView;
    this.changePasswordFragmentContainer = changePasswordFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_change_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaChangePasswordActivityBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check makes a null root fail immediately with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child; if the root is not a ConstraintLayout, this
    // cast throws ClassCastException.
    ConstraintLayout changePasswordFragmentContainer = (ConstraintLayout) rootView;

    return new KpcaChangePasswordActivityBinding((ConstraintLayout) rootView,
        changePasswordFragmentContainer);
  }
}
