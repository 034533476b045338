/*
 * Turns the kpca_update_user_id_activity layout into an object that holds only its root
 * ConstraintLayout, exposed both by getRoot() and as updateUserIdFragmentContainer. bind does no
 * child lookups, so it fails only for a null root or a root of another type.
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

public final class KpcaUpdateUserIdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout updateUserIdFragmentContainer;

  private KpcaUpdateUserIdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout updateUserIdFragmentContainer) {
    this.rootView = rootView;
    this.updateUserIdFragmentContainer = updateUserIdFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaUpdateUserIdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaUpdateUserIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while inflating, but the view is added only if attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.kpca_update_user_id_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaUpdateUserIdActivityBinding bind(@NonNull View rootView) {
    // The @NonNull annotation only documents the contract. This check turns a null argument into a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields refer to one object. A root that is not a
    // ConstraintLayout throws ClassCastException here.
    ConstraintLayout updateUserIdFragmentContainer = (ConstraintLayout) rootView;

    return new KpcaUpdateUserIdActivityBinding((ConstraintLayout) rootView,
        updateUserIdFragmentContainer);
  }
}
