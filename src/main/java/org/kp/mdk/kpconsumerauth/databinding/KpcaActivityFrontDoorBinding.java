/*
 * Binds the front door screen, which exposes a single ConstraintLayout that is both the root and
 * frontDoorContainer. inflate creates it and bind wraps it without searching for any children, so
 * bind fails only on a null or wrongly typed root.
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

public final class KpcaActivityFrontDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frontDoorContainer;

  private KpcaActivityFrontDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frontDoorContainer) {
    this.rootView = rootView;
    this.frontDoorContainer = frontDoorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaActivityFrontDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaActivityFrontDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_activity_front_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaActivityFrontDoorBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below without error, so this check is the only thing that
    // stops a binding with null fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and getRoot() refer to one object; a non-ConstraintLayout root fails
    // here with ClassCastException.
    ConstraintLayout frontDoorContainer = (ConstraintLayout) rootView;

    return new KpcaActivityFrontDoorBinding((ConstraintLayout) rootView, frontDoorContainer);
  }
}
