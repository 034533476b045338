/*
 * Ties the kpca_forgot_password_fragment views to typed fields, with a RelativeLayout root.
 * inflate builds the tree and calls bind. bind finds the progress bar, the web view and the
 * included toolbar, then wraps the toolbar in its own KpcaWebviewToolbarBinding. The first view
 * not found aborts bind with a NullPointerException carrying that view's resource name.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.kp.mdk.kpconsumerauth.R;

/**
 * Views of kpca_forgot_password_fragment. Once bind returns, every field is non-null.
 */
public final class KpcaForgotPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar kpProgressLoading;

  @NonNull
  public final WebView kpWebView;

  @NonNull
  public final KpcaWebviewToolbarBinding kpcaForgotpasswordToolbar;

  private KpcaForgotPasswordFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar kpProgressLoading, @NonNull WebView kpWebView, @NonNull KpcaWebviewToolbarBinding kpcaForgotpasswordToolbar) {
    this.rootView = rootView;
    this.kpProgressLoading = kpProgressLoading;
    this.kpWebView = kpWebView;
    this.kpcaForgotpasswordToolbar = kpcaForgotpasswordToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params; attachment happens only when asked, and then a null parent cannot be used.
    View root = inflater.inflate(R.layout.kpca_forgot_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaForgotPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it names the first absent view in the
    // order progress bar, web view, toolbar.
    missingId: {
      id = R.id.kp_progress_loading;
      ProgressBar kpProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (kpProgressLoading == null) {
        break missingId;
      }

      id = R.id.kp_web_view;
      WebView kpWebView = ViewBindings.findChildViewById(rootView, id);
      if (kpWebView == null) {
        break missingId;
      }

      id = R.id.kpca_forgotpassword_toolbar;
      View kpcaForgotpasswordToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotpasswordToolbarView == null) {
        break missingId;
      }
      // The toolbar comes from an included layout, so only its root is found here and the nested
      // binding is built from that root view.
      KpcaWebviewToolbarBinding kpcaForgotpasswordToolbar = KpcaWebviewToolbarBinding.bind(kpcaForgotpasswordToolbarView);

      return new KpcaForgotPasswordFragmentBinding((RelativeLayout) rootView, kpProgressLoading, kpWebView, kpcaForgotpasswordToolbar);
    }
    // The exception reports the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
