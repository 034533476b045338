/*
 * Binds the developer options screen: a ConstraintLayout root, also exposed as
 * developerOptionsContainer, and a RecyclerView for the option list. bind needs only one lookup,
 * for the RecyclerView, and throws a NullPointerException naming its id if it is absent.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaDeveloperFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout developerOptionsContainer;

  @NonNull
  public final RecyclerView kpcaDeveloperOptionsRecyclerView;

  private KpcaDeveloperFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout developerOptionsContainer,
      @NonNull RecyclerView kpcaDeveloperOptionsRecyclerView) {
    this.rootView = rootView;
    this.developerOptionsContainer = developerOptionsContainer;
    this.kpcaDeveloperOptionsRecyclerView = kpcaDeveloperOptionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaDeveloperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaDeveloperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_developer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaDeveloperFragmentBinding bind(@NonNull View rootView) {
    // id is assigned only by the single lookup, so on the error path it always holds the
    // RecyclerView's id.
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup, so a non-ConstraintLayout root
      // fails with ClassCastException rather than the missing-id exception.
      ConstraintLayout developerOptionsContainer = (ConstraintLayout) rootView;

      id = R.id.kpca_developer_options_recycler_view;
      // A view with this id that is not a RecyclerView fails the assignment cast with
      // ClassCastException.
      RecyclerView kpcaDeveloperOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeveloperOptionsRecyclerView == null) {
        break missingId;
      }

      return new KpcaDeveloperFragmentBinding((ConstraintLayout) rootView,
          developerOptionsContainer, kpcaDeveloperOptionsRecyclerView);
    }
    // Reachable only when the RecyclerView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
