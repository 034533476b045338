/*
 * Turns the kpca_tnc_webview layout into an object whose fields hold its toolbar, web view and
 * progress bar, each with its exact type. Both inflate overloads end in bind. bind checks each
 * required child in turn and calls the private constructor only when all three are present.
 * Otherwise it throws, naming the first id it could not find. The root view is also stored as
 * tncContainer, so that field and getRoot() return the same ConstraintLayout.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaTncWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar kpcaToolbar;

  @NonNull
  public final ConstraintLayout tncContainer;

  @NonNull
  public final WebView tncContentWebView;

  @NonNull
  public final ProgressBar tncProgressBar;

  private KpcaTncWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar kpcaToolbar, @NonNull ConstraintLayout tncContainer,
      @NonNull WebView tncContentWebView, @NonNull ProgressBar tncProgressBar) {
    this.rootView = rootView;
    this.kpcaToolbar = kpcaToolbar;
    this.tncContainer = tncContainer;
    this.tncContentWebView = tncContentWebView;
    this.tncProgressBar = tncProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaTncWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaTncWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from parent
    // without adding the view. Adding happens just below and only on request, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.kpca_tnc_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaTncWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight out of this labeled block to the throw, and id still
    // holds the id that failed. For example, a found toolbar and an absent web view leave id at
    // R.id.tnc_content_web_view.
    missingId: {
      id = R.id.kpca_toolbar;
      MaterialToolbar kpcaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaToolbar == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself. This cast throws
      // ClassCastException for a non-ConstraintLayout root before the web view and progress bar
      // are checked.
      ConstraintLayout tncContainer = (ConstraintLayout) rootView;

      id = R.id.tnc_content_web_view;
      WebView tncContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (tncContentWebView == null) {
        break missingId;
      }

      id = R.id.tnc_progress_bar;
      ProgressBar tncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tncProgressBar == null) {
        break missingId;
      }

      return new KpcaTncWebviewBinding((ConstraintLayout) rootView, kpcaToolbar, tncContainer,
          tncContentWebView, tncProgressBar);
    }
    // getResourceName gives a package:id/entry string for the message. The local may share the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
