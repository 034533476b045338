/*
 * Binds the row layout R.layout.kpca_fragment_email_mismatch_row, whose root is a LinearLayout
 * holding one required TextView. inflate inflates that layout and delegates to bind, which looks
 * up the text view and stores it.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentEmailMismatchRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailMismatchRowTextView;

  private KpcaFragmentEmailMismatchRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailMismatchRowTextView) {
    this.rootView = rootView;
    this.emailMismatchRowTextView = emailMismatchRowTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentEmailMismatchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentEmailMismatchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row's own root; the root is attached by
    // hand only when attachToParent is true, so a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.kpca_fragment_email_mismatch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentEmailMismatchRowBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: if the lookup fails, the null check
    // throws at once and names the id through getResourceName.
    int id = R.id.email_mismatch_row_text_view;
    TextView emailMismatchRowTextView = ViewBindings.findChildViewById(rootView, id);
    if (emailMismatchRowTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the row layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new KpcaFragmentEmailMismatchRowBinding((LinearLayout) rootView,
        emailMismatchRowTextView);
  }
}
