/*
 * Turns the kpca_webview_toolbar layout, whose root is an appcompat Toolbar, into an object that
 * exposes that Toolbar both through getRoot() and as webviewToolbar. bind does no child lookups,
 * so its only failures are a null root or a root that is not a Toolbar.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaWebviewToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar webviewToolbar;

  private KpcaWebviewToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar webviewToolbar) {
    this.rootView = rootView;
    this.webviewToolbar = webviewToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent during inflation. Attaching happens only when requested, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.kpca_webview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaWebviewToolbarBinding bind(@NonNull View rootView) {
    // This gives a NullPointerException with message "rootView" for a null argument, since the
    // @NonNull annotation itself enforces nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so a root of any other type throws ClassCastException here.
    Toolbar webviewToolbar = (Toolbar) rootView;

    return new KpcaWebviewToolbarBinding((Toolbar) rootView, webviewToolbar);
  }
}
