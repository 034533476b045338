/*
 * Binds an inflated privacy-policy layout, exposing its toolbar, web view, progress bar and
 * ConstraintLayout root. Both inflate methods pass the new view to bind. bind resolves the
 * children in a fixed order and either returns a complete holder or throws, naming the first id it
 * could not find.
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

public final class KpcaPrivacyPolicyWebviewStandaloneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar kpcaToolbar;

  @NonNull
  public final WebView privacyContentWebView;

  @NonNull
  public final ConstraintLayout privacyPolicyContainer;

  @NonNull
  public final ProgressBar privacyProgressBar;

  /**
   * Private, so a holder exists only after bind has found the toolbar, web view and progress bar.
   */
  private KpcaPrivacyPolicyWebviewStandaloneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar kpcaToolbar, @NonNull WebView privacyContentWebView,
      @NonNull ConstraintLayout privacyPolicyContainer, @NonNull ProgressBar privacyProgressBar) {
    this.rootView = rootView;
    this.kpcaToolbar = kpcaToolbar;
    this.privacyContentWebView = privacyContentWebView;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.privacyProgressBar = privacyProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaPrivacyPolicyWebviewStandaloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaPrivacyPolicyWebviewStandaloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_privacy_policy_webview_standalone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaPrivacyPolicyWebviewStandaloneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With only the progress bar absent, the toolbar and web view lookups pass, id becomes
    // R.id.privacy_progress_bar, and that name is the one reported.
    missingId: {
      id = R.id.kpca_toolbar;
      MaterialToolbar kpcaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaToolbar == null) {
        break missingId;
      }

      id = R.id.privacy_content_web_view;
      WebView privacyContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyContentWebView == null) {
        break missingId;
      }

      // privacyPolicyContainer is the root itself. The cast sits between lookups, so a root that
      // is not a ConstraintLayout throws ClassCastException before the progress bar is checked.
      ConstraintLayout privacyPolicyContainer = (ConstraintLayout) rootView;

      id = R.id.privacy_progress_bar;
      ProgressBar privacyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (privacyProgressBar == null) {
        break missingId;
      }

      return new KpcaPrivacyPolicyWebviewStandaloneBinding((ConstraintLayout) rootView, kpcaToolbar,
          privacyContentWebView, privacyPolicyContainer, privacyProgressBar);
    }
    // Reached only through a break. Every lookup assigns id before it searches, so id always names
    // the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
