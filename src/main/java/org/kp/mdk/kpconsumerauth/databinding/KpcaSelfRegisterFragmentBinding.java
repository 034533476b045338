/*
 * Binds an inflated RelativeLayout holding a web view, a loading progress bar and an included
 * toolbar. The toolbar child is wrapped in its own KpcaWebviewToolbarBinding, so callers reach the
 * toolbar's views through that nested holder. Both inflate methods end in bind, which looks the
 * children up in order and throws, naming the first id it cannot find.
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

public final class KpcaSelfRegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; its root is the child found under
   * R.id.kpca_self_register_fragment_toolbar.
   */
  @NonNull
  public final KpcaWebviewToolbarBinding kpcaSelfRegisterFragmentToolbar;

  @NonNull
  public final ProgressBar selfRegisterProgressLoading;

  @NonNull
  public final WebView selfRegisterWebView;

  private KpcaSelfRegisterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull KpcaWebviewToolbarBinding kpcaSelfRegisterFragmentToolbar,
      @NonNull ProgressBar selfRegisterProgressLoading, @NonNull WebView selfRegisterWebView) {
    this.rootView = rootView;
    this.kpcaSelfRegisterFragmentToolbar = kpcaSelfRegisterFragmentToolbar;
    this.selfRegisterProgressLoading = selfRegisterProgressLoading;
    this.selfRegisterWebView = selfRegisterWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaSelfRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaSelfRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_self_register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaSelfRegisterFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.kpca_self_register_fragment_toolbar;
      // Typed as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View kpcaSelfRegisterFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaSelfRegisterFragmentToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the progress bar and web view lookups, so any exception raised
      // inside KpcaWebviewToolbarBinding.bind surfaces before those two are checked.
      KpcaWebviewToolbarBinding binding_kpcaSelfRegisterFragmentToolbar = KpcaWebviewToolbarBinding.bind(kpcaSelfRegisterFragmentToolbar);

      id = R.id.self_register_progress_loading;
      ProgressBar selfRegisterProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (selfRegisterProgressLoading == null) {
        break missingId;
      }

      id = R.id.self_register_web_view;
      WebView selfRegisterWebView = ViewBindings.findChildViewById(rootView, id);
      if (selfRegisterWebView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children resolved; a root of
      // another type throws ClassCastException at this point.
      return new KpcaSelfRegisterFragmentBinding((RelativeLayout) rootView,
          binding_kpcaSelfRegisterFragmentToolbar, selfRegisterProgressLoading, selfRegisterWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
