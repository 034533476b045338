/*
 * Binds the layout with the app-link container, description text, not-a-member text and toolbar to
 * typed, final fields. inflate produces the root view and hands it to bind, which finds all four
 * children under that root or throws, naming the first missing ID. Each field is non-null once the
 * object exists, so callers never need to check them.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentKpwaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout applinkContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView notAMember;

  @NonNull
  public final Toolbar toolbar;

  private KpcaFragmentKpwaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applinkContainer, @NonNull TextView description,
      @NonNull TextView notAMember, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applinkContainer = applinkContainer;
    this.description = description;
    this.notAMember = notAMember;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentKpwaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentKpwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here. A true attachToParent then calls
    // addView on it, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.kpca_fragment_kpwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentKpwaBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id naming that view. For example, if description is absent, the
    // applink_container lookup has already succeeded and the throw reports R.id.description.
    missingId: {
      id = R.id.applink_container;
      LinearLayout applinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (applinkContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.not_a_member;
      TextView notAMember = ViewBindings.findChildViewById(rootView, id);
      if (notAMember == null) {
        break missingId;
      }

      // The search is limited to this root, so a view with the same toolbar ID in another layout
      // does not match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new KpcaFragmentKpwaBinding((ConstraintLayout) rootView, applinkContainer, description,
          notAMember, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
