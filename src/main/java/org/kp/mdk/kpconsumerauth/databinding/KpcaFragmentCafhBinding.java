/*
 * Ties the kpca_fragment_cafh layout to a binding holding its ConstraintLayout root and one next
 * button. inflate builds the tree and calls bind. bind fails with a NullPointerException naming
 * the button if the layout lacks it.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.kp.mdk.kpconsumerauth.R;

/**
 * Views of kpca_fragment_cafh. Once bind returns, every field is non-null.
 */
public final class KpcaFragmentCafhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cafhNext;

  private KpcaFragmentCafhBinding(@NonNull ConstraintLayout rootView, @NonNull Button cafhNext) {
    this.rootView = rootView;
    this.cafhNext = cafhNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentCafhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentCafhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_fragment_cafh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentCafhBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any error from this bind names cafh_next.
      id = R.id.cafh_next;
      Button cafhNext = ViewBindings.findChildViewById(rootView, id);
      if (cafhNext == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root of another type fails here with a
      // ClassCastException.
      return new KpcaFragmentCafhBinding((ConstraintLayout) rootView, cafhNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
