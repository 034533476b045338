/*
 * Binds the fragment host screen, whose layout is represented only by its ConstraintLayout root,
 * exposed both as getRoot() and as fragmentContainer. No child lookups happen, so bind can never
 * fail because an id is missing.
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

public final class KpcaActivityFragmentHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private KpcaActivityFragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_activity_fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaActivityFragmentHostBinding bind(@NonNull View rootView) {
    // The explicit check is needed because nothing else here dereferences rootView: casting null
    // succeeds, so without it a binding holding null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainer is the same object as the root; a root that is not a ConstraintLayout
    // throws ClassCastException here.
    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

    return new KpcaActivityFragmentHostBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
