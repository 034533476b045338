/*
 * Ties the kpca_fragment_accept_tnc views to typed fields, with a ConstraintLayout root. inflate
 * builds the tree and calls bind. bind finds the accept button, the content web view and the
 * toolbar, and reuses the root as the container. If any of the three is missing, bind throws a
 * NullPointerException naming the first one not found, so no binding is created.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.kp.mdk.kpconsumerauth.R;

/**
 * Views of kpca_fragment_accept_tnc. Once bind returns, every field is non-null.
 */
public final class KpcaFragmentAcceptTncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout acceptTncContainer;

  @NonNull
  public final Button acceptTncAcceptButton;

  @NonNull
  public final WebView acceptTncContentWebView;

  @NonNull
  public final Toolbar toolbar;

  private KpcaFragmentAcceptTncBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout acceptTncContainer, @NonNull Button acceptTncAcceptButton, @NonNull WebView acceptTncContentWebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acceptTncContainer = acceptTncContainer;
    this.acceptTncAcceptButton = acceptTncAcceptButton;
    this.acceptTncContentWebView = acceptTncContentWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentAcceptTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentAcceptTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment waits for the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_fragment_accept_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentAcceptTncBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its search, so a break leaves id naming the first absent view in
    // the order button, web view, toolbar.
    missingId: {
      id = R.id.accept_tnc_accept_button;
      Button acceptTncAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptTncAcceptButton == null) {
        break missingId;
      }

      id = R.id.accept_tnc_content_web_view;
      WebView acceptTncContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (acceptTncContentWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The container is the root view itself, so it is never looked up and never reported
      // missing; a non-ConstraintLayout root fails this cast instead.
      ConstraintLayout acceptTncContainer = (ConstraintLayout) rootView;

      return new KpcaFragmentAcceptTncBinding((ConstraintLayout) rootView, acceptTncContainer, acceptTncAcceptButton, acceptTncContentWebView, toolbar);
    }
    // Only reached after a break, so the exception always names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
